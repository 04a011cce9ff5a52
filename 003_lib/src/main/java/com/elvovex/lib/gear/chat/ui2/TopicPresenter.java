/*
 * Abstract contract of a topic row that TopicView drives. Instances are obtained by resolving
 * FACTORY from a view cache, which yields a TopicPanel through TopicPresenterFactory and
 * TopicPresenterCreator.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public abstract class TopicPresenter extends ViewHost {

	/**
	 * Key for resolving presenters. TopicPresenterFactoryBase.getKey returns it, tying each
	 * created factory back to this key.
	 */
	public static final ViewKey FACTORY = new TopicPresenterFactory();
	
	protected TopicPresenter(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(TopicListener listener);
	
	public abstract String getTitle();
	
	public abstract DiscussionItem getGroup();
	
	public abstract void setGroup(DiscussionItem group);
	
	public abstract void clearGroup();
	
	public abstract void setTopic(Account topic, Permissions topicSpec, Account replyTo);
	
	public abstract void clearTopic();
	
	public abstract void setDisabled(boolean disabled);
	
	public abstract void setFilter(UserManager manager);
	
}
