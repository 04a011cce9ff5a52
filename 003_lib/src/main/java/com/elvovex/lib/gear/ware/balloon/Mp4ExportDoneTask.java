/*
 * Scheduled finish of an MP4 export after the file copy: it refreshes the export's progress text
 * through task.task, and shows an MP4 notice only while GameClient reports a running game.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.app.GameClient;

class Mp4ExportDoneTask extends ScheduledWork {
	
	final ExportProgressCallback task;
	
	Mp4ExportDoneTask(ExportProgressCallback task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.task.progress.refresh();
		if (GameClient.getGame() != null) {
			// show a message if a game is running
			Alerts.showMessage(Messages.translate("MP4Exported[i18n]: MP4 Exported"));
		}
	}
	
}
