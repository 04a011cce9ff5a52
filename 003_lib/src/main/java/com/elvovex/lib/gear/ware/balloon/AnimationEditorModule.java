/*
 * Delegating view whose context is a LayerEditorBase, resolved from the default view cache unless
 * one is passed in. setEditor forwards the draw controller to that editor's setState, and
 * getContext is narrowed to return the same editor.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class AnimationEditorModule extends DelegatingView {

	// methods >
	
	AnimationEditorModule() {
		this((LayerEditorBase)DelegatingView.DEFAULT.resolve(LayerEditorBase.factory));
	}
	
	AnimationEditorModule(LayerEditorBase editor) {
		super(editor);
	}
	
	/**
	 * The cast holds because both constructors pass a LayerEditorBase to super.
	 */
	public LayerEditorBase getEditor() {
		return (LayerEditorBase)super.getContext();
	}

	public void setEditor(DrawController editor) {
		getEditor().setState(editor);
	}
	
	@Override
	public ViewHost getContext() {
		return getEditor();
	}
	
}
