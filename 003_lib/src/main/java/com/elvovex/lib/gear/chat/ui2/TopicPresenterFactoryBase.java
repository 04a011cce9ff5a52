package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.app.ui.presenter.PresenterCreator;
import com.elvovex.lib.app.ui.presenter.PresenterFactory;

/**
 * getKey is final so every creator registers under TopicPresenter.FACTORY.
 */
public abstract class TopicPresenterFactoryBase implements PresenterCreator {
	
	@Override
	public final PresenterFactory getKey() {
		return TopicPresenter.FACTORY;
	}
	
}
