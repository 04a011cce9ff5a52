/*
 * Delegating view bound to an EditorCore; getContext returns the same host through getEditor,
 * which casts the superclass context to EditorCore.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class EditorDisplay extends DelegatingView {

	protected EditorDisplay(EditorCore editor) {
		super(editor);
	}
	
	public EditorCore getEditor() {
		return (EditorCore)super.getContext();
	}
	
	// inherited methods
	@Override
	public ViewHost getContext() {
		return getEditor();
	}

}
