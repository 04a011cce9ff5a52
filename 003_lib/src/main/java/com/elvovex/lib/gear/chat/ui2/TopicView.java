/*
 * Public facade over a TopicPresenter, by default resolved from DEFAULT through
 * TopicPresenter.FACTORY. The constructor installs a ForwardingListener so presenter events reach
 * whatever TopicEventListener is set later. Every getter and setter passes straight to the
 * presenter.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public class TopicView extends DelegatingView {

	public TopicView() {
		this((TopicPresenter) DEFAULT.resolve(TopicPresenter.FACTORY));
	}

	public TopicView(TopicPresenter presenter) {
		super(presenter);
		// Without this registration TopicPanel's listener would stay null, and clicks on a panel
		// with a group would reach a null listener.
		presenter.setListener(new ForwardingListener(this));
	}
	
	@Override
	public TopicPresenter getContext() {
		return (TopicPresenter) super.getContext();
	}
	
	// -- topic event listener --
	
	TopicEventListener listener;
	
	/**
	 * May be called before or after events start; ForwardingListener reads the field each time.
	 * Returns this for chaining.
	 */
	public TopicView setListener(TopicEventListener listener) {
		this.listener = listener;
		return this;
	}

	// -- getter/setter --

	public String getTitle() {
		return getContext().getTitle();
	}

	public DiscussionItem getGroup() {
		return getContext().getGroup();
	}

	public void setGroup(DiscussionItem group) {
		getContext().setGroup(group);
	}

	public void clearGroup() {
		getContext().clearGroup();
	}
	
	public void setTopic(Account topic, Permissions topicSpec, Account replyTo) {
		getContext().setTopic(topic, topicSpec, replyTo);
	}

	public void clearTopic() {
		getContext().clearTopic();
	}
	
	public void setDisabled(boolean disabled) {
		getContext().setDisabled(disabled);
	}

	public void setFilter(UserManager manager) {
		getContext().setFilter(manager);
	}
	
}
