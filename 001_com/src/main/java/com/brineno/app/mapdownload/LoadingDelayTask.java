/*
 * Scheduled work that, once its delay passes, asks the module loader to load the picked pack's
 * module. A MapLoadCallback reports back through the dialog held here.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.bundle.ModuleLoader;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class LoadingDelayTask extends ScheduledWork {

	final OptionMenu loadingDialog;
	
	final LoadingTask parent;
	
	LoadingDelayTask(LoadingTask parent, long delayMillis, OptionMenu loadingDialog) {
		super(delayMillis);
		this.loadingDialog = loadingDialog;
		this.parent = parent;
	}

	@Override
	public void run() {
		// The module key comes from the pack chosen in the list, reached through the LoadingTask
		// parent.
		ModuleLoader.getInstance().loadModule((Callback)new MapLoadCallback(this), parent.campaignData.getKey());
	}
	
}
