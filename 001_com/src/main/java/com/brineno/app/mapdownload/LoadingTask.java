/*
 * First step of loading a picked pack. When it completes, it opens a progress dialog and schedules
 * a LoadingDelayTask 500 ms later to do the actual load.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class LoadingTask extends ThreadSafeTask {

	/**
	 * Not read here. MapLoadCallback reads it, and the progress field below, and passes both
	 * unchanged to onMapSelected.
	 */
	final PackHandle campaignData;
	final ByteValue progress;
		
	/**
	 * MapLoadCallback reaches the controller through this link as parent.parent.parent.listener.
	 */
	final AvailableMapsListener parent;
	
	LoadingTask(AvailableMapsListener parent, PackHandle campaignData, ByteValue progress) {
		this.parent = parent;
		this.campaignData = campaignData;
		this.progress = progress;
	}
	
	@Override
	public void onComplete() {
		// show loading dialog
		final OptionMenu loadingDialog = Alerts.showProgress(Messages.translate("loading[i18n]: loading") + "...");
		
		// delay load a bit
		BootController.systemInfo.schedule(new LoadingDelayTask(this, 500, loadingDialog));
	}
	
}
