/*
 * A BaseLayout marked as CellState; the factory constructor looks up TYPE and casts the result, so
 * that key must map to a PaddingConfig.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.gui.style.content.box.CellState;

public class PaddingLayout extends BaseLayout implements CellState {

	public PaddingLayout(ViewFactory factory) {
		this((PaddingConfig)factory.find(TYPE));
	}

	public PaddingLayout(PaddingConfig config) {
		super(config);
	}
	
	public static final ComponentKey TYPE = new ComponentKey();
	
}
