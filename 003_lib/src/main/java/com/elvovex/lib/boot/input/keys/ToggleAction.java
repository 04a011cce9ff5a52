package com.elvovex.lib.boot.input.keys;

class ToggleAction extends KeyCommand {

	ToggleAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}
	
	/**
	 * Flips the shared toggle state, so two presses restore it.
	 */
	public void execute() {
		Toggles.toggle();
	}
	

}
