package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default text panel: a single text value in the toolkit's text style.
 */
class TextPanelView extends TextPanelBase {

	private final TextValue label;

	TextPanelView(ViewCache cache) {
		super(cache);
		this.label = new TextValue(getContext().getTicker());
	}

	@Override
	public void setText(CharSequence text) {
		label.setText(text);
	}

	@Override
	public Component getView() {
		return label;
	}

}
