/*
 * Abstract base for screenshot panels; its shared FACTORY key is the one ScreenshotPanelContainer
 * asks PanelFactory to build from.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class AbstractScreenshotPanel extends AbstractPanel {

    public static final ViewKey FACTORY = new ScreenshotPanelType();

	protected AbstractScreenshotPanel(ViewCache context, Session session, PanelState state) {
    	super(context, session, state);
	}    	

}
