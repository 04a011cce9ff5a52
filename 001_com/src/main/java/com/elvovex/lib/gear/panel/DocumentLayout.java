package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.widget.event.InputEvent;
import com.elvovex.lib.ui.layout.widget.panel.PercentPanel;

/**
 * Percent layout that also sends every input event on to the owner's game view after its own
 * handling.
 */
class DocumentLayout extends PercentPanel {

	final DocumentPanel owner;
	
	DocumentLayout(DocumentPanel owner, int flow) {
		super(flow);
		this.owner = owner;
	}

	@Override
	public void processEvent(InputEvent event) {
		super.processEvent(event);
		owner.view.processEvent(event);
	}

}
