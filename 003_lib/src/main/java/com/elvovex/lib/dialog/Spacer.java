/*
 * A plain DrawablePanel built with its no-argument constructor, adding no behavior.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.ui.layout.DrawablePanel;

public class Spacer extends DrawablePanel {

	public Spacer() {
		super();
	}
	
}
