/*
 * Key command that starts an animation recording and hands it a callback that reports the outcome
 * to the player.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;

class RecordAction extends KeyCommand {

	RecordAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}
	
	public void execute() {
		ScreenCapture.recordAnimation(new RecordingCallback(this));
	}
	

}
