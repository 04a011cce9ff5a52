/*
 * Key object stored in TopicPresenter.FACTORY; createFactory delegates to create, which binds a
 * fresh creator to this key.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Every createFactory call builds a new creator.
 */
class TopicPresenterFactory extends ViewKey {
	
	public TopicPresenterFactoryBase create() {
		return new TopicPresenterCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
