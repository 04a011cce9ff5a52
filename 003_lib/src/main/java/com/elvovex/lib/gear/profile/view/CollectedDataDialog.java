/*
 * Presents a personal-data panel as a dialog for one session. The panel is resolved from the
 * default delegating view unless one is passed in, and a listener is wired to it at construction.
 * launch sets the session on the panel and then draws the dialog.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public class CollectedDataDialog extends ViewProvider {

	/**
	 * Panel actions reach this only while it is non-null.
	 */
	PersonalDataCallback view;
	
	public CollectedDataDialog() {
		this((PersonalDataPanelBase) DelegatingView.DEFAULT.resolve(PersonalDataPanelBase.FACTORY));
	}

	public CollectedDataDialog(PersonalDataPanelBase base) {
		super(base);
		base.setListener(new CollectedDataDialogListener(this));
	}

	public static void launch(Session user) {
		CollectedDataDialog dialog = new CollectedDataDialog();
		dialog.setUser(user);
		UiFactory.getCurrent().draw(dialog);
	}

	public PersonalDataPanelBase getView() {
		return (PersonalDataPanelBase) super.getPainter();
	}
	
	public void setUser(Session user) {
		getView().setSession(user);
	}
	
	@Override
	public Painter getPainter() {
		return getView();
	}
	
}
