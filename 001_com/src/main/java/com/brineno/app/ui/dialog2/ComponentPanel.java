package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.ui.component.ComponentGroup;
import com.elvovex.lib.core.ui.component.widget.container.PanelContainer;

public class ComponentPanel extends PanelContainer {
	
	/**
	 * Passes a null component group to the container.
	 */
	public ComponentPanel() {
		this(null);
	}

	public ComponentPanel(ComponentGroup components) {
		super(components);
	}

}
