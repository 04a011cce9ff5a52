package com.elvovex.lib.gear.state;

import com.elvovex.lib.core.ui.LayoutTask;

class FadeErrorTask extends LayoutTask {

	final FadeInTask parent;

	FadeErrorTask(final FadeInTask parent) {
		this.parent = parent;
	}
	
	/**
	 * After a fade error, a fresh factory state is set, the same way as after a load error.
	 */
	@Override
	public void run() {
		AppState load = parent.parent.parent.state.factory.createState();
		parent.parent.parent.state.setState(load);
	}

}
