/*
 * Callback interface that receives parsed rows, a completion signal and a count.
 */
package unnamed;

public interface DataListener
{
  void onItems(String[] rowData);

  void onParseDone();

  void onCount(int max);

}
