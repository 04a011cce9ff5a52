package com.elvovex.lib.gear.state;

import com.elvovex.lib.dialog.AlertCallback;

class LoadErrorTask extends AlertCallback {

	final FadeCallback parent;

	LoadErrorTask(final FadeCallback parent) {
		this.parent = parent;
	}
	
	/**
	 * After a load error, a new state is created from the factory and set in place of the current
	 * one.
	 */
	@Override
	public void onResult() {
		AppState load = parent.parent.parent.parent.state.factory.createState();
		parent.parent.parent.parent.state.setState(load);
	}

}
