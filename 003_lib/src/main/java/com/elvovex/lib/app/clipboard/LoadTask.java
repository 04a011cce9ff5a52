/*
 * Scheduled job that starts the loader with a LoadCallback once its delay has passed; it carries
 * the dialog that the callback later refills.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class LoadTask extends ScheduledWork {

	final DocumentLoader loader;
	final StackGroup dialog;
	
	LoadTask(long delay, DocumentLoader loader, StackGroup dialog) {
		super(delay);

		this.loader = loader;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		loader.load(new LoadCallback(this));
	}
	
}
