/*
 * A scheduled work item built with a delay passed to ScheduledWork. When run, it hands its action
 * to DataConfig.schedule together with a DelayedTurnCallback made from this task, which holds the
 * text field and canvas.
 */
package com.elrefen.app.ai.runner;

import com.elrefen.app.ai.logic.config.DataConfig;
import com.elvovex.lib.boot.base.task.Action;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.ui.control.TextField;

final class DelayedTurnTask extends ScheduledWork {
	final TextField callback; 
	final ThemedCanvas canvas;
	final Action action;
	
	DelayedTurnTask(long delay, TextField callback, ThemedCanvas canvas, Action action) {
		super(delay);
		this.callback = callback;
		this.canvas = canvas;
		this.action = action;
	}
	
	@Override
	public void run() {
		DataConfig.schedule(new DelayedTurnCallback(this), action);
	}
	
}
