/*
 * Paints a personal-data button whose label holds a vertical strip with an erase-account dialog in
 * it. The dialog reports confirmation through PersonalDataPanelAdapter, which notifies the
 * listener set here and then refreshes the button. setSession passes the session on to the dialog.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.daemon.Session;

/** The personal data view. */
public class PersonalDataPanel extends PersonalDataPanelBase {

	Button button;
	private EraseAccountDialog eraseDialog;
	/**
	 * PersonalDataPanelAdapter calls this without a null check, so it must be set before the
	 * dialog can confirm.
	 */
	PersonalDataListener listener;
	
	public PersonalDataPanel() {
		this(Environment.DEFAULT);
	}

	public PersonalDataPanel(ViewCache cache) {
		super(cache);
		
		WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
		
		// The dialog's implementation is resolved from the view cache by its factory key before
		// the adapter is attached.
		this.eraseDialog = new EraseAccountDialog((EraseAccountBase) resolve(EraseAccountBase.FACTORY));
		this.eraseDialog.setListener(new PersonalDataPanelAdapter(this));
		layout.addWeighted(eraseDialog);

		// set the content
		this.button = new Button(this.getContext().getLayoutMetrics(), Messages.translate("PersonalData[i18n]: Personal Data"));
		this.button.setLabel(UiFactory.newGrid(layout, 480, 370));
	}
	
	@Override
	public void setListener(PersonalDataListener listener) {
		this.listener = listener;
	}

	@Override
	public void paint(Widget widget, int width, int height) {
		// The button carries the whole layout as its label, so drawing it draws the dialog too.
		widget.draw(this.button);
	}

	@Override
	public void setSession(Session session) {
		// init user
		this.eraseDialog.setUser(session);
	}

}
