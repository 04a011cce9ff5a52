package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * View that hands context and draw controller through to an EditorTool.
 */
class EditorToolWrapper extends DelegatingView {

	EditorToolWrapper() {
		// Resolves the default tool from DEFAULT; the cast assumes that entry yields a
		// EditorTool.
		this((EditorTool)DEFAULT.resolve(EditorTool.FACTORY)); 
	}

	EditorToolWrapper(EditorTool delegate) {
		super(delegate);
	}

	public EditorTool getTool() {
		return (EditorTool)super.getContext();
	}
	
	public void setHandler(DrawController adapter) {
		getTool().apply(adapter);
	}

	@Override
	public ViewHost getContext() {
		return getTool();
	}
	
}
