/*
 * Receives a parsed TreeItem through onResult, or a call to onFailure with no details.
 */
package unnamed;

public interface ScoreCallback
{
    void onResult(TreeItem treeitem);

    void onFailure();
}
