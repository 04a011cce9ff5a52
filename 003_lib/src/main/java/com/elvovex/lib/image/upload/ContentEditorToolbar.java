/*
 * Sized layout used as a ContentEditor's view around its ContentViewer; propagateState applies an
 * Enablement to the layout first and then passes it explicitly to the editor's viewer.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Enablement;

class ContentEditorToolbar extends SizedLayout {

    private final ContentEditor owner;
    
    ContentEditorToolbar(ContentEditor owner, Component content, int width, int height) {
    	super(content, width, height);
    	this.owner = owner;
    }

	@Override
	public void propagateState(Enablement state) {
		super.propagateState(state);
		owner.viewer.propagateState(state);
	}
    
}
