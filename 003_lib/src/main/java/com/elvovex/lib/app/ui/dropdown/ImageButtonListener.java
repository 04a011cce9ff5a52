/*
 * Callback pair that ImageButton invokes on push, click and roll-out.
 */
package com.elvovex.lib.app.ui.dropdown;

public interface ImageButtonListener {

	public void onPush(boolean pushed, boolean released);
	public void onRollOut();
	
}
