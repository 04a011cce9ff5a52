/*
 * Abstract skin for editing a proxy address, registered under the shared key factory. Subclasses
 * take a change listener and load an address plus an optional default. They rebuild the address
 * from input and may throw CheckedException when the input is invalid.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.base.net.proxy.ProxyAddress;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.kit.layout.view.ControlSkin;
import com.elvovex.lib.kit.layout.view.SkinType;
import com.elvovex.lib.kit.layout.view.Style;

public abstract class ProxySettingsBase extends ControlSkin {

	public static final SkinType factory = new ProxySettingsFactory();
	
	protected ProxySettingsBase(Style parent) {
		super(parent);
	}

	public abstract void setListener(ProxySettingsListener listener);

	public abstract ProxyAddress getProxyAddress() throws CheckedException;

	public abstract void setSettings(ProxyAddress proxyAddress, ProxyAddress defaultProxyAddress);
	
}
