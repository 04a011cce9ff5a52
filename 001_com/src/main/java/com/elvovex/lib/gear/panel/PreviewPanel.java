package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.component.Component;
import com.elvovex.lib.ui.layout.component.base.UpdateContext;
import com.elvovex.lib.ui.layout.component.panel.WrapPanel;

/**
 * Wraps a component and also passes update calls on to the owner's model after its own update.
 */
class PreviewPanel extends WrapPanel {
	
	final ColorPanel owner;
	
	PreviewPanel(ColorPanel owner, Component component) {
		super(component);
		this.owner = owner;
	}
	@Override
	public void update(UpdateContext context) {
		super.update(context);
		// also forward to the model
		owner.model.update(context);
	}
		
}
