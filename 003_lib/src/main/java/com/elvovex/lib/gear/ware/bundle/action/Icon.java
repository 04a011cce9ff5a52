/*
 * Wraps a ScaleSettings value; the no-argument constructor always throws, so an Icon has to be
 * built with explicit settings.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public class Icon {

	private final com.elvovex.lib.boot.tile.ScaleSettings data;
	
	public Icon() {
		throw new com.elvovex.lib.boot.exception.RuntimeBootException("Default icon not available.");
	}
	
	public Icon(com.elvovex.lib.boot.tile.ScaleSettings data) {
		this.data = data;
	}

	public com.elvovex.lib.boot.tile.ScaleSettings getIcon() {
		return data;
	}

}
