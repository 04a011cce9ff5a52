package com.elvovex.lib.ui.layout;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.control.ColorPanel;

/**
 * Box that lays one ARGB tint over its whole area behind its component (or none).
 */
public class TintedBox extends ColorPanel {

	public TintedBox(int tint, Component component) {
		super(component, tint);
	}

}
