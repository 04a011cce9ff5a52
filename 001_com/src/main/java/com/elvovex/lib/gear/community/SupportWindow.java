package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Shows a Support View on top of all content.
 */
public class SupportWindow extends ViewProvider {

	/**
	 * Creates the window with a new Support View.
	 */	
	public SupportWindow(Session product) {
		// The view comes from the registry, so a registered replacement is used.
		this((SupportViewBase) DelegatingView.DEFAULT.resolve(SupportViewBase.FACTORY), product);
	}
	
	/**
	 * Creates the window with the given View.
	 */
	public SupportWindow(SupportViewBase view, Session product) {
		super(view);
		
		// The session is passed on after the superclass constructor has run, before the window can
		// be shown.
		view.setProduct(product);		
	}
	
	public SupportViewBase getView() {
		return (SupportViewBase) super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return getView();
	}
	
	/**
	 * Convenience to show the ViewProvider on top of the current content.
	 */
	public static void show(Session product) {
		// Builds a new window on every call; repeated calls show more than one.
		SupportWindow window = new SupportWindow(product);
		UiFactory.getCurrent().draw(window);		
	}
	
}
