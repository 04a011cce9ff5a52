/*
 * Delegating view around a LayerTool: the constructor hands the DrawController to the tool, and
 * setCurrentLayer later forwards a track to it; getContext returns that same tool.
 */
package com.elvovex.lib.gear.ware.balloon;

/**
 * A layer editor handle.
 */
public class LayerEditorHandle extends com.elvovex.lib.ui.view.DelegatingView {

	LayerEditorHandle(LayerTool toolbar, com.elvovex.lib.gear.ware.draw.DrawController editor) {
		super(toolbar);
		toolbar.applyController(editor);
	}
	
	public LayerTool getEditor() {
		return (LayerTool) super.getContext();
	}
	
	public void setCurrentLayer(com.elvovex.lib.movie.Track t) {
		this.getEditor().applyLayer(t);
	}

	@Override
	public com.elvovex.lib.ui.view.ViewHost getContext() {
		return this.getEditor();
	}
	
}
