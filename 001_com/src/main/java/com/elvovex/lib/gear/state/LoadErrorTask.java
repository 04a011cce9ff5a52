/*
 * Invoked after the error dialog for a failed FadeCallback. It asks the LoadState's factory for a
 * fresh state and transitions to it, reaching the LoadState through four parent links.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.dialog.SingleCallback;
import com.elvovex.lib.gear.app.AbstractState;

class LoadErrorTask extends SingleCallback {

	final FadeCallback parent;

	LoadErrorTask(final FadeCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void invoke() {
		AbstractState load = parent.parent.parent.parent.state.factory.createState();
		parent.parent.parent.parent.state.transitionTo(load);
	}

}
