package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * The proxy settings window of a session: the proxy editor filled with the session's custom proxy;
 * Apply stores the entered proxy in the session's settings and saves them. Written from its caller
 * (the login error dialog that offers the proxy).
 */
public final class EditorWindow implements OptionMenuListener {

	final Settings settings;
	final ProxySettingsPanelBase editor;
	final OptionMenu dialog;

	private EditorWindow(Settings settings) {
		this.settings = settings;
		this.editor = (ProxySettingsPanelBase)DelegatingView.DEFAULT.resolve(ProxySettingsPanelBase.FACTORY);
		// The editor's fields report each key typed to its change listener, which must be set; the
		// window reads the fields on Apply, so a change needs nothing.
		editor.setChangeListener(() -> { });
		// No system default proxy is known here, so the editor shows no default option.
		editor.setProxy(settings.getConnection(), null);
		this.dialog = new OptionMenu(
			editor.getContext().getFontMetrics(),
			MessageType.INQUIRY,
			Messages.translate("Proxy[i18n]: Proxy"),
			new CharSequence[] {
				Messages.translate("Apply[i18n]: Apply"),
				Messages.translate("Cancel[i18n]: Cancel")
			},
			UiFactory.newGrid(editor.getView(), 460, 200)
		);
		dialog.setListener(this);
	}

	/**
	 * Shows the proxy settings of the session.
	 */
	public static void showForDocument(Session session) {
		EditorWindow window = new EditorWindow(session.getCallback());
		UiFactory.getCurrent().draw(window.dialog);
	}

	/**
	 * Shows the proxy settings of the given settings (the settings page's proxy edit button).
	 */
	public static void showFor(Settings settings) {
		EditorWindow window = new EditorWindow(settings);
		UiFactory.getCurrent().draw(window.dialog);
	}

	@Override
	public void onSelect(int option) {
		// option 0 applies, any other one only closes
		if (option == 0) {
			try {
				settings.setConnection(editor.getProxy());
			} catch (FullException e) {
				// The window stays open so the entry can be corrected.
				Alerts.showError(e);
				return;
			}
		}
		dialog.close();
	}

	@Override
	public void onAction() {
		// user canceled (the menu closes itself)
	}

}
