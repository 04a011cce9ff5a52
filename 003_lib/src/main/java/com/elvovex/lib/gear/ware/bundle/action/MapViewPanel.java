/*
 * Wraps a resolved WarePresenter and populates it with one map and mode. The presenter's view,
 * play and remove events reach a settable callback through MapViewRelay.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Panel showing a map, relaying view, play and remove events to its callback.
 */
public class MapViewPanel extends DelegatingView {

	/**
	 * Package-visible so MapViewRelay can read it on each event; while it is null, events are
	 * dropped.
	 */
	WareObserver callback;
	private PackHandle map;

	public MapViewPanel(Session session, PackHandle map, WareMode mode) {
		this((WarePresenter) DelegatingView.DEFAULT.resolve(WarePresenter.FACTORY), session, map, mode);
	}

	public MapViewPanel(WarePresenter view, Session session, PackHandle map, WareMode mode) {
		super(view);
		// The relay and the session are set before setMap, so the presenter has both when it is
		// populated.
		view.setListener(new MapViewRelay(this));
		view.setSession(session);

		// set resolved map...
		setMap(map, mode);
	}

	public PackHandle getMap() {
		return map;
	}


	public void setMap(PackHandle map, WareMode mode) {
		this.map = map;

		// show content panel...
		getPanel().populate(map, mode);
	}


	public MapViewPanel setCallback(WareObserver callback) {
		this.callback = callback;
		return this;
	}


	public WarePresenter getPanel() {
		return (WarePresenter) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
