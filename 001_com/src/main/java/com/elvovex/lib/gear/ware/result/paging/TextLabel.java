package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.component.Component;
import com.elvovex.lib.ui.layout.view.ContentView;
import com.elvovex.lib.ui.layout.view.ViewWrapper;

/**
 * Wraps a titled label view made through the registry and fills its title and body at once.
 */
public class TextLabel extends ViewWrapper {
	
	public TextLabel(String text, Component content) {
		this((TextLabelBase) ViewWrapper.REGISTRY.create(TextLabelBase.factory), text, content);
	}

	public TextLabel(TextLabelBase label, String text, Component body) {
		super(label);
		label.setText(text, body);
	}

	public TextLabelBase getContent() {
		// The wrapped view is always a TextLabelBase, as given to the constructor.
		return (TextLabelBase) super.getView();
	}

	@Override
	public ContentView getView() {
		return getContent();
	}

}
