/*
 * Wraps a ChatInputView and forwards session, connection and topic selection calls to it. The
 * constructor registers a SubmitForwarder on the view, so text submitted there reaches the
 * SubmitTarget given to setListener, and it is dropped while none is set. The no-argument form
 * resolves the view from DelegatingView.DEFAULT under ChatInputView.TYPE.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.daemon.Session;

public class ChatInputController extends DelegatingView {

	SubmitTarget listener;

	public ChatInputController() {
		this((ChatInputView)DelegatingView.DEFAULT.resolve(ChatInputView.TYPE));
	}
	
	public ChatInputController(ChatInputView view) {
		super(view);
		view.setSubmitListener(new SubmitForwarder(this));
	}
	
	public ChatInputView getView() {
		// Uses super because getContext below is overridden to call this method; calling the
		// override here would recurse endlessly.
		return (ChatInputView)super.getContext();
	}
	
	public ChatInputController setListener(SubmitTarget listener) {
		this.listener = listener;
		return this;
	}
	
	public void setSession(Session session) {
		getView().resolve(session);
	}
	
	public void setConnection(UserId connection) {
		getView().setConnection(connection);
	}
	
	public TopicId getSelection() {
		return getView().getSelection();
	}
	
	public void setSelection(TopicId topic) {
		getView().setSelection(topic);
	}
	
	@Override
	public ViewHost getContext() {
		return getView();
	}

}
