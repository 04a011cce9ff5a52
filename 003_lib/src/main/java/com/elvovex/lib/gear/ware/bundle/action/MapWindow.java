/*
 * Window around a map panel: it resolves or takes a MapPanelBase, starts its load at once, and
 * turns the panel's events into onChoose calls on a handler.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public class MapWindow extends ViewProvider {

	MapWindowHandler listener;
	
	public MapWindow(Session session, MapMode mode, BundleFilter filter) {
		this((MapPanelBase) DelegatingView.DEFAULT.resolve(MapPanelBase.FACTORY), session, mode, filter);
	}

	public MapWindow(MapPanelBase view, Session session, MapMode mode, BundleFilter filter) {
		super(view);
		view.setListener(new MapWindowRelay(this));
		view.load(session, mode, filter);
	}

	/**
	 * The handler is set after loading has started; events still reach it because MapWindowRelay
	 * reads window.listener only when an event arrives.
	 */
	public static void show(MapWindowHandler listener, Session session, MapMode mode, BundleFilter filter) {
		MapWindow window = new MapWindow(session, mode, filter);
		window.setListener(listener);
		UiFactory.getCurrent().draw(window);
	}
	
	public MapPanelBase getPanel() {
		return (MapPanelBase) super.getPainter();
	}

	public MapWindow setListener(MapWindowHandler listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Returns the same panel as getPanel, typed as a plain Painter.
	 */
	@Override
	public Painter getPainter() {
		return getPanel();
	}
	
}
