/*
 * A ViewHandle bound to a ViewCache whose subclasses implement paint to draw a Widget at x, y.
 */
package com.elvovex.lib.ui.view;

import com.elvovex.lib.gui.container.Widget;

public abstract class Painter extends ViewHandle {

	protected Painter(ViewCache cache) {
		super(cache);
	}
	
	public abstract void paint(Widget component, int x, int y);
	
}
