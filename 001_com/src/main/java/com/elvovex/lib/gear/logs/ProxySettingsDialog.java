/*
 * Dialog that hosts a proxy editor skin and passes the editor's set and clear results to a
 * ProxyHandler. The content gets a ProxySettingsDialogForwarder before the addresses are applied.
 * The handler is attached only after construction, so nothing reaches it while the dialog is being
 * filled. The static helpers build the dialog from a Settings object, using the system
 * configuration's proxy as the default. They then attach the handler and show the dialog through
 * the current UI factory.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.kit.device.system.config.SystemConfig;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.kit.layout.view.Control;
import com.elvovex.lib.kit.layout.view.Dialog;
import com.elvovex.lib.kit.layout.view.DialogSkin;

public class ProxySettingsDialog extends Dialog {

	ProxyHandler listener;

	public ProxySettingsDialog(Proxy2 server, Proxy2 defaultServer) {
		this((ProxyEditorBase)Control.skins.create(ProxyEditorBase.factory), server, defaultServer);
	}

	public ProxySettingsDialog(ProxyEditorBase content, Proxy2 server,
			Proxy2 defaultServer) {
		super(content);

		// set listener
		content.setHandler(new ProxySettingsDialogForwarder(this));

		// set server
		content.applyProxy(server, defaultServer);
	}

	public ProxyEditorBase getDialog() {
		return (ProxyEditorBase) super.getDialogSkin();
	}

	public ProxySettingsDialog setListener(ProxyHandler l) {
		this.listener = l;
		return this;
	}

	public static void showDialog(Settings session) {
		ProxySettingsDialog.showDialogWith(new ProxyDelegate(session), session.getProxyAddress(), Proxy2.from(SystemConfig.getInstance().getProxy()));
	}

	public static void showDialogWith(ProxyHandler listener, Proxy2 proxyAddress, Proxy2 defaultProxyAddress) {
		ProxySettingsDialog d = new ProxySettingsDialog(proxyAddress, defaultProxyAddress);
		d.setListener(listener);
		UiFactory.getCurrent().show(d);
	}

	/**
	 * Uses the session's main view as the Settings source.
	 */
	public static void showDialog(Session session) {
		ProxySettingsDialog.showDialog(session.getMainView());
	}

	@Override
	public DialogSkin getDialogSkin() {
		return this.getDialog();
	}

}
