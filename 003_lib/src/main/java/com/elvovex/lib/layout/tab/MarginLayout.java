/*
 * A BaseLayout marked as PanelState; the factory constructor looks up TYPE and casts the result,
 * so that key must map to a MarginConfig.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.gui.style.content.box.PanelState;

public class MarginLayout extends BaseLayout implements PanelState {

	public MarginLayout(ViewFactory factory) {
		this((MarginConfig)factory.find(TYPE));
	}

	public MarginLayout(MarginConfig config) {
		super(config);
	}
	
	public static final ComponentKey TYPE = new ComponentKey();
	
}
