package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.app.ui.dropdown.TextEditor;

/**
 * Provider that builds a TextEditor with the given skin and no motion source.
 */
class TextEditorBuilder extends TextEditorProviderBase {

	final TextEditorFactory factory;
	
	TextEditorBuilder(TextEditorFactory factory) {
		super();
		
		this.factory = factory;
	}

	public TextEditorBase createEditor(EditorListener base) {
		return new TextEditor(base);
	}
		
	@Override
	public Component create(EditorListener base) {
		return createEditor(base);
	}
	
}
