package com.elvovex.lib.gear.logs;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/** The ProxyEditorBase provides callback-enabled functionality to abstract
 *  the UI-representation of the proxy editor.
 * 
 */
public abstract class ProxyEditorBase extends Painter {

	/**
	 * The shared view type that environments use to create the concrete proxy editor.
	 */
	public static final ViewKey factory = new ProxyEditorBaseFactory();

	protected ProxyEditorBase(ViewCache environment) {
		super(environment);
	}

	/**
	 * The handler gets the chosen servers on Apply, and is cleared on Cancel or close.
	 */
	public abstract void setHandler(ServerListHandler handler);

	/**
	 * Fills the editor with the given proxy addresses and main servers.
	 */
	public abstract void applyProxy(TweenSettings proxyAdresses, TweenSettings mainServers);

}
