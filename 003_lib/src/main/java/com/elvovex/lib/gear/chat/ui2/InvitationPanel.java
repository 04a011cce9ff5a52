/*
 * Wraps a ChatView and passes its events on: the constructor attaches an InvitationPanelListener,
 * invite forwards to updateMessage and reset forwards to clear.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.chat.Discussion;
import com.elvovex.lib.gear.chat.DiscussionId;

/**
 * Delegates to a {@link ChatView} and passes its events on to a {@link ChatListener}.
 */
public class InvitationPanel extends DelegatingView {
  
  ChatListener handler;
  
  public InvitationPanel() {
    this((ChatView)DelegatingView.DEFAULT.resolve(ChatView.TYPE));
  }
  
  public InvitationPanel(ChatView view) {
    super(view);
    view.setListener(new InvitationPanelListener(this));
  }
  
  public ChatView getView() {
    // Calls the superclass getContext, because the overridden getContext below calls this method
    // and would otherwise recurse.
    return (ChatView)super.getContext();
  }
  
  public InvitationPanel setHandler(ChatListener handler) {
    // Returns this for chaining; while the handler is null, the listener drops events.
    this.handler = handler;
    return this;
  }
  
  public void invite(Discussion discussion, boolean selected, boolean fullView, DiscussionId newest) {
    getView().updateMessage(discussion, selected, fullView, newest);
  }
  
  public void reset() {
    getView().clear();
  }
  
  @Override
  public ViewHost getContext() {
    return getView();
  }
 
}
