package com.brineno.app.mapdownload;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.base.gui.Dialogs;
import com.elvovex.lib.base.gui.ProgressDialog;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.core.AppContext;
import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.gear.ware.pack.PackHandle;

/**
 * Runs on the main thread because it opens a dialog; the delayed step reads the pack and progress
 * it keeps.
 */
class LoadingTask extends MainThreadSimpleCallback {

	final PackHandle campaignData;
	final ByteValue progress;
		
	final AvailableMapsListener parent;
	
	LoadingTask(AvailableMapsListener parent, PackHandle campaignData, ByteValue progress) {
		this.parent = parent;
		this.campaignData = campaignData;
		this.progress = progress;
	}
	
	/**
	 * Shows the loading dialog first, then schedules the load half a second later so the dialog
	 * can appear before work begins.
	 */
	@Override
	public void doDone() {
		// show loading dialog
		final ProgressDialog loadingDialog = Dialogs.showLoading((CharSequence)(Messages.translate("loading[i18n]: loading") + "..."));
		
		// delay load a bit
		AppContext.scheduler.schedule(new LoadingDelayTask(this, 500, loadingDialog));
	}
	
}
