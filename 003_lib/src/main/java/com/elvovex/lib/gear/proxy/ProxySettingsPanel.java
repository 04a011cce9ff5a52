/*
 * Builds a view that lets the user pick a proxy type, host and port, or keep a default proxy. The
 * constructor lays out an explanatory text and a separator. It then adds a row with the default
 * toggle and the type dropdown, and a row with the host and port fields. Each input reports edits
 * to the change listener. setProxy fills the inputs from stored proxies and syncs the toggle, and
 * getProxy reads the inputs back into a Proxy2.
 */
package com.elvovex.lib.gear.proxy;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.net.connect.ProxyType;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class ProxySettingsPanel extends ProxySettingsPanelBase {

	private WeightedLinearLayout root;
	/**
	 * The default proxy, which ProxyStateUpdater copies into the inputs while the toggle is
	 * checked.
	 */
	Proxy2 currentProxy;
	
	private WeightedLinearLayout defaultRow;
	Toggle defaultCheckBox;
	Dropdown typeSelector;

	SingleLineEdit hostField;
	SingleLineEdit portField;
	
	/**
	 * Must be set through setChangeListener before any input fires, since the field and dropdown
	 * listeners call it directly.
	 */
	ProxyChangeListener changeListener;
	
	public ProxySettingsPanel() {
		this(Environment.DEFAULT);
	}
	
	public ProxySettingsPanel(ViewCache cache) {
		super(cache);
		
		// Width given to the right-hand column of both rows: the type dropdown and the port field.
		final int COLUMN1 = 140;
		
		root = UiFactory.newVerticalStripSized(16);
		root.addWeighted(UiFactory.newCellTopLeft(UiFactory.newFillSpacer(new TextValue(getContext().getTicker(), 
				Messages.translate("InputCustomProxySettingsETC[i18n]: Input custom proxy settings if you have trouble connecting normally. This can make your connection much slower.")))));

		root.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		defaultCheckBox = new Toggle(getContext().getNotifier());
		defaultCheckBox.setListener(new ProxyStateUpdater(this));
		defaultRow = UiFactory.newSpannedRow("..", new Component[]{defaultCheckBox, UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newScrollableFrom(
				new TextValue(getContext().getTicker(), " " + Messages.translate("DefaultProxy[i18n]: Default Proxy")))))});

		// Entries are added in ProxyType.all() order, which getProxy relies on to map the selected
		// index back to a type.
		typeSelector = new Dropdown(getContext().getCursorHandler(), ProxyType.all().length);
		typeSelector.setListener(new ProxyTypeListener(this));
		for (int i = 0; i < ProxyType.all().length; i++) {
			typeSelector.add(ProxyType.all()[i].toString());
		}
		
		hostField = new SingleLineEdit(getContext().getEncoder());
		hostField.setPlaceholder("<host, e.g. \"203.0.113.10\">");
		hostField.setListener(new HostFieldListener(this));
		portField = new SingleLineEdit(getContext().getEncoder());
		portField.setPlaceholder("<port, e.g. 80>");
		portField.setListener(new PortFieldListener(this));
		
		// Both rows put the fixed-width control on the right: the type dropdown beside the default
		// row, and the port field beside the host field.
		root.addChild(UiFactory.newSpannedRow("-.", new Component[]{defaultRow, UiFactory.newScaledBorder(typeSelector, COLUMN1)}));
		root.addChild(UiFactory.newSpannedRow("-.", new Component[]{hostField, UiFactory.newScaledBorder(portField, COLUMN1)}));

	}

	@Override
	public Component getView() {
		return root;
	}

	@Override
	public void setChangeListener(ProxyChangeListener listener) {
		this.changeListener = listener;
	}
	
	@Override
	public Proxy2 getProxy() throws FullException {
		try {
			String host = hostField.getText2();
			// Only a null host is rejected; an empty string passes this check.
			if (host == null) {
				throw new FullException("HostIsInvalidETC[i18n]: Host is invalid.");
			}

			int port;
			try {
				// Any parse failure, e.g. an empty field or "80a", becomes a FullException with
				// the port message. A text like "-1" parses and passes.
				port = Integer.parseInt(portField.getText2());
			} catch (Exception e) {
				throw new FullException("PortNumberIsInvalidETC[i18n]: Port number is invalid.");
			}

			return Proxy2.of(ProxyType.all()[typeSelector.getSelectedIndex()], host, port);
			
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void setProxy(Proxy2 oldProxy, Proxy2 proxy) {
		// After the fields are filled, the toggle listener's onRelease runs directly so enablement
		// matches the toggle. A checked toggle then overwrites the inputs with this proxy.
		this.currentProxy = proxy;

		// Without a default proxy, the toggle row is hidden and unchecked, so the inputs stay
		// editable.
		if (proxy != null) {
			defaultRow.setVisibility(Visibility.VISIBLE);
			// The toggle is checked when there is no old proxy or the old proxy equals the
			// default. For example, old null with a default set gives checked, while an old proxy
			// that differs leaves it unchecked.
			if (oldProxy != null && !oldProxy.equals(proxy)) {
				defaultCheckBox.setChecked(false);
			} else {
				defaultCheckBox.setChecked(true);
			}
		} else {
			defaultRow.setVisibility(Visibility.INVISIBLE_GONE);
			defaultCheckBox.setChecked(false);
		}

		// The inputs show the old proxy when there is one, with a null host or negative port shown
		// as empty text. Otherwise they reset to HTTP with empty fields.
		if (oldProxy != null) {
			typeSelector.setSelectedIndex(oldProxy.getType().ordinal());
			hostField.replaceText(oldProxy.getHost() != null? oldProxy.getHost() : "");
			portField.replaceText(oldProxy.getPort() >= 0 ? String.valueOf(oldProxy.getPort()) : "");
		} else {
			typeSelector.setSelectedIndex(ProxyType.HTTP.ordinal());
			hostField.replaceText("");
			portField.replaceText("");
		}
		
		((ToggleAdapter) defaultCheckBox.getListener()).onRelease();
	}

}
