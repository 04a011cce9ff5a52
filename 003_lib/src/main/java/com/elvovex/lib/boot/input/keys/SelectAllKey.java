/*
 * A key command that keeps the base class matching and the generated help text unchanged.
 */
package com.elvovex.lib.boot.input.keys;

class SelectAllKey extends KeyCommand {

	SelectAllKey(Key key, boolean shift, boolean ctrl, boolean alt,	String description) {
		super(key, shift, ctrl, alt, description);
	}

	@Override
	public void execute() {
	}

}
