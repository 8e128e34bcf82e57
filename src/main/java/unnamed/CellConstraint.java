package unnamed;

/**
 * A TableLayout cell constraint, read and written only through static accessors that take the instance.
 */
public final class CellConstraint {
	private Item view;
	/**
	 * index, position, fromIndex and toIndex start at -1. frameStep and frameCount start at 1.
	 */
	private int index = -1;
	private int position = -1;
	private int width = TableLayout.getEmptyRow();
	private int height = TableLayout.getEmptyColumn();
	private int frameStep = 1;
	private int frameCount = 1;
	private int fromIndex = -1;
	private int toIndex = -1;

	static Item getView(CellConstraint state) {
		return state.view;
	}

	static int getFrameStep(CellConstraint state) {
		return state.frameStep;
	}

	static int getFrameCount(CellConstraint state) {
		return state.frameCount;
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

	static int getIndex(CellConstraint state) {
		return state.index;
	}

	/**
	 * Setters return the value they store so they can be used inside expressions.
	 */
	static int setIndex(CellConstraint state, int index) {
		state.index = index;

		return index;
	}

	static int getPosition(CellConstraint state) {
		return state.position;
	}

	static int setPosition(CellConstraint state, int position) {
		state.position = position;

		return position;
	}

	static Item setView(CellConstraint state, Item view) {
		state.view = view;

		return view;
	}

}
