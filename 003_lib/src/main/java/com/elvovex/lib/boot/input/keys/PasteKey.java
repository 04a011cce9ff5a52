/*
 * A key command that uses the base class matching and help text as they are.
 */
package com.elvovex.lib.boot.input.keys;

class PasteKey extends KeyCommand {

	PasteKey(Key key, boolean shift, boolean ctrl, boolean alt,	String description) {
		super(key, shift, ctrl, alt, description);
	}

	@Override
	public void execute() {
	}

}
