/*
 * Abstract widget view for download-manager progress. Its shared factory's creators build
 * TaskProgressBar views, and subclasses receive the manager through setModel.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.base.layout.view.ViewFactory;
import com.elvovex.lib.base.layout.view.WidgetView;
import com.elvovex.lib.gear.ware.download.DownloadManager;

public abstract class TaskProgressBase extends WidgetView {

	public static final ViewFactory factory = new TaskProgressFactory();
	
	protected TaskProgressBase(Skin parent) {
		super(parent);
	}

	public abstract void setModel(DownloadManager model);

}
