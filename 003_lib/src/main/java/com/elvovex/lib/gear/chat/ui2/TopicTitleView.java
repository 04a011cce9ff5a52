/*
 * Thin wrapper around a UserListViewBase. The constructor registers a TopicTitleListener so list
 * selections reach the listener set through setListener. Every getter and setter delegates
 * directly to the wrapped list, with topic and message terms mapped onto its user-selection calls.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class TopicTitleView extends DelegatingView {

	public TopicTitleView() {
		// Resolves the list from the DEFAULT cache through its FACTORY key.
		this((UserListViewBase) DEFAULT.resolve(UserListViewBase.FACTORY));
	}
	
	public TopicTitleView(UserListViewBase view) {
		super(view);
		view.setListener(new TopicTitleListener(this));
	}
	
	@Override
	public UserListViewBase getContext() {
		return (UserListViewBase) super.getContext();
	}
	
	// -- topic selection listener --
	
	UserSelectionListener listener;
	
	/**
	 * Returns this so the call can be chained after construction.
	 */
	public TopicTitleView setListener(UserSelectionListener listener) {
		this.listener = listener;
		return this;
	}

	
	// -- getter/setter --

	public String getTitle(TopicId topic) {
		return getContext().getUserName(topic);
	}
	
	public void setOptions(Session session) {
		getContext().setSession(session);
	}

	public void setMessage(UserId user) {
		getContext().setUserId(user);
	}
	
	public TopicId getTopic() {
		return getContext().getSelectedUser();
	}

	public void setTopic(TopicId topic) {
		getContext().setSelectedUser(topic);
	}
	
	public int getCount() {
		return getContext().getSelectedIndex();
	}
	
}
