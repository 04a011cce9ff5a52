/*
 * Adapts a login result to a Controllable: success calls start on the wrapped handler, failure
 * calls its onReset.
 */
package com.elvovex.lib.gear.settings;

class ListenerBridge implements LoginResult {

	final Controllable handler;
	final LazyPanelHolder owner;

	ListenerBridge(LazyPanelHolder owner, Controllable handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void onSuccess() {
		handler.start();
	}

	@Override
	public void onFailure() {
		handler.onReset();
	}

}
