package com.elvovex.lib.gear.state;

import com.elvovex.lib.dialog.AlertCallback;

class FadeErrorTask extends AlertCallback {

	final FadeInTask parent;

	FadeErrorTask(final FadeInTask parent) {
		this.parent = parent;
	}
	
	/**
	 * After a fade error, a fresh factory state is set, the same way as after a load error.
	 */
	@Override
	public void onResult() {
		AppState load = parent.parent.parent.state.factory.createState();
		parent.parent.parent.state.setState(load);
	}

}
