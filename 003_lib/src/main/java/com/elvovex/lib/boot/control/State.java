package com.elvovex.lib.boot.control;

/**
 * A screen-like unit inside a StateStack; the stack sets its stack field when the state is added.
 */
public abstract class State {
	
	StateStack stack;
	
	final void setStack(StateStack stack) {
		this.stack = stack;
	}
	
	protected StateStack getStack() {
		return stack;
	}
	
	// public methods to indicate user interaction
	
	public final void push(State state) {
		// start a new state and add to this stack.
		if (BootController.systemInfo.isUiThread()) {
			stack.addState(state);
		} else {
			BootController.systemInfo.schedule(new PushStateTask(this, state));
		}
	}
	
	/**
	 * Despite its name, this keeps the top state and removes every state below it.
	 */
	public final void popToBase() {
		// pop to the base
		if (BootController.systemInfo.isUiThread()) {
			stack.removeBelowTop();
		} else {
			BootController.systemInfo.schedule(new ClearStackTask(this));
		}
	}
	
	// abstract methods to be called by the controller
	
	public abstract void onPause();
	
	public abstract void onResume();
	
	public abstract void onHide();
	
	public abstract void onSuspend();
	
	public abstract void onStop();
	
}
