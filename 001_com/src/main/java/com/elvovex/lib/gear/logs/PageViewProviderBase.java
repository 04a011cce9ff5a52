package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.gui.layout.view.ViewProvider;
import com.elvovex.lib.gear.post.panel.PageView;

/**
 * The kind is final so that every page provider maps back to the same factory.
 */
public abstract class PageViewProviderBase implements ViewProvider {

	@Override
	// implements
	public final ComponentKey getKind() {
        return PageView.FACTORY;
	}

}
