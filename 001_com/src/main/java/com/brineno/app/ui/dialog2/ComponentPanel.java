package com.brineno.app.ui.dialog2;

import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;

public class ComponentPanel extends InputField {
	
	/**
	 * Passes a null component to the container.
	 */
	public ComponentPanel() {
		this(null);
	}

	public ComponentPanel(Component components) {
		super(components);
	}

}
