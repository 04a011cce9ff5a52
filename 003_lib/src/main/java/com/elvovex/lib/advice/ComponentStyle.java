/*
 * Wraps a TextRenderer in a ButtonBar built from the shared ViewFactory instance, keeping the
 * renderer in a package-visible final field.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.core.spi.view.PageOutline;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.menu.ButtonBar;

public class ComponentStyle extends ButtonBar implements PageOutline {

	/** The owning input layer. */
	final TextRenderer textRenderer;

	public ComponentStyle(TextRenderer textRenderer) {
		super(ViewFactory.getInstance());
		this.textRenderer = textRenderer;
	}

	
	
}
