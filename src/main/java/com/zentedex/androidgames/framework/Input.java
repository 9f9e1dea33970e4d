package com.zentedex.androidgames.framework;

import java.util.List;

public interface Input {
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		/**
		 * One of the TOUCH_ constants; x and y are whole screen pixels, origin top-left.
		 */
		public int type;
		public int x, y;
	}

	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	/** The touches since the last call, in raw screen pixels with the origin top-left. */
	public List<TouchEvent> getTouchEvents();

	/** The keys since the last call. */
	public List<KeyEvent> getKeyEvents();
}
