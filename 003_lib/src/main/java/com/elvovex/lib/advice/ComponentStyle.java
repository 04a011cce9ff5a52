package com.elvovex.lib.advice;

import com.elvovex.lib.core.ui.look.widget.basic.ComponentLook;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.menu.ButtonBar;

public class ComponentStyle extends ButtonBar implements ComponentLook {

	/** The owning input layer. */
	final InputLayer textRenderer;

	/**
	 * The layer is kept for later use; the bar itself is built from the shared view factory
	 * instance.
	 */
	public ComponentStyle(InputLayer textRenderer) {
		super(ViewFactory.getInstance());
		this.textRenderer = textRenderer;
	}

	
	
}
