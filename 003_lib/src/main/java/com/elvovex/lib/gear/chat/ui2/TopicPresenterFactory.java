package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.app.ui.presenter.PresenterCreator;
import com.elvovex.lib.app.ui.presenter.PresenterFactory;

/**
 * Every getCreator call builds a new creator.
 */
class TopicPresenterFactory extends PresenterFactory {
	
	public TopicPresenterFactoryBase create() {
		return new TopicPresenterCreator(this);
	}

	@Override
	public PresenterCreator getCreator() {
		return create();
	}

}
