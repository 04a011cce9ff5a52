package com.elvovex.lib.gui.container;

/**
 * Parent side of the coordinate chain: children call these with their own offsets, and each parent
 * adds its own and forwards upward until the root resolves absolute values.
 */
public interface Parent extends Widget {

	/**
	 * Calculates the absolute X position of a child component.
	 * @param child
	 * @return the absolute X position.
	 */
	public abstract int getOffsetX(Component child, int x, int y);

	/**
	 * Calculates the absolute Y position of a child component.
	 * @param child
	 * @return the absolute Y position.
	 */
	public abstract int getOffsetY(Component child, int x, int y);

	/**
	 * Returns the X coordinate relative to the child component.
	 */
	public abstract int getRelativeX(Component child, int x, int y);

	/**
	 * Returns the Y coordinate relative to the child component.
	 */
	public abstract int getRelativeY(Component child, int x, int y);

	/**
	 * Notifies this container that the preferred size of the
	 * passed in component may have changed.
	 */
	public void childRequestLayout(Component child);

	/**
	 * Notifies this container that the passed in component has
	 * been repainted.
	 */
	public void childRequestRepaint(Component child);

	/**
	 * Notifies this container that the visibility of the passed
	 * in component has been changed.
	 */
	public void childRequestVisibility(Component child);
	
}
