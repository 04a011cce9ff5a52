package com.elvovex.lib.gui.container;

/**
 * A selectable control that belongs to a toggle group.
 */
public interface Toggleable extends Selectable {

	/**
	 * The group calls this when the toggle is added.
	 */
	void setGroup(ToggleGroup group);

	/**
	 * Selected state.
	 */
	void setSelected(boolean selected);

}
