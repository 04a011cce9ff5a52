/*
 * Abstract proxy panel contract: it hosts a view, exposes the proxy inputs through setProxy and
 * getProxy, and reports edits to a change listener. FACTORY is the shared key that its factories
 * return.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class ProxySettingsPanelBase extends ViewHost {
	
	public final static ViewKey FACTORY = new ProxyPanelFactoryRoot();

	protected ProxySettingsPanelBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setChangeListener(ProxyChangeListener listener);

	public abstract Proxy2 getProxy() throws FullException;

	public abstract void setProxy(Proxy2 oldProxy, Proxy2 proxy);
	
}
