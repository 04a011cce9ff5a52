/*
 * Dialog that holds a pending maps panel. The constructor sets the panel's callback to an
 * UploadDialogListener and initialises it with the session, category and source, and show builds
 * the dialog, attaches a callback and displays it.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.panel.DialogPanel;
import com.elvovex.lib.base.ui.panel.ModelDialog;
import com.elvovex.lib.base.ui.panel.PanelRegistry;
import com.elvovex.lib.gear.daemon.Session;

public class UploadDialog extends ModelDialog {

	UploadDialogCallback listener;

	public UploadDialog(Session session, MapCategory category, MapSource source) {
		// Looks the panel up in the shared panel registry by the base class's FACTORY key.
		this((PendingMapsPanelBase)PanelRegistry.INSTANCE.get(PendingMapsPanelBase.FACTORY), session, category, source);
	}

	public UploadDialog(PendingMapsPanelBase panel, Session session, MapCategory category, MapSource source) {
		super(panel);
		panel.setListener(new UploadDialogListener(this));
		panel.init(session, category, source);
	}

	public static void show(UploadDialogCallback listener, Session session, MapCategory category, MapSource source) {
		UploadDialog dialog = new UploadDialog(session, category, source);
		dialog.setListener(listener);
		Components.getContext().show(dialog);
	}

	public PendingMapsPanelBase getPanel() {
		// Casts the content held by the base dialog, which the constructor supplied, back to the
		// panel type.
		return (PendingMapsPanelBase)super.getContent();
	}
	
	public UploadDialog setListener(UploadDialogCallback listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public DialogPanel getContent() {
		return getPanel();
	}

}
