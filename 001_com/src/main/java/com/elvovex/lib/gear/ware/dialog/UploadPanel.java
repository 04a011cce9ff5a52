/*
 * Abstract upload panel. Implementations take an upload listener and are initialised with a
 * session, category, source and maximum file size, and FACTORY is the panel's lookup key.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.base.ui.panel.PanelType;
import com.elvovex.lib.gear.daemon.Session;

public abstract class UploadPanel extends LongCallback {

	public static final PanelType FACTORY = new UploadPanelFactory();
	
	protected UploadPanel(ViewCache baseFactory) {
		super(baseFactory);
	}

	public abstract void setUploadListener(UploadPanelListener listener);

	public abstract void init(Session session, MapCategory category, MapSource source, long maxFileSize);

}
