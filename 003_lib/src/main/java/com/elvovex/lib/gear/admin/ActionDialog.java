package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A generic dialog for the admin panel.
 */
public class ActionDialog extends DelegatingView {

	public ActionDialog(final AdminPanel panel, final Session server) {
		super(panel);
		// The handler must be set before resolve, so the panel already has it when resolving.
		panel.setHandler(new ActionDialogListener(this));
		panel.resolve(server);
	}
	
	public AdminPanel getPanel() {
		return (AdminPanel)super.getContext();
	}
	
	/**
	 * Registers the listener at the dialog.
	 * @param listener The listener to register.
	 * @return Returns this dialog.
	 */
	public ActionDialog setListener(final Action listener) {
		// May be null. ActionDialogListener skips execution in that case.
		this.listener = listener;
		return this;
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.DelegatingView#getContext()
	 */
	@Override
	public ViewHost getContext() {
		return getPanel();
	}

	Action listener;

}
