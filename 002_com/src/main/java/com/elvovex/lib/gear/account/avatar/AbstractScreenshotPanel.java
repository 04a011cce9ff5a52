package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Context;
import com.elvovex.lib.base.widget.module.Kind;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Base type for screenshot panels, created through FACTORY.
 */
public abstract class AbstractScreenshotPanel extends AbstractPanel {

    /**
     * A single kind shared by all screenshot panels.
     */
    public static final Kind FACTORY = new ScreenshotPanelType();

	protected AbstractScreenshotPanel(Context context, Session session, PanelState state) {
    	super(context, session, state);
	}    	

}
