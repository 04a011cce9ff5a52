package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.base.net.proxy.ProxyAddress;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.kit.layout.view.Control;
import com.elvovex.lib.kit.layout.view.ControlSkin;

/**
 * Control around a proxy settings skin; forwards skin changes to an optional listener.
 */
public class ProxySettingsComponent extends Control {

	ProxySettingsChangeListener listener;
	
	public ProxySettingsComponent() {
		// Creates the registered skin; the cast fails if a different skin class is registered.
		this((ProxySettingsBase)skins.create(ProxySettingsBase.factory));
	}
	
	public ProxySettingsComponent(ProxySettingsBase settings) {
		// No current or default address is given, so the default row is hidden and fields start
		// empty with HTTP selected.
		this(settings, null, null);
	}
	
	public ProxySettingsComponent(ProxySettingsBase settings, ProxyAddress proxyAddress, ProxyAddress defaultProxyAddress) {
		super(settings);
		
		// set listeners
		settings.setListener(new ProxySettingsForwarder(this));
		
		// set server
		setSettings(proxyAddress, defaultProxyAddress);
	}

	public ProxySettingsBase getProxySettings() {
		return (ProxySettingsBase)super.getSkin();
	}
	
	public ProxySettingsComponent setListener(ProxySettingsChangeListener listener) {
		this.listener = listener;
		// Returns this for chaining; null turns off notifications.
		return this;
	}
	
	public ProxyAddress getProxyAddress() throws CheckedException {
		// Throws CheckedException when the host or port entered is invalid.
		return getProxySettings().getProxyAddress();
	}
	
	public void setSettings(ProxyAddress proxyAddress, ProxyAddress defaultProxyAddress) {
		getProxySettings().setSettings(proxyAddress, defaultProxyAddress);
	}

	@Override
	public ControlSkin getSkin() {
		return getProxySettings();
	}
	
}
