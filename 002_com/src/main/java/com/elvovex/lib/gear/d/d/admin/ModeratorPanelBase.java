/*
 * Abstract component type keyed by TYPE, whose subclasses receive a daemon session. The factory
 * chain reached from TYPE builds a ModeratorPanel.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.kit.ui.view.ComponentType;
import com.elvovex.lib.kit.ui.view.ComponentView;
import com.elvovex.lib.kit.ui.view.ViewContext;

public abstract class ModeratorPanelBase extends ComponentView {

	public static final ComponentType TYPE = new ModeratorPanelType();
	
	protected ModeratorPanelBase(ViewContext parent) {
		super(parent);
	}

	public abstract void setUser(DaemonSession user);
	
}
