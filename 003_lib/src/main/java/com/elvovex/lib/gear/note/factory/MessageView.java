package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A UI view for showing notes/messages.
 */
public class MessageView extends DelegatingView {

	
   public MessageView() {
	   // Resolves the component through the default view cache using the message factory key.
	   this((MessageComponent)DEFAULT.resolve(MessageComponent.FACTORY));
   }

	/**
	 * Create a view for the optional component.
	 */
	public MessageView(MessageComponent library) {
		super(library);
		// Routes component text events through this view, so a listener set later still receives
		// them.
		library.setHandler(new MessageViewListener(this));
	}

	/**
	 * Returns the optional component that this view is based upon and delegates to.
	 */
	public MessageComponent getComponent() {
		// The cast holds because both constructors store a MessageComponent.
		return ((MessageComponent)super.getContext());
	}

	/**
	 * Sets the listener.
	 */
	MessageListener listener;	
   /**
    * Returns this so the call can be chained; null is allowed and silences text events.
    */
   public MessageView setListener(MessageListener listener) {
   	this.listener = listener;
   	return this;
   }

	/**
	 * Sets the session to use.
	 * 
	 * @param session The session object.
	 */
	public void setSession(Session session) {
		getComponent().setSession(session);
	}
	
	/**
	 * Sets the user account.
	 * 
	 * @param account The user account id.
	 */
	public void setAccount(UserId account) {
		getComponent().setAccount(account);
	}
	
	/**
	 * Same object as getComponent, typed as the base host.
	 */
	@Override
	public ViewHost getContext() {
		return getComponent();
	}

	
}
