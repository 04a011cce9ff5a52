/*
 * Forwards each action from the callback to the owner's current listener, reading it at every
 * event; a null listener drops the event.
 */
package com.elvovex.lib.gear.account.admin;

class ListenerProxy implements ActionCallback {
  final ActionView owner;

  ListenerProxy(ActionView owner) {
	  this.owner = owner;
  }
  
  @Override
  public void onAction() {
	  // send event from callback to listener
	  if (owner.listener != null) {
		  owner.listener.onAction();
	  }
  }
  
}
