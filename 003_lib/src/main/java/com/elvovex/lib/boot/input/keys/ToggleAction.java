package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;

class ToggleAction extends KeyCommand {

	ToggleAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}
	
	/**
	 * Takes a screenshot (the help lists this key with the SCREENSHOT description).
	 */
	public void execute() {
		ScreenCapture.saveScreenshot();
	}
	

}
