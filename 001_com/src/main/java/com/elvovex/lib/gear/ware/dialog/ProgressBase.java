/*
 * Abstract view host for download progress. Its shared key yields ProgressBar views, and
 * subclasses receive the download through setModel.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.download.Download;

public abstract class ProgressBase extends ViewHost {

	public static final ViewKey factory = new ProgressBarFactory();
	
	protected ProgressBase(ViewCache parent) {
		super(parent);
	}

	public abstract void setModel(Download model);

}
