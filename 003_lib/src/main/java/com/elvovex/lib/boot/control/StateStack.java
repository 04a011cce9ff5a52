/*
 * Holds states in order, bottom at index 0 and top at the end, and forwards its own lifecycle to
 * them: initialize pauses all and marks PAUSED, unmute resumes the top and marks RUNNING, mute
 * suspends the top, update hides it, and shutdown stops all and clears the run mode.
 */
package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;

public abstract class StateStack extends LifecycleBase {
	
	/**
	 * Null before initialize and after shutdown; while null, added or removed states get no
	 * callbacks.
	 */
	private RunState state = null;
	private final ObjectList states = new ObjectList(4);
	
	public StateStack() {
	}
	
	final void removeBelowTop() {
		// E.g. [A, B, C]: A then B are removed and stopped, leaving C.
		while (states.size >= 2) {
			// next state
			State next = (State) states.remove(0);
			
			// notify
			if (state != null) {
				next.onStop();
			}
		}
	}
	
	final void addState(State state) {
		// do we have something on the stack?
		if (states.size >= 1) {
			// Only a running stack suspends the top it is about to cover.
			if (this.state == RunState.RUNNING) {
				// suspend.
				((State) states.get(states.size - 1)).onSuspend();
			}
		}
		
		// add to the stack
		states.add(state);
		state.setStack(this);
		
		// init state?
		if (this.state != null) {
			// Brings the new state to the stack's run mode: PAUSED sends onPause, RUNNING sends
			// onPause then onResume.
			switch (this.state) {
			case RUNNING: 
				state.onPause();
				state.onResume();
				break;
			case PAUSED:
				state.onPause();
				break;
			default:
				Log.error("State not implemented: " + this.state);
			}
		}
	}
	
	protected abstract void onStatePopped(State state);
	
	@Override
	protected final void onInitialize() {
		// The bottom state, or null when empty, goes to onStatePopped after clearing.
		State state = states.size > 0 ? (State) states.get(0) : null;
		
		// clear stack
		states.clear();
		
		// notify popped
		onStatePopped(state);
	}
	
	public final void push(State state) {
		addState(state);
	}
	
	public final State peek() {
		int size = states.size;
		return size >= 1 ? (State) states.get(size - 1) : null;
	}
	
	@Override
	public final void initialize() {
		super.initialize();
		
		// pause
		for (int i = 0; i < states.size; i++) {
			State s = (State) states.get(i);
			s.onPause();
		}
		state = RunState.PAUSED;
	}
	
	@Override
	public void unmute() {
		super.unmute();
		
		// resume
		int size = states.size;
		if (size >= 1) {
			State s = (State) states.get(size - 1);
			s.onResume();
		}
		state = RunState.RUNNING;
	}
	
	@Override
	public void update() {
		// hide
		int size = states.size;
		if (size >= 1) {
			State s = (State) states.get(size - 1);
			s.onHide();
		}
	}

	@Override
	public void mute() {
		super.mute();
		
		// suspend
		int size = states.size;
		if (size >= 1) {
			State state = (State) states.get(size - 1);
			state.onSuspend();
		}
		this.state = RunState.PAUSED;
	}
	
	@Override
	public void shutdown() {
		// stop
		for (int i = 0; i < states.size; i++) {
			State s = (State) states.get(i);
			s.onStop();
		}
		state = null;
		
		// clear states except for base
		while (states.size > 1) {
			states.remove(0);
		}
		
		super.shutdown();
	}
	
}
