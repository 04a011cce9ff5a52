/*
 * Builds the proxy editing form: an explanatory label, a separator, a row with the default
 * checkbox and the type choice, and a row with host and port fields. setSettings loads an address
 * and an optional default. ProxyToggleListener then either locks the fields to that default or
 * unlocks them. Edits to type, host or port are reported to the registered ProxySettingsListener,
 * and getProxyAddress parses the fields back into a ProxyAddress. The field current holds the
 * default and is shared with the toggle listener.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.base.net.proxy.ProxyAddress;
import com.elvovex.lib.boot.base.net.proxy.ProxyType;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.kit.geom.axis.Dimension2;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.kit.layout.view.Style;
import com.elvovex.lib.kit.layout.view.Styles;
import com.elvovex.lib.kit.layout.widget.Widget;
import com.elvovex.lib.kit.layout.widget.basic.control.ChangeListener;
import com.elvovex.lib.kit.layout.widget.basic.control.CheckBox;
import com.elvovex.lib.kit.layout.widget.basic.control.ChoiceBox;
import com.elvovex.lib.kit.layout.widget.basic.control.Label;
import com.elvovex.lib.kit.layout.widget.basic.control.Separator;
import com.elvovex.lib.kit.layout.widget.basic.control.TextField;
import com.elvovex.lib.kit.layout.widget.container.Box;
import com.elvovex.lib.kit.layout.widget.state.Visibility;
import com.elvovex.lib.kit.text.Localizer;

public class ProxySettingsEditor extends ProxySettingsBase {

	private Box container;
	/**
	 * Default address from the last setSettings call. ProxyToggleListener copies it into the
	 * fields while the checkbox is checked.
	 */
	ProxyAddress current;
	private Box defaultRow;
	
	/**
	 * When checked, the toggle listener disables type, host and port and fills them from current;
	 * when unchecked, it re-enables them.
	 */
	CheckBox useCustomCheckbox;
	ChoiceBox typeSelector;
	TextField hostField;
	TextField portField;
	
	/**
	 * Receives change notifications from the type, host and port listeners. Those listeners call
	 * it directly, so it has to be set before the user edits anything.
	 */
	ProxySettingsListener listener;
	
	public ProxySettingsEditor() {
		this(Styles.standard);
	}
	
	public ProxySettingsEditor(Style parent) {
		super(parent);
		
		// container
		container = Components.createVertical(16);
		
		/* text */ {
		    Label text = new Label(getStyle().labelStyle(), Localizer.translate("InputCustomProxySettingsETC[i18n]: Input custom proxy settings if you have trouble connecting normally. This can make your connection much slower."));
		    Widget component = Components.createCenter(Components.createTopLeft(text));
			container.addFill(component);
		}
		
		// separator...
		container.add(new Separator(getStyle().separatorStyle(), Dimension2.HORIZONTAL));

		// default row
		useCustomCheckbox = new CheckBox(getStyle().checkBoxStyle());
		useCustomCheckbox.setChangeListener(new ProxyToggleListener(this));
		Widget labelComponent = Components.createLabel(new Label(getStyle().labelStyle(), " " + Localizer.translate("DefaultProxy[i18n]: Default Proxy")));
		labelComponent = Components.createButton2(labelComponent); 
		labelComponent = Components.createMiddleLeft(labelComponent);
		defaultRow = Components.createHorizontalSpan("..", new Widget[]{useCustomCheckbox, labelComponent});
		
		// type
		typeSelector = new ChoiceBox(getStyle().choiceStyle(), ProxyType.all().length);
		typeSelector.setSelectListener(new ProxyTypeListener(this));
		// Items are added in ProxyType.all() order, so a selected index maps straight back to that
		// array in getProxyAddress.
		for (int i = 0; i < ProxyType.all().length; i++) {
			typeSelector.addItem(ProxyType.all()[i].toString());
		}
		
		// host
		hostField = new TextField(getStyle().textFieldStyle());
		hostField.setHint("<host, e.g. \"203.0.113.51\">");
		hostField.setTextListener(new ProxyHostListener(this));
		
		// port
		portField = new TextField(getStyle().textFieldStyle());
		portField.setHint("<port, e.g. 80>");
		portField.setTextListener(new ProxyPortListener(this));
				
		// vertical layout
		int size = 140;
		container.add(Components.createHorizontalSpan("-.", new Widget[]{defaultRow, Components.createPadded(typeSelector, size)}));
		container.add(Components.createHorizontalSpan("-.", new Widget[]{hostField, Components.createPadded(portField, size)}));
	}

	@Override
	public Widget getWidget() {
		return container;
	}

	@Override
	public void setListener(ProxySettingsListener listener) {
		this.listener = listener;
	}

	/**
	 * Rebuilds the address from the fields. A null host text raises CheckedException, and so does
	 * a port that Integer.parseInt rejects, for example "80a" or an empty field. An empty host
	 * string is passed on as is.
	 */
	@Override
	public ProxyAddress getProxyAddress() throws CheckedException {
		try {
			// host
			String host = hostField.getText();
			if (host == null) {
				throw new CheckedException("HostIsInvalidETC[i18n]: Host is invalid.");
			}
			
			// port
			int port;
			try {
				port = Integer.parseInt(portField.getText());
			} catch (Exception e) {
				throw new CheckedException("PortNumberIsInvalidETC[i18n]: Port number is invalid.");
			}
			
			// setSettings selects by ordinal, so this lookup round-trips only while ordinals match
			// positions in ProxyType.all().
			return ProxyAddress.create(ProxyType.all()[typeSelector.getSelectedIndex()], host, port);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Checks the box only when a default exists and the given address is null or equal to it. It
	 * then loads the given address, or HTTP with empty host and port, and runs the toggle
	 * listener. Example: a null address with a default present ends up showing the default, not
	 * HTTP with empty fields.
	 */
	@Override
	public void setSettings(ProxyAddress proxyAddress, ProxyAddress defaultProxyAddress) {
		// remember the default to restore it when selected...
		current = defaultProxyAddress;
		
		// check what to do with current settings...
		if (defaultProxyAddress != null) {
			// show default...
			defaultRow.setVisibility(Visibility.VISIBLE);
			
			// check if default or custom should be shown...
			if (proxyAddress == null || proxyAddress.equals(defaultProxyAddress)) {
				// use default...
				useCustomCheckbox.setChecked(true);
			} else {
				useCustomCheckbox.setChecked(false);
			}			
		} else {
			// no defaults...
			defaultRow.setVisibility(Visibility.INVISIBLE_GONE);
			// eliminate default...
			useCustomCheckbox.setChecked(false);
		}

		// set values
		if (proxyAddress != null) {
    		typeSelector.setSelectedIndex(proxyAddress.getType().ordinal());
    		hostField.setText(proxyAddress.getHost() != null ? proxyAddress.getHost() : "");
    		// A negative port shows as an empty field: -1 gives "", while 8080 gives "8080".
    		portField.setText(proxyAddress.getPort() >= 0 ? String.valueOf(proxyAddress.getPort()) : "");
		} else {
			typeSelector.setSelectedIndex(ProxyType.HTTP.ordinal());
			hostField.setText("");
			portField.setText("");
		}
		
		// enable/disable other fields...
		((ChangeListener)useCustomCheckbox.getChangeListener()).onChange();
	}
		
}
