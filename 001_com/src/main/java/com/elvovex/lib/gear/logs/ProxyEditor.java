/*
 * Builds a proxy editor dialog: a column holding a proxy settings component, wrapped in an option
 * dialog with Apply and Cancel. Edits in the component reach ProxyEditorInitListener, which
 * highlights Apply. Choosing an option goes to ProxyEditorActionListener, which reads the
 * component's address and hands it to the handler. setHandler must be called before the user picks
 * an option, because both option paths call the handler.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.core.net.address.ServerList;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.gui.mvc.Defaults;
import com.elvovex.lib.core.gui.mvc.Environment;
import com.elvovex.lib.core.gui.widget.Display;
import com.elvovex.lib.core.gui.widget.container.Panel;
import com.elvovex.lib.core.gui.widget.dialog.OptionDialog;
import com.elvovex.lib.core.text.Localizer;

/** The ProxyEditor is a dialog-based editor that will allow
 *  control over the servers to use.
 * 
 */
public class ProxyEditor extends ProxyEditorBase {

	OptionDialog dialog;
	ProxySettingsComponent proxyPanel;

	ServerListHandler handler;

	public ProxyEditor() {
		this(Defaults.ENVIRONMENT);
	}

	public ProxyEditor(Environment environment) {
		super(environment);
		Panel panel = Components.createColumn(4);
		// The settings view is resolved through ProxySettingsBase.factory and cast, so that key
		// must yield a ProxySettingsBase.
		proxyPanel = new ProxySettingsComponent((ProxySettingsBase)create(ProxySettingsBase.factory));
		proxyPanel.setListener(new ProxyEditorInitListener(this));
		panel.addBottom(proxyPanel);
		dialog = new OptionDialog(getSkin().getDialogStyle());
		dialog.setTitle(Localizer.translate("ProxyEditor[i18n]: Proxy Editor"));
		dialog.setContent(Components.createSized(panel, 420, 190));
		// Option order fixes the indexes: Apply is 0 and Cancel is 1, and both listeners rely on
		// this.
		dialog.setOptions(new CharSequence[] { Localizer.translate("Apply[i18n]: Apply"), Localizer.translate("Cancel[i18n]: Cancel")});
		dialog.setListener(new ProxyEditorActionListener(this));
	}

	@Override
	public void render(Display visitor, int width, int height) {
		visitor.show(dialog);
	}

	@Override
	public void setHandler(ServerListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void applyProxy(ServerList addresses, ServerList mainServers) {
		proxyPanel.setSettings(addresses, mainServers);
	}

}
