/*
 * Wraps a bundle upload panel as a viewable dialog. The constructor gives the panel its listener,
 * session and bundle, and the static show methods build the dialog, attach a callback and draw it.
 * Panel actions come back through a BundleUploadDialogListener, which forwards them to whatever
 * callback is set at that moment.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public class BundleUploadDialog extends ViewProvider {

	BundleUploadDialogCallback listener;
	
	public BundleUploadDialog(Session session, PackHandle bundle, boolean mine) {
		// Resolves the panel implementation from the shared delegating view by the panel base's
		// factory key.
		this((BundleUploadPanelBase)DelegatingView.DEFAULT.resolve(BundleUploadPanelBase.FACTORY), session, bundle, mine);
	}
	
	public BundleUploadDialog(BundleUploadPanelBase panel, Session session, PackHandle bundle, boolean mine) {
		super(panel);
		panel.setListener(new BundleUploadDialogListener(this));
		panel.setMapSource(session);
		update(bundle, mine);
	}

	public static void show(Session session, PackHandle bundle) {
		// The short form passes no callback and mine=false. With BundleUploadPanel as the panel,
		// this leaves only the Upload option visible.
		show(null, session, bundle, false);   
	}

	public static void show(BundleUploadDialogCallback listener, Session session, PackHandle bundle, boolean mine) {
		BundleUploadDialog dialog = new BundleUploadDialog(session, bundle, mine);
		// The callback is attached after construction. Until it is set, forwarded events find null
		// and are ignored.
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}

	public BundleUploadPanelBase getPanel() {
		return (BundleUploadPanelBase)super.getPainter();
	}

	public BundleUploadDialog setListener(BundleUploadDialogCallback listener) {
		this.listener = listener;
		return this;
	}

	public void update(PackHandle bundle, boolean mine) {
		getPanel().updateBundle(bundle, mine);
	}
	
	@Override
	public Painter getPainter() {
		return getPanel();
	}

}
