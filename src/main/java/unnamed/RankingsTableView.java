package unnamed;

/**
 * Extend TableView to customize cell rendering of table
 */
final class RankingsTableView extends TableView {

	public RankingsTableView(TableData tableModel) {
		super(tableModel);
	}

	/**
	 * Creates the label for a cell: the header row is red and bold, data rows
	 * alternate their text colour and are aligned by column.
	 */
	protected final Item createCell(Object value, int row, int column,
			boolean editable) {

		
		TextLabel sc = new TextLabel((String) value);
		sc.getStyle().setFont(Font.getFont(32,0,8));
		
		if (row == -1) {
			sc.getStyle().setForeground(0xff0000);
			sc.getStyle().setFont(Font.getFont(32, 1, 8));
		}
		if (row >= 0) {
			if (row % 2 == 0) {
				sc.getStyle().setForeground(0x000000);
			} else {
				sc.getStyle().setForeground(0x225fb2);
			}

			switch (column) {
			case 0:
				sc.setAlignment(1);
				break;			
			case 1:
				sc.setAlignment(1);
				break;
			case 2:
				sc.setAlignment(3);
				break;
			case 4:
				sc.setAlignment(1);
				break;		
			case 5:
				sc.setAlignment(4);
				break;					
			case 6:
				sc.setAlignment(4);
				break;	
			case 7:
				sc.setAlignment(4);
				break;				
			default:
				break;
			}
		}
		return sc;
	}
}
