/*
 * Scheduled task that copies ConsoleProgress.text under its mutex. While text exists, it sets the
 * platform name to the text's current string and returns now + 100. Once text is null, it restores
 * the application name and returns -1.
 */
package com.elvovex.lib.core.text.progress.console;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.markup.StyledSequence;

class ConsoleWorker implements Worker {

	final ConsoleProgress progress;
	
	ConsoleWorker(ConsoleProgress progress) {
		this.progress = progress;
	}
	
	@Override
	public long execute(long now) {
		// grab
		StyledSequence current;
		synchronized (progress.mutex) {
			current = progress.text;
		}

		// what to render
		if (current != null) {
			// render
			BootController.getPlaf().setName(current.toString());
			
			// keep going
			return now + 100;
		} else {
			// stop by clearing
			BootController.getPlaf().setName(BootController.systemInfo.getBuildConfig().getAppName());
			
			// stop
			return -1;
		}
	}

}
