package com.brineno.app.mapdownload;

import com.brineno.app.bundle.ModuleLoader;
import com.elvovex.lib.base.gui.ProgressDialog;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.core.io.Executor;

/**
 * Loads the chosen pack's module after the delay and reports back through MapLoadCallback, which
 * closes the dialog.
 */
class LoadingDelayTask extends DelayedAction {

	final ProgressDialog loadingDialog;
	
	final LoadingTask parent;
	
	LoadingDelayTask(LoadingTask parent, long delayMillis, ProgressDialog loadingDialog) {
		super(delayMillis);
		this.loadingDialog = loadingDialog;
		this.parent = parent;
	}

	@Override
	public void run() {
		// The pack's store file is passed as the executor for the load.
		ModuleLoader.getInstance().loadModule((Callback)new MapLoadCallback(this), (Executor)parent.campaignData.getStoreFile());
	}
	
}
