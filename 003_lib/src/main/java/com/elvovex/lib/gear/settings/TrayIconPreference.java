package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public final class TrayIconPreference extends ViewProvider {
	/**
	 * Set once start runs and never reset, so the preference is offered at most once per process.
	 */
	private static boolean initialized = false;
	
	private TrayIconPreference(Session settings) {
		// Resolves the tray icon painter from the registry; the cast assumes the registered
		// factory yields a TrayIconItem.
		this((TrayIconItem) DelegatingView.DEFAULT.resolve(TrayIconItem.factory), settings);
	}
	
	private TrayIconPreference(TrayIconItem item, Session settings) {
		super(item);
		item.resolve(settings);
	}
	
	/**
	 * False after start has run, otherwise true only when the session has a release to show.
	 */
	public static boolean isAvailable(Session settings) {
		if (initialized) {
			return false;
		} else if (settings.getListener().hasWindow()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Marks the flag before building the view, so a later isAvailable returns false even if adding
	 * the provider fails.
	 */
	public static void start(Session settings) {
		// mark as initialized
		initialized = true;
		
		// add tray icon preference
		TrayIconPreference preference = new TrayIconPreference(settings);
		UiFactory.getCurrent().draw(preference);
	}
	
	/**
	 * The painter is the item passed to the constructor, so this cast holds.
	 */
	public TrayIconItem getItem() {
		return (TrayIconItem) super.getPainter();
	}
	
	@Override
	public Painter getPainter() {
		return getItem();
	}
}
