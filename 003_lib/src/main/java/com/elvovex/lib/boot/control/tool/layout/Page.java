package com.elvovex.lib.boot.control.tool.layout;

/**
 * One mode (page) a screen can show: its name and its size in pixels.
 */
public interface Page {

	public String getName();

	public int getX();

	public int getY();
}
