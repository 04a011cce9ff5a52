/*
 * Wraps a label view resolved by TextLabelBase.factory, whose LabelFactory makes TextLabelImpl
 * instances, and sets the label's title and body at construction; getContext and getContent both
 * return that label.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class TextLabel extends DelegatingView {
	
	public TextLabel(String text, Component content) {
		this((TextLabelBase) DelegatingView.DEFAULT.resolve(TextLabelBase.factory), text, content);
	}

	public TextLabel(TextLabelBase label, String text, Component body) {
		super(label);
		label.setText(text, body);
	}

	public TextLabelBase getContent() {
		return (TextLabelBase) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getContent();
	}

}
