package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.DownloadManager;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract progress view; factory is the key its concrete panel factory is registered and resolved
 * under.
 */
public abstract class ProgressPanelBase extends ViewHost {
	
	public static final ViewKey factory = new ProgressPanelType();  

	// ---------------------------------------------------------

	protected ProgressPanelBase(ViewCache cache) {
		super(cache);
	}
	
	// ---------------------------------------------------------
	
	/**
	 * Changes the state of this view to the given state.
	 * @param progress the progress
	 */
	public abstract void setProgress(DownloadManager progress);

}
