/*
 * Handle returned by addButton for reading and setting a button's checked state and index.
 */
package com.elvovex.lib.gear.game.menu;

public interface OptionItem {

	public boolean isChecked();
	
	void setChecked(boolean checked);
	
	void setIndex(int index);
	
}
