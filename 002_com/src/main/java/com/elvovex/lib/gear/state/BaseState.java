package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.host.AppScreen;
import com.elvovex.lib.boot.host.AppState;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.core.gui.widget.base.Element;
import com.elvovex.lib.a.b.a.a.a.layout.TransitionListener;

/**
 * Provides the basic functionality for introduction of a state.
 *
 */
public abstract class BaseState extends AppScreen {

	protected BaseState() {
		// Read once at construction, so a later settings change does not affect a state that
		// already exists.
		this.cacheEnabled = GameContext.getCurrent().getSettings().isCacheEnabled();
	}
	
	public final GameState getGameState() {
		return (GameState) super.getScreen();
	}
	
	/**
	 * Implement to create the state's screen.
	 */
	protected abstract Element createScreen();
	
	private TransitionListener fadeListener = new FadeDoneListener(this);
	private boolean cacheEnabled;
	Element pendingScreen = null;

	/**
	 * Shared by all states: true from the start of a transition until FadeDoneListener clears it;
	 * guarded by fadeLock.
	 */
	static boolean fading = false;
	static final Object fadeLock = new Object();

	@Override
	public final void onEnter() {
		// create & init next state
		pendingScreen = createScreen();
		Log.debug("Creating ... " + getClass().getName());
		if (cacheEnabled) pendingScreen = Gui.withCache(pendingScreen);
		
		// check if we have a transition
		if (Gui.getNavigator().getTransition() != null) {
			// we have a transition -> set navigator to listen
			boolean newFading;
			// The test and the set must happen under one lock, so that two states entering
			// together cannot both start a transition.
			synchronized (fadeLock) {
				if (fading) {
					newFading = true;
				} else {
					newFading = false;
					fading = true;
				}
			}
			// A fade is already running: drop its listener and screen and show this state at once,
			// instead of chaining a second transition.
			if (newFading) {
				// recover from a transition conflict
				Log.info("Fading next state too quickly (bug?).", new LocalizedException("Premature fade."));
				// Clearing the listener first keeps the old fade from calling onChange after this
				// state has been shown.
				Gui.getNavigator().setTransitionListener(null);
				Gui.getNavigator().setScreen(null);
				fadeListener.onChange(false);
			} else {
				Gui.getNavigator().setTransitionListener(fadeListener);
				Gui.getNavigator().start();
			}
		} else {
			// simply mimic the listener
			fadeListener.onChange(false);
		}
		Log.debug("Created/INIT " + getClass().getName());
	}
	
	@Override
	public AppState getScreen() {
		return getGameState();
	}
	
}
