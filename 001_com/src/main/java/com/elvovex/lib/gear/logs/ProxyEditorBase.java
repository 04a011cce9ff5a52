package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.core.net.address.ServerList;
import com.elvovex.lib.core.gui.mvc.DialogView;
import com.elvovex.lib.core.gui.mvc.Environment;
import com.elvovex.lib.core.gui.mvc.ViewType;

/** The ProxyEditorBase provides callback-enabled functionality to abstract
 *  the UI-representation of the proxy editor.
 * 
 */
public abstract class ProxyEditorBase extends DialogView {

	/**
	 * The shared view type that environments use to create the concrete proxy editor.
	 */
	public static final ViewType factory = new ProxyEditorBaseFactory();

	protected ProxyEditorBase(Environment environment) {
		super(environment);
	}

	/**
	 * The handler gets the chosen servers on Apply, and is cleared on Cancel or close.
	 */
	public abstract void setHandler(ServerListHandler handler);

	/**
	 * Fills the editor with the given proxy addresses and main servers.
	 */
	public abstract void applyProxy(ServerList proxyAdresses, ServerList mainServers);

}
