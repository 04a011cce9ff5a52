/*
 * Shows the review page for an uploaded bundle as a dialog and relays its outcome. The constructor
 * wires a BundleInspectListener into the page, then gives it the pack cache and the bundle. show
 * builds the dialog, sets the listener and draws it through the current UiFactory. The listener is
 * read only when the page reports, so setting it after construction is enough.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * Dialog with the admin actions for an uploaded bundle.
 */
public class BundleInspectDialog extends com.elvovex.lib.ui.view.ViewProvider {

	CompletionListener listener;
	
	public BundleInspectDialog(PackCache display, com.elvovex.lib.gear.ware.download.InstalledPack bundle) {
		// Resolves the page registered under ReviewPageBase.FACTORY and casts it.
		this((ReviewPageBase) com.elvovex.lib.ui.view.DelegatingView.DEFAULT.resolve(ReviewPageBase.FACTORY), display, bundle);
	}

	public BundleInspectDialog(ReviewPageBase panel, PackCache display, com.elvovex.lib.gear.ware.download.InstalledPack bundle) {
		super(panel);

		panel.setListener(new BundleInspectListener(this));
		getView().setService(display);
		setBundle(bundle);
	}
	
	public static void show(CompletionListener listener, PackCache display, com.elvovex.lib.gear.ware.download.InstalledPack bundle) {
		BundleInspectDialog dialog = new BundleInspectDialog(display, bundle);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}
	
	public ReviewPageBase getView() {
		return (ReviewPageBase)super.getPainter();
	}
	
	public BundleInspectDialog setListener(CompletionListener listener) {
		this.listener = listener;
		return this;
	}
	
	public void setBundle(com.elvovex.lib.gear.ware.download.InstalledPack bundle) {
		getView().setItem(bundle);
	}
	
	@Override
	public com.elvovex.lib.ui.view.Painter getPainter() {
		return getView();
	}
	
}
