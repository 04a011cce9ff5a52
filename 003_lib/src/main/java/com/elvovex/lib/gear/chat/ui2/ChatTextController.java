/*
 * Wraps a UserSelectorBase view and forwards session, user id and selected topic to it. When no
 * view is given, it is resolved from DelegatingView.DEFAULT under UserSelectorBase.FACTORY. The
 * constructor registers a LinkListenerForwarder built with this controller on the view. isEnabled
 * returns whatever the view's clearSelection call returns.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.daemon.Session;

public class ChatTextController extends DelegatingView {

	LinkHandler listener;

	public ChatTextController() {
		this((UserSelectorBase)DelegatingView.DEFAULT.resolve(UserSelectorBase.FACTORY));
	}
	
	public ChatTextController(UserSelectorBase selector) {
		super(selector);
		selector.setLinkListener(new LinkListenerForwarder(this));
	}
	
	public UserSelectorBase getView() {
		return (UserSelectorBase)super.getContext();
	}

	public boolean isEnabled() {
		return getView().clearSelection();
	}
	
	public ChatTextController setListener(LinkHandler listener) {
		this.listener = listener;
		return this;
	}
	
	public void setSession(Session session) {
		getView().setSession(session);
	}
	
	public void setConnection(UserId connection) {
		getView().setUserId(connection);
	}
	
	public void setSelectedUser(TopicId topic) {
		getView().setSelectedUser(topic);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
