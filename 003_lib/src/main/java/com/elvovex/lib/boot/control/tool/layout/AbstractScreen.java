package com.elvovex.lib.boot.control.tool.layout;

/**
 * A screen (monitor) with its position, current size, density and the pages (modes) it offers.
 */
public abstract class AbstractScreen {

	/** Returns the screen density in dots per inch. */
	public abstract float getScale();

	public abstract int getX();

	public abstract int getY();

	public abstract int getWidth();

	public abstract int getHeight();

	/** Returns the page (mode) the screen shows now. */
	public abstract Page getCurrentPage();

	public abstract Page getPage(int index);

	public abstract int getPageCount();

	/** Returns the page (mode) of the given name, or null if the screen offers none of that name. */
	public Page find(String name) {
		if (name != null) {
			for (int i = 0; i < getPageCount(); i++) {
				Page page = getPage(i);
				if (page != null && name.equals(page.getName())) {
					return page;
				}
			}
		}
		return null;
	}
}
