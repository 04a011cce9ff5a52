/*
 * Alteration carrying one opaque value for AlterDispatcher.handleExec; its field is
 * package-private, so only this package fills it, and toString is a fixed label.
 */
package com.elvovex.lib.gear.game.world.action;

@Deprecated
public final class ExecAlter extends Alter {

	////////////////
	// variables ..
	////////////////

	Object value;

	//////////////
	// methods ...
	//////////////

	public Object getValue() { return this.value; }
	
	////////////////////
	// object overrides
	////////////////////
	
    @Override
    public String toString() {
        return "ALTER_EXEC";
    }

	/////////////////////
	// package intern ...
	/////////////////////
	
	ExecAlter() {
		super();
	}
}
