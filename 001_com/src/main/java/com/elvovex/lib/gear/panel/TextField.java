/*
 * Delegating widget that resolves a TextEditorBase through TextEditorBase.FACTORY and passes
 * setText on to it.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;

public class TextField extends DelegatingView {

	public TextField() {
		this((TextEditorBase)DEFAULT.resolve(TextEditorBase.FACTORY));
	}
	
	public TextField(TextEditorBase editor) {
		super(editor);
	}
	
	public TextEditorBase getEditor() {
		// Calls super.getContext() because the overridden getContext calls back into this method
		// and would otherwise recurse.
		return (TextEditorBase)super.getContext();		
	}

	public void setText(CharSequence text) {
		getEditor().setText(text);
	}
	
	@Override
	public ViewHost getContext() {
		return getEditor();
	}

}
