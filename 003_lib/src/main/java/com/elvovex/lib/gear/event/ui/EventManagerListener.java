package com.elvovex.lib.gear.event.ui;

/**
 * Forwards the schedule panel's refresh request to the event manager's callback.
 */
class EventManagerListener implements RefreshListener {

	final EventManager owner;

	EventManagerListener(EventManager owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		// The callback is read at call time, so a callback set after construction still fires.
		if (owner.listener != null) {
			owner.listener.onComplete();
		}
	}

}
