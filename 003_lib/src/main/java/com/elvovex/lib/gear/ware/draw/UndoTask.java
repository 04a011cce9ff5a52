/*
 * Runs an undo after the delay given to ScheduledWork: it steps the controller's history back and
 * refreshes the progress text built by DrawController.undo.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.TextBlock;

class UndoTask extends ScheduledWork {
	final TextBlock progress;
	final DrawController controller;
	
	UndoTask(DrawController controller, long delay, TextBlock progress)
	{
		super(delay);
		this.controller = controller;
		this.progress = progress;
	}
	
	@Override
	public void run()
	{
		this.controller.history.undo();
		this.progress.refresh();
	}
}
