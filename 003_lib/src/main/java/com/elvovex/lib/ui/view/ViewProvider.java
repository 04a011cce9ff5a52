/*
 * Holds one Painter fixed at construction and, through Environment, shares the DEFAULT ViewCache
 * constant.
 */
package com.elvovex.lib.ui.view;

public abstract class ViewProvider implements Environment {

	private final Painter painter;
	
	protected ViewProvider(Painter painter) {
		this.painter = painter;
	}

	public Painter getPainter() {
		return painter;
	}
	
}
