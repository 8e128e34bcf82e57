package unnamed;

/**
 * Playback state, read and written only through static accessors that take the instance.
 */
public final class PlaybackState {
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

	static Item getView(PlaybackState state) {
		return state.view;
	}

	static int getFrameStep(PlaybackState state) {
		return state.frameStep;
	}

	static int getFrameCount(PlaybackState state) {
		return state.frameCount;
	}

	static int getFromIndex(PlaybackState state) {
		return state.fromIndex;
	}

	static int getToIndex(PlaybackState state) {
		return state.toIndex;
	}

	static int getWidth(PlaybackState state) {
		return state.width;
	}

	static int getHeight(PlaybackState state) {
		return state.height;
	}

	static int getIndex(PlaybackState state) {
		return state.index;
	}

	/**
	 * Setters return the value they store so they can be used inside expressions.
	 */
	static int setIndex(PlaybackState state, int index) {
		state.index = index;

		return index;
	}

	static int getPosition(PlaybackState state) {
		return state.position;
	}

	static int setPosition(PlaybackState state, int position) {
		state.position = position;

		return position;
	}

	static Item setView(PlaybackState state, Item view) {
		state.view = view;

		return view;
	}

}
