/*
 * Builds the server reboot dialog. A vertical strip holds an instruction text, a spacer, a
 * passcode field and a weighted filler, and it is framed as the label of an option menu whose only
 * choice is Reboot. The menu's listener is a RebootListener given this panel and the passcode
 * field, so the typed passcode is available to it when the choice is acted on. Painting draws only
 * that menu, and setLayout just keeps the ServiceCall it is given.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.remote.call.ServiceCall;

/**
 * This class shows the admin-options options
 */
public class AdminOptionsPanel extends ConsoleBase {
	
	/**
	 * Built once in the constructor and drawn on every paint call.
	 */
	OptionMenu dialog;
	ServiceCall listener;
	
	public AdminOptionsPanel() {
		this(Environment.DEFAULT);
	}

	public AdminOptionsPanel(ViewCache parent) {
		super(parent);
		
		WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
		layout.addChild(new TextValue(getContext().getTicker(), "Below are your admin-options for the server. [Reboot] will instruct the server to restart. Please enter the passcode to continue."));
		layout.addChild(UiFactory.newCanvasHeight(10));
		final SingleLineEdit passcode = new SingleLineEdit(getContext().getEncoder(), "", 32);
		passcode.setPlaceholder(Messages.translate("EnterPasscode[i18n]: Enter passcode") + "...");
		passcode.setLayer(KerningMode.POPULAR);
		layout.addChild(passcode);
		layout.addWeighted(UiFactory.newCanvas());
		
		dialog = new OptionMenu(getContext().getFontMetrics(), Messages.translate("ServerReboot[i18n]: Server Reboot"), new CharSequence[]{Messages.translate("Reboot[i18n]: Reboot")});
		dialog.setLabel(UiFactory.newGrid(layout, 400, 200));
		dialog.setListener(new RebootListener(this, passcode));
	}

	@Override
	public void paint(Widget parent, int x, int y) {
		parent.draw(dialog);
	}

	@Override
	public void setLayout(ServiceCall listener) {
		this.listener = listener;
	}

}
