/*
 * Detail view around a ware panel. The constructor routes the panel's events through
 * MapDetailListener and hands the panel the session. update stores the pack, featured flag and
 * rating stats, translates the pack's title and label, then passes everything to showWare. Until
 * update is first called, the getters return null or false.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.gear.rating.model.RatingStats;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/** 
 * The Map Detail Page.
 * 
 */
public class MapDetailPage extends DelegatingView {

	/**
	 * Package visible because MapDetailListener reads it on each event; it may be null.
	 */
	WareSelectionListener listener;
	
	private InstalledPack item;	

	private String title;
	private String description;
	private boolean featured;
	private RatingStats state;

	MapDetailPage(WarePanelBase panel, Session session) {
		super(panel);
		
		// set our page responsible for listener events
		panel.setListener(new MapDetailListener(this));
		
		// resolve the selections
		panel.setSession(session);
	}

	/**
	 * Calls super.getContext, not getContext, because the override below returns getPage and would
	 * recurse otherwise.
	 */
	public WarePanelBase getPage() {
		return (WarePanelBase)super.getContext();
	}

	public MapDetailPage setListener(WareSelectionListener listener) {
		this.listener = listener;
		return this;
	}
	
	public InstalledPack getItem() {
		return item;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public boolean isFeatured() {
		return featured;
	}

	public RatingStats getState21() {
		return state;
	}

	/**
	 * account and day are only passed on to the panel; this page does not keep them.
	 */
	void update(InstalledPack item, boolean featured, Binding account, RatingStats state, RatingEntry day) {
		this.item = item;
		this.featured = featured;
		this.state = state;
		
		// translate title and description
		this.title = Messages.translate(item.getTitle());

		this.description = Messages.translate(item.getLabel());

        // update the edit view		
		getPage().showWare(item, featured, account, state, day);
	}
	
	@Override
	public ViewHost getContext() {
		return getPage();
	}
	
}
