/*
 * Scheduled work that rewrites the export message with a percentage for one progress value.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.a.d.numeric.Scale;
import com.elvovex.lib.text.Messages;

class ProgressUpdateTask extends ScheduledWork {
	
	final ExportProgressCallback task;
	final float progress;
	
	ProgressUpdateTask(ExportProgressCallback task, float progress) {
		this.task = task;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		// Multiplying by 100 turns a value such as 0.42 into 42, which Scale.unitHundred formats
		// before the percent sign is appended.
		task.task.progress.setText(Messages.translate("exporting[i18n]: exporting") + "... " + Scale.unitHundred.formatDouble(100 * progress) + "%");
	}
	
}
