package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.base.layout.view.ViewFactory;
import com.elvovex.lib.base.layout.view.WidgetView;
import com.elvovex.lib.gear.ware.download.Download;

/**
 * Abstract single-download progress view; the factory is shared by its creators.
 */
public abstract class ProgressBase extends WidgetView {

	public static final ViewFactory factory = new ProgressBarFactory();
	
	protected ProgressBase(Skin parent) {
		super(parent);
	}

	public abstract void setModel(Download model);

}
