/*
 * Wraps a RankEntryContent so that its selection events reach a RankSelectListener. The
 * constructor puts a forwarder on the content and fills the content at once. The listener set
 * later is read by the forwarder on each event.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public class RankEntryComponent extends DelegatingView {

	RankSelectListener listener;

	public RankEntryComponent(RankEntryContent delegate, UserId user, Level level, String levelTitle, RankStanding score, Long version) {
		super(delegate);

		// The forwarder must be installed before any click, because it is the only path from the
		// content back to this component's listener.
		delegate.setListener(new RankEntryEventForwarder(this));
		this.getContent().update(user, level, levelTitle, score, version);
	}

	public RankEntryContent getContent() {
		return (RankEntryContent) super.getContext();
	}

	public RankEntryComponent setListener(RankSelectListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public ViewHost getContext() {
		return getContent();
	}

}
