/*
 * Finishes a BaseState switch, either as the navigator's transition listener or called directly.
 * It detaches itself, shows and then drops the pending screen, and calls onCreated. Last, it
 * clears BaseState.fading under fadeLock so a later switch may start its own transition.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.a.b.a.a.a.layout.TransitionListener;

/**
 * Shows the pending screen when the fade is finished.
 */
class FadeDoneListener implements TransitionListener {
	
	FadeDoneListener(BaseState state) {
		this.state = state;
	}
	
	final BaseState state;
	
	@Override
	public void onChange(boolean animating) {
		Gui.getNavigator().setTransitionListener(null);
		Gui.getNavigator().show(state.pendingScreen);
		state.pendingScreen = null;
		state.onCreated();
		Log.debug("Created/DONE " + state.getClass().getName());
		Log.debug(AppHost.getRenderer().getStatus());
		synchronized (BaseState.fadeLock) {
			BaseState.fading = false;
		}
	}
	
}
