/*
 * Answers TweenEditorBase.FACTORY: create delegates to createEditor, which builds a new
 * TweenEditorPanel on the given cache each time.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TweenEditorProvider extends TweenEditorProviderBase {

	final TweenEditorFactory factory;
	
	TweenEditorProvider(TweenEditorFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createEditor(cache);
	}

	public TweenEditorBase createEditor(ViewCache cache) {
		return new TweenEditorPanel(cache);
	}

}
