/*
 * Key command whose execute does nothing, so its binding has no effect.
 */
package com.elvovex.lib.boot.input.keys;

class NoOpAction extends KeyCommand {

	NoOpAction(Key key, boolean ctrl, boolean alt, boolean shift, String name) {
		super(key, ctrl, alt, shift, name);
	}
	
	public void execute() {
	}
	

}
