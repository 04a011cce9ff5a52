package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gui.layout.view.AbstractView;
import com.elvovex.lib.gui.layout.view.ViewContext;
import com.elvovex.lib.pipeline.ComponentKey;

/**
 * Abstract view bound to a ServerInfo; null unbinds it.
 */
public abstract class ControlView extends AbstractView {

	public static final ComponentKey FACTORY = new ViewFactory();

	protected ControlView(ViewContext parent) {
		super(parent);
	}
	
    public abstract void bind(ServerInfo content);
    
}
