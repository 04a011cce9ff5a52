package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of the post panel.
 */
class PostPanelDescriptor extends PostPanelProviderBase {

	final PostPanelType owner;

	PostPanelDescriptor(PostPanelType owner) {
		this.owner = owner;
	}

	@Override
	public ViewHandle create(ViewCache context) {
		// Without registered coin icons (see the app's ScoreFactory) the panel gets none, as
		// EventDetailPanelDescriptor does for its icons.
		return new WallPostPanel(context, null);
	}

}
