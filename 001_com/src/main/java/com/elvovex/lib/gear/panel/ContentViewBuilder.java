package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.app.ui.dropdown.EditorListener;

/**
 * Provider that builds a ContentViewImpl with the skin's default pane style.
 */
class ContentViewBuilder extends ContentViewProviderBase {

	final ContentViewFactory factory;
	
	ContentViewBuilder(ContentViewFactory factory) {
		super();
		
		this.factory = factory;
	}

	public ContentViewBase createView(EditorListener base) {
		return new ContentViewImpl(base);
	}
		
	@Override
	public Component create(EditorListener base) {
		return createView(base);
	}
	
}
