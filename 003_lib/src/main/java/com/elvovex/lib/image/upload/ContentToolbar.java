/*
 * Sized layout used as a RemovableContentView's view; propagateState applies an Enablement to the
 * layout and then to the view's content handle directly.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

class ContentToolbar extends SizedLayout {

    private final RemovableContentView owner;
    
    ContentToolbar(RemovableContentView owner, Component content, int width, int height) {
    	super(content, width, height);
    	this.owner = owner;
    }

	@Override
	public void propagateState(Enablement state) {
		super.propagateState(state);
		owner.container.propagateState(state);
	}
    
}
