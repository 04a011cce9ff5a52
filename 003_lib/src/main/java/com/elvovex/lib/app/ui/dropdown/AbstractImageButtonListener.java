package com.elvovex.lib.app.ui.dropdown;

/**
 * An abstract image button listener that only reports releases through <tt>onRelease()</tt>.
 */
public abstract class AbstractImageButtonListener implements ImageButtonListener {

	/**
	 * Called once for each click release; press and roll-out events are dropped.
	 */
	public abstract void onRelease();

	@Override
	public void onPush(boolean pushed, boolean released) {
		// we only send callback if released
		if (!pushed) {
			onRelease();
		}
	}

	@Override
	public void onRollOut() {
		// nothing for us
	}
	
}
