package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gui.layout.view.AbstractView;
import com.elvovex.lib.gui.layout.view.ViewContext;
import com.elvovex.lib.gui.layout.view.ViewKind;

/**
 * Abstract view bound to a ServerInfo; instances come from the kind registered in FACTORY.
 */
public abstract class PageView extends AbstractView {

	public static final ViewKind FACTORY = new PageViewFactory();

	protected PageView(ViewContext parent) {
		super(parent);
	}
	
    /**
     * Rebinds the view to the given server info.
     */
    public abstract void bind(ServerInfo serverInfo);

}
