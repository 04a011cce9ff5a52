package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.app.ui.state.ServerStatus;
import com.elvovex.lib.kit.layout.view.ControlSkin;
import com.elvovex.lib.kit.layout.view.SkinType;
import com.elvovex.lib.kit.layout.view.Style;

/**
 * Abstract skin for the status panel; the concrete skin comes from the shared factory below.
 */
public abstract class ServerStatusComponent extends ControlSkin {

	public static final SkinType factory = new ServerStatusComponentFactory();
	
	protected ServerStatusComponent(Style parent) {
		super(parent);
	}

	/**
	 * Subclasses redraw themselves from the given status.
	 */
	public abstract void update(ServerStatus status);

}
