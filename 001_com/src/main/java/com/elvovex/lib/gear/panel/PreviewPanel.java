/*
 * Offset layout that uses the toolkit's shared hit tester and, on each update, runs its own layout
 * update first and then forwards the same clock to the owning ColorPanel's model.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.OffsetLayout;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

class PreviewPanel extends OffsetLayout {
	
	final ColorPanel owner;
	
	PreviewPanel(ColorPanel owner, Component component) {
		super(ToolkitHolder.getInstance().getHitTester(), component);
		this.owner = owner;
	}
	@Override
	public void update(Clock context) {
		super.update(context);
		// also forward to the model
		owner.model.update(context);
	}
		
}
