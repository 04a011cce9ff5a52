package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Abstract bundle upload panel resolved through FACTORY (BundleUploadPanel is the implementation).
 * Written from its callers BundleUploadDialog and BundleUploadPanel, as PendingMapsPanelBase.
 */
public abstract class BundleUploadPanelBase extends Painter {

	public static final ViewKey FACTORY = new BundleUploadPanelType();

	protected BundleUploadPanelBase(ViewCache factory) {
		super(factory);
	}

	public abstract void setListener(BundleUploadListener listener);

	/** The session the upload actions run with; set before updateBundle. */
	public abstract void setMapSource(Session mapSource);

	/** Shows the given bundle; mine decides which option buttons are shown. */
	public abstract void updateBundle(PackHandle bundle, boolean mine);

}
