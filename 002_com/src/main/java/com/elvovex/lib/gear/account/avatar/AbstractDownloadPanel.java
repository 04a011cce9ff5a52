package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Context;
import com.elvovex.lib.base.widget.module.Kind;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Base type for download panels, reached through the shared FACTORY kind.
 */
public abstract class AbstractDownloadPanel extends AbstractPanel {

    /**
     * A single kind shared by all download panels.
     */
    public static final Kind FACTORY = new DownloadPanelType();

	protected AbstractDownloadPanel(Context context, Session session, PanelState state) {
    	super(context, session, state);
	}

	/**
	 * Quiet suppresses the download indicator and the finish message.
	 */
	public abstract void setQuiet(boolean quiet);
	
}
