/*
 * Wraps a task so that, when an undo completes, the recorder's controller has its selection and
 * ready flag cleared and its state refreshed before the wrapped callback runs.
 */
package com.brineno.app.input;

import com.elvovex.lib.boot.render.task.Task;

class InputCallback extends Task {

	final InputRecorder owner;
	final Task callback;
	
	InputCallback(InputRecorder owner, Task callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void complete() {
		// reset the selection and refresh the state before forwarding
		owner.state.selected = -1;
		owner.state.ready = false;
		owner.state.updateState();
		owner.state.onCreated();
		callback.complete();	
	}
	
}
