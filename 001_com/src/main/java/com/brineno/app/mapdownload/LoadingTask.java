package com.brineno.app.mapdownload;

import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.base.gui.Dialogs;
import com.elvovex.lib.base.gui.ProgressDialog;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.core.AppContext;
import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.gear.ware.pack.PackHandle;

/**
 * Runs on the main thread because it opens a dialog; the delayed step reads the pack and progress
 * it keeps.
 */
class LoadingTask extends MainThreadSimpleCallback {

	final PackHandle campaignData;
	final Octet progress;
		
	final AvailableMapsListener parent;
	
	LoadingTask(AvailableMapsListener parent, PackHandle campaignData, Octet progress) {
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
		final ProgressDialog loadingDialog = Dialogs.showLoading((CharSequence)(Localizer.get("loading[i18n]: loading") + "..."));
		
		// delay load a bit
		AppContext.scheduler.schedule(new LoadingDelayTask(this, 500, loadingDialog));
	}
	
}
