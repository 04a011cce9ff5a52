/*
 * Wraps a RankDetailBase so that callers deal with RankDetailCallback instead of RankListener. The
 * constructor installs a RankDetailPanelListener, which turns the view's add and remove events
 * into onAdded and onRemoved on whichever callback is set later. All other calls pass through to
 * the wrapped view.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public class RankDetailPanel extends DelegatingView {
	
	RankDetailCallback listener;
	
	private double rating;

	RankDetailPanel() {
		// Resolves the detail view through RankDetailBase.FACTORY from the DEFAULT environment.
		this((RankDetailBase) DEFAULT.resolve(RankDetailBase.FACTORY));
	}

	RankDetailPanel(RankDetailBase component) {
		super(component);
		component.setListener(new RankDetailPanelListener(this));
	}
	
	public RankDetailBase getPanel() {
		return (RankDetailBase) super.getContext();
	}
	
	public RankDetailPanel setListener(RankDetailCallback listener) {
		this.listener = listener;
		return this;
	}

	public UserId getPlayer() {
		return getPanel().getPlayer();
	}

	public void update(Account player, Permissions permissions, Account owner, RankStanding rank, double rating, double probability, boolean enabled, boolean editable, boolean addButton) {
		getPanel().update(player, permissions, owner, rank, rating, probability, enabled, editable, addButton);
		// The rating is cached after forwarding, so getRating returns the last value passed, even
		// when rank was null and the view showed dashes. Before any update it is 0.0.
		this.rating = rating;
	}
	
	public double getRating() {
		return rating;
	}

	public void setContext(UserManager manager) {
		getPanel().setContext(manager);
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
