/*
 * Wraps a proxy settings panel as a delegating view and relays the panel's change events to one
 * optional ProxySettingsChangeListener. The no-argument constructor resolves the panel through the
 * default view registry. The constructor installs a ProxySettingsForwarder before pushing the
 * initial addresses. The listener field is still null at that point, so any change raised by that
 * first push is dropped. Reads and writes of the address go straight to the panel.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

import com.elvovex.lib.gear.proxy.ProxySettingsPanelBase;
public class ProxySettingsComponent extends DelegatingView {

	ProxySettingsChangeListener listener;
	
	public ProxySettingsComponent() {
		this((ProxySettingsPanelBase)DelegatingView.DEFAULT.resolve(ProxySettingsPanelBase.FACTORY));
	}
	
	public ProxySettingsComponent(ProxySettingsPanelBase settings) {
		this(settings, null, null);
	}
	
	public ProxySettingsComponent(ProxySettingsPanelBase settings, Proxy2 proxyAddress, Proxy2 defaultProxyAddress) {
		super(settings);
		
		// set listeners
		settings.setChangeListener(new ProxySettingsForwarder(this));
		
		// set server
		setSettings(proxyAddress, defaultProxyAddress);
	}

	public ProxySettingsPanelBase getProxySettings() {
		return (ProxySettingsPanelBase)super.getContext();
	}
	
	public ProxySettingsComponent setListener(ProxySettingsChangeListener listener) {
		this.listener = listener;
		return this;
	}
	
	public Proxy2 getProxyAddress() throws FullException {
		// Throws FullException when the host or port entered is invalid.
		return getProxySettings().getProxy();
	}
	
	public void setSettings(Proxy2 proxyAddress, Proxy2 defaultProxyAddress) {
		getProxySettings().setProxy(proxyAddress, defaultProxyAddress);
	}

	@Override
	public ViewHost getContext() {
		return getProxySettings();
	}
	
}
