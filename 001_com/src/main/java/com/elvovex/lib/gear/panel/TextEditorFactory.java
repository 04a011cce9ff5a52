package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentProvider;
import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.app.ui.dropdown.TextEditor;

/**
 * Type key for text editors; each provider it creates builds TextEditor instances.
 */
final class TextEditorFactory extends ComponentType {

	public TextEditorProviderBase create() {
		return new TextEditorBuilder(this);
	}

	@Override
	public ComponentProvider createProvider() {
		return create();
	}

}
