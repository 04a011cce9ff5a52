/*
 * Key behind TextEditorBase.FACTORY; each createFactory call returns a new TextEditorBuilder bound
 * to this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

final class TextEditorFactory extends ViewKey {

	public TextEditorProviderBase create() {
		return new TextEditorBuilder(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
