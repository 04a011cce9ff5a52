package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * View that hands context and draw controller through to a BaseEditorTool.
 */
class EditorToolWrapper extends DelegatingView {

	EditorToolWrapper() {
		// Resolves the default tool from DEFAULT; the cast assumes that entry yields a
		// BaseEditorTool.
		this((BaseEditorTool)DEFAULT.resolve(BaseEditorTool.FACTORY)); 
	}

	EditorToolWrapper(BaseEditorTool delegate) {
		super(delegate);
	}

	public BaseEditorTool getTool() {
		return (BaseEditorTool)super.getContext();
	}
	
	public void setHandler(DrawController adapter) {
		getTool().apply(adapter);
	}

	@Override
	public ViewHost getContext() {
		return getTool();
	}
	
}
