package unnamed;

/**
 * Table view that renders its cells as styled labels.
 */
final class StatsTableView extends TableView {
	/**
	 * Constructs a TableView using the supplied table data.
	 */
	public StatsTableView(PlayerCareerScreen playercareerscreen, TableData data) {
		super(data);
	}

	/**
	 * This method is responsible for rendering the cells while creating a row
	 */

	@Override
	protected final Item createCell(Object value, int row, int column,
			boolean isFocussed) {

		// Cell item is a Label

		TextLabel l = new TextLabel((String) value);
		l.getStyle().setFont(Font.getFont(32, 0, 8));


		// Row -1 is the header and gets its own background and font.
		if (row == -1) {
			l.getStyle().setBackground(0xFF0000);
			l.getStyle().setFont(Font.getFont(32, 1, 8));
		}

		if (row >= 0) {
			System.out.println("Inside create cell --- custom table.." + row);


			// Data rows alternate black and blue backgrounds by parity. The first column gets
			// style 2 on both.
			if (row % 2 == 0) {
				if (column == 0) {
					l.getStyle().setFont(Font.getFont(32, 2, 8));
				}

				l.getStyle().setBackground(0x000000);
			} else {
				if (column == 0) {
					l.getStyle().setFont(Font.getFont(32, 2, 8));
				}
				l.getStyle().setBackground(0x225FB2);
				
			}

			// Column 0 uses alignment 1 and columns 1 to 3 use alignment 4. Any other column keeps
			// the default.
			switch (column) {
			case 0:
				
				l.setAlignment(1);
				break;
			case 1:
				l.setAlignment(4);
				break;
			case 2:
				l.setAlignment(4);
				break;
			case 3:
				l.setAlignment(4);
				break;
			default:
				break;
			}
		}

		return l;
	}

}
