/*
 * ViewFactory for TextEditorBase.FACTORY; create and createEditor both return a TextEditor built
 * on the given ViewCache with no HelperHolder, so its button takes the context's getHasher() view.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class TextEditorBuilder extends TextEditorProviderBase {

	final TextEditorFactory factory;
	
	TextEditorBuilder(TextEditorFactory factory) {
		super();
		
		this.factory = factory;
	}

	public TextEditorBase createEditor(ViewCache base) {
		return new TextEditor(base);
	}
		
	@Override
	public ViewHandle create(ViewCache base) {
		return createEditor(base);
	}
	
}
