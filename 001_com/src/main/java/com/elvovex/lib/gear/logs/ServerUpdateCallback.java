/*
 * First step of the poll started by ServerUpdateTask: a received BootInfo goes on to the config's
 * API check, which ends in ServerStatusUpdater. On failure, every value row shows a dash and
 * lastUpdate is moved 10,000 past the current time. Without that reset, the task's Long.MAX_VALUE
 * hold would block all later polls.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.app.BootInfo;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;

class ServerUpdateCallback extends ThreadSafeCallback {

	final ServerUpdateTask updateTask;

	ServerUpdateCallback(ServerUpdateTask updateTask) {
		this.updateTask = updateTask;
	}
	
	public void onServerInfo(BootInfo info) {
		updateTask.panel.config.checkApi(new ServerStatusUpdater(this, info));
	}

	@Override
	public void onFail(Exception e) {
		Log.warn("Error updating server data.", e);

		updateTask.panel.vValue.setText("-");
		updateTask.panel.xValue.setText("-");
		updateTask.panel.upValue.setText("-");
		updateTask.panel.infoValue.setText("-");
		updateTask.panel.edtValue.setText("-");
		updateTask.panel.rValue.setText("-");
		updateTask.panel.cpuValue.setText("-");
		updateTask.panel.dValue.setText("-");
		updateTask.panel.raidValue.setText("-");
		
		// reset for the next try...
		updateTask.panel.lastUpdate = BootController.systemInfo.getTime() + 10 * 1000;
	}

	@Override
	public void onSucceed(Object obj) {
		onServerInfo((BootInfo)obj);
	}
	
	
}
