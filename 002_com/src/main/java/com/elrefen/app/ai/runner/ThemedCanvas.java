/*
 * Abstract ItemList base whose constructor passes the display and two fixed integer constants to
 * ItemList.
 */
package com.elrefen.app.ai.runner;

import com.elvovex.lib.gear.editor.screen.state.Display;
import com.elvovex.lib.gear.state.ItemList;

public abstract class ThemedCanvas extends ItemList {

	protected ThemedCanvas(Display display) {
		super(display, 0xffd0d0d0, 0xffff5819);
	}
	
}
