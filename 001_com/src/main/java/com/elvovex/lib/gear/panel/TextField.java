package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Widget;
import com.elvovex.lib.base.ui.component.WidgetComponent;

/**
 * Widget that passes text to a TextEditorBase taken from the registry or supplied by the caller.
 */
public class TextField extends Widget {

	public TextField() {
		this((TextEditorBase)Widget.REGISTRY.create(TextEditorBase.FACTORY));
	}
	
	public TextField(TextEditorBase editor) {
		super(editor);
	}
	
	public TextEditorBase getEditor() {
		return (TextEditorBase)super.getComponent();		
	}

	public void setText(CharSequence text) {
		getEditor().setText(text);
	}
	
	@Override
	public WidgetComponent getComponent() {
		return getEditor();
	}

}
