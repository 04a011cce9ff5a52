package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * View wrapper that resolves the tray icon setting from the registry and applies the session to
 * it.
 */
public class TrayIconSetting extends DelegatingView {

	public TrayIconSetting() {
		this((TrayIconSettingBase) DelegatingView.DEFAULT.resolve(TrayIconSettingBase.factory));
	}
	
	public TrayIconSetting(Session session) {
		this((TrayIconSettingBase) DelegatingView.DEFAULT.resolve(TrayIconSettingBase.factory), session);
	}

	public TrayIconSetting(TrayIconSettingBase setting) {
		// Without a session the setting gets null, so its listener holds no session.
		this(setting, null);
	}

	public TrayIconSetting(TrayIconSettingBase setting, Session settings) {
		this(setting, settings, false);
	}
	
	/**
	 * applySettings runs after super so the setting is already attached to this view.
	 */
	public TrayIconSetting(TrayIconSettingBase setting, Session settings, boolean highlighted) {
		super(setting);
		setting.applySettings(settings, highlighted);
	}
	
	public TrayIconSettingBase getSetting() {
		return (TrayIconSettingBase) super.getContext();
	}
	
	/**
	 * Both checks read the boot controller's display facade directly.
	 */
	public static boolean isTrayIconEnabled() {
		return BootController.displayFacade.isDaemonSupported();
	}

	public static boolean isTrayIconSuppressed() {
		return BootController.displayFacade.isDaemonInstalled();
	}
	
	@Override
	public ViewHost getContext() {
		return getSetting();
	}
}
