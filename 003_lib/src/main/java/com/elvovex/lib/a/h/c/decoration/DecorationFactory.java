package com.elvovex.lib.a.h.c.decoration;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Component that shows a decoration view (for example inside a row of UiFactory.newSpannedRow).
 */
public class DecorationFactory extends DelegatingView {

	public DecorationFactory() {
		this((Decoration) DelegatingView.DEFAULT.resolve(Decoration.DEFAULT));
	}

	public DecorationFactory(Decoration decoration) {
		super(decoration);
	}

	public Decoration getDecoration() {
		return (Decoration) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getDecoration();
	}

}
