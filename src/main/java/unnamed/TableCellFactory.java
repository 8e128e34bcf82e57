/*
 * Table view that turns each String value into a text label: header cells get red bold text, body
 * rows alternate black and blue by row parity and take a per-column alignment, and each body cell
 * is logged as it is built.
 */
package unnamed;

final class TableCellFactory extends TableView
{
	public TableCellFactory(TableData model)
	{
		super(model);	
	}

	/**
	 * The owner screen is accepted but not stored; only the model reaches the superclass.
	 */
	public TableCellFactory(Screen owner, TableData model)
	{
		super(model);
	}
   
	protected final Item createCell(Object value, int row, int column, boolean focus)
	{
		TextLabel label;
    	
		label = new TextLabel((String)value);
		
		label.getStyle().setFont(Font.getFont(32, 0, 8));
		
		// row -1 is the header row
		if(row == -1)
		{			
			label.getStyle().setForegroundColor(0xff0000);
			label.getStyle().setFont(Font.getFont(32, 1, 8));			
		}
		
		if(row >= 0)
		{
		
			System.out.println("Inside create cell --- custom table.."+row);
		
			if(row%2 == 0)
			label.getStyle().setForegroundColor(0x00000);
			else
			label.getStyle().setForegroundColor(0x225FB2);
									
			switch(column)
			{
				case 0: label.setAlignment(1);
						break;
				case 1: label.setAlignment(1);
						break;
				case 2: label.setAlignment(3);
						break;
				case 3: break;
				case 4: label.setAlignment(1);
						break;
				case 5: label.setAlignment(4);
						break;
				case 6: label.setAlignment(4);
						break;
				case 7: label.setAlignment(4);
						break;	
				default:break;			
			}
		}
		return label;
	} 

}
