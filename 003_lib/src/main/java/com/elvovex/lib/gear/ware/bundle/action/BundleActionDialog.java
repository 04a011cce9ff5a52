/*
 * Decides whether an action that needs a bundle can run at once or must first show a download
 * prompt. Each public show overload builds an optional Binding and funnels into showOrRun. That
 * method asks the session's delegate through handleInput. On true, the callback's onAccept runs
 * immediately and no dialog is made. Otherwise a dialog is built, given the callback and drawn
 * through the current UiFactory. The constructor wires a BundleActionDialogAdapter into the view,
 * so the view's accept and cancel reach the listener field, and it passes the session in before
 * calling setup.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;

/**
 * Dialog shown when a bundle has to be downloaded before the action can continue.
 */
public class BundleActionDialog extends com.elvovex.lib.ui.view.ViewProvider {

	/**
	 * Read by BundleActionDialogAdapter only when the view fires, so it may be set after
	 * construction; while it is null the adapter drops the event.
	 */
	BundleActionCallback listener;
	
	BundleActionDialog(com.elvovex.lib.gear.daemon.Session gear, com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source, com.elvovex.lib.gear.identity.Binding bundleInfo) {
		// Resolves the view registered under DownloadRequiredComponent.FACTORY through the default
		// delegating view and casts it to the component type.
		this((DownloadRequiredComponent) com.elvovex.lib.ui.view.DelegatingView.DEFAULT.resolve(DownloadRequiredComponent.FACTORY), gear, bundle, source, bundleInfo);
	}
	
	BundleActionDialog(final DownloadRequiredComponent view, com.elvovex.lib.gear.daemon.Session gear, com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source, com.elvovex.lib.gear.identity.Binding bundleInfo) {
		super(view);

		// listener
		view.setCallback(new BundleActionDialogAdapter(this));
		// Must come before setup, because DownloadRequiredView.setup subscribes for the bundle
		// information through the stored session.
		view.resolve(gear);
		getView().setup(bundle, source, bundleInfo);
	}
	
	public static void show(BundleActionCallback listener, com.elvovex.lib.gear.daemon.Session gear, com.elvovex.lib.gear.ware.download.PackId bundle) {
		show(listener, gear, bundle, null);
	}

	public static void show(BundleActionCallback listener, com.elvovex.lib.gear.daemon.Session gear, com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source) {
		showOrRun(listener, gear, bundle, source, (com.elvovex.lib.gear.identity.Binding)null);
	}

	public static void show(BundleActionCallback listener, com.elvovex.lib.gear.daemon.Session gear, com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source, com.elvovex.lib.gear.game.GameManager game) {
		com.elvovex.lib.gear.identity.Binding bundleInfo = null;
		// A binding is only taken from a game whose status describes as active; a null or inactive
		// game leaves it null, the same as the overloads without a game.
		if (game != null && game.getStats().getStatus().describe().isActive()) {
			// we are still active
			bundleInfo = game.getRecord();
		}
		showOrRun(listener, gear, bundle, source, bundleInfo);
	}
	
	public static void show(BundleActionCallback listener, com.elvovex.lib.gear.daemon.Session gear, com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source, com.elvovex.lib.gear.identity.Profile profile, com.elvovex.lib.gear.room.RoomKey room) {
		com.elvovex.lib.gear.identity.Binding bundleInfo = null;
		// Same rule as the game overload, but here the binding is built from the room and the
		// profile's owner.
		if (profile != null && profile.getStatus().describe().isActive()) {
			// we are still active
			bundleInfo = com.elvovex.lib.gear.identity.Binding.of(room, profile.getOwner());
		}
		showOrRun(listener, gear, bundle, source, bundleInfo);
	}

	private static void showOrRun(BundleActionCallback listener, com.elvovex.lib.gear.daemon.Session gear, com.elvovex.lib.gear.ware.download.PackId bundle, com.elvovex.lib.core.math.version.SemanticVersion source, com.elvovex.lib.gear.identity.Binding bundleInfo) {
		// When handleInput already returns true, no dialog is created and onAccept runs
		// synchronously on the caller's thread.
		if (gear.getDelegate().handleInput(bundle, source, bundleInfo)) {
			// run
			listener.onAccept();
		} else {
			// show info to load
			BundleActionDialog dialog = new BundleActionDialog(gear, bundle, source, bundleInfo);
			// The adapter reads this field each time the view fires, so setting it after the
			// constructor has wired the view is enough.
			dialog.setListener(listener);
			UiFactory.getCurrent().draw(dialog);
		}
	}
	
	public DownloadRequiredComponent getView() {
		return (DownloadRequiredComponent)super.getPainter();
	}
	
	public BundleActionDialog setListener(BundleActionCallback listener) {
		this.listener = listener;
		return this;
	}
		
	/**
	 * Returns the same object as getView, so the painter and the typed view never differ.
	 */
	@Override
	public com.elvovex.lib.ui.view.Painter getPainter() {
		return getView();
	}
	
}
