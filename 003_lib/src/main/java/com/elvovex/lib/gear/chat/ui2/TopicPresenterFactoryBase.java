/*
 * Base for topic presenter factories; getKey is final, so every subclass reports
 * TopicPresenter.FACTORY.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TopicPresenterFactoryBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return TopicPresenter.FACTORY;
	}
	
}
