/*
 * Factory returned by TopicPresenterFactory; each create call builds a new TopicPanel with a null
 * skin.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;

class TopicPresenterCreator extends TopicPresenterFactoryBase {

	final TopicPresenterFactory factory;
	
	TopicPresenterCreator(TopicPresenterFactory factory) {
		this.factory = factory;
	}

	@Override
	public TopicPresenter create(ViewCache cache) {
		return new TopicPanel(null);
	}

}
