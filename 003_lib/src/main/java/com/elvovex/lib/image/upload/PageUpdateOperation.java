/*
 * Fixed-size layout owned by a RemovableImageEditor. After its own enablement update, it forwards
 * the same Enablement to the editor's model, so both are enabled and disabled together.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

@SuppressWarnings("serial")
class PageUpdateOperation extends SizedLayout {

	final RemovableImageEditor owner;
	
	PageUpdateOperation(RemovableImageEditor owner, Component component, int width, int height) {
		super(component, width, height);
		this.owner = owner;
	}

	@Override
	public void propagateState(Enablement enablement) {
		super.propagateState(enablement);
	
		// propagate
		owner.model.propagateState(enablement);
	}
	
}
