/*
 * Fixed-size layout used as ImagePage's view. It also forwards every enablement change to the
 * page's ImageFileInput, so the input is enabled and disabled together with the layout.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

@SuppressWarnings("serial")
class ImagePageOperation extends SizedLayout {

	final ImagePage owner;
	
	ImagePageOperation(ImagePage owner, Component component, int width, int height) {
		super(component, width, height);
		this.owner = owner;
	}

	@Override
	public void propagateState(Enablement enablement) {
		super.propagateState(enablement);
	
		// propagate
		owner.cache2.propagateState(enablement);
	}
	
}
