package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.widget.panel.PercentPanel;

/**
 * Percent layout that also passes every update on to the owner's game view after its own
 * handling.
 */
class DocumentLayout extends PercentPanel {

	final DocumentPanel owner;
	
	DocumentLayout(DocumentPanel owner, int flow) {
		super(flow);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		owner.view.update(clock);
	}

}
