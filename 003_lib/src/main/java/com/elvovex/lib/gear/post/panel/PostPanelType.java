package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type of the post panel; its default factory builds a WallPostPanel.
 */
class PostPanelType extends ViewKey {

	public PostPanelProviderBase createProvider() {
		return new PostPanelDescriptor(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
