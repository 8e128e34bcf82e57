/*
 * Creates each table cell as a TextLabel. The header row (row -1) gets red text and a different
 * font style. Body rows alternate between black and blue text by row parity and take an alignment
 * chosen by column index.
 */
package unnamed;

final class CustomTableCellFactory extends TableView 
{
	 public CustomTableCellFactory(TableData data) 
	 {
	 super(data);
	 }
	 protected final Item createCell(Object data, int row, int column, boolean focus) 
	 {
	 // create the cell
	String s = (String) data;
	TextLabel label = new TextLabel(s);

   label.getStyle().setFont(Font.createSystemFont(32, 0, 8));
	// now style it depending on its position
	if (row == -1)
	{
	// highlight the header row
		label.getStyle().setFgColor(0x00FF0000);
		label.getStyle().setFont(Font.createSystemFont(32, 1, 8));
		

	}
	if (row >= 0)
	{
		System.out.println("Inside create cell --- custom table.."+row);
	if (row % 2 == 0)
	label.getStyle().setFgColor(0x00000000);
	else
	label.getStyle().setFgColor(0x00225FB2);
	// Column 3 and columns above 7 have no case and keep the label's default alignment.
	switch (column)
	{
	case 0: label.setAlignment(1);
	break;
	case 1: label.setAlignment(1);
	break;
	case 2: label.setAlignment(3);
	break;
	case 4: label.setAlignment(1);
	break;
	case 5: label.setAlignment(4);
	break;
	case 6: label.setAlignment(4);
	break;
	case 7: label.setAlignment(4);
	break;


	}
	}
	return label;
	}
}
