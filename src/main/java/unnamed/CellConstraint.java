/*
 * Holds the layout values of one TableLayout cell: the item it shows, its row and column, its
 * width and height, its row and column spans and an index range. Every field is private, so the
 * static package-level accessors, which take the instance as their first argument, are the only
 * way in. Only row, column and item have setters, and each setter returns the value it stored.
 */
package unnamed;

/**
 * A TableLayout cell constraint, read and written only through static accessors that take the instance.
 */
public final class CellConstraint {
	private Item item;
	/**
	 * row, column, fromIndex and toIndex start at -1. columnSpan and rowSpan start at 1.
	 */
	private int row = -1;
	private int column = -1;
	/**
	 * Width and height copy the TableLayout defaults at the moment this instance is built.
	 */
	private int width = TableLayout.getDefaultWidth();
	private int height = TableLayout.getDefaultHeight();
	private int columnSpan = 1;
	private int rowSpan = 1;
	private int fromIndex = -1;
	private int toIndex = -1;

	static Item getItem(CellConstraint state) {
		return state.item;
	}

	static int getColumnSpan(CellConstraint state) {
		return state.columnSpan;
	}

	static int getRowSpan(CellConstraint state) {
		return state.rowSpan;
	}

	static int getFromIndex(CellConstraint state) {
		return state.fromIndex;
	}

	static int getToIndex(CellConstraint state) {
		return state.toIndex;
	}

	static int getWidth(CellConstraint state) {
		return state.width;
	}

	static int getHeight(CellConstraint state) {
		return state.height;
	}

	static int getRow(CellConstraint state) {
		return state.row;
	}

	static int setRow(CellConstraint state, int row) {
		state.row = row;

		return row;
	}

	static int getColumn(CellConstraint state) {
		return state.column;
	}

	static int setColumn(CellConstraint state, int column) {
		state.column = column;

		return column;
	}

	static Item setItem(CellConstraint state, Item item) {
		state.item = item;

		return item;
	}

}
