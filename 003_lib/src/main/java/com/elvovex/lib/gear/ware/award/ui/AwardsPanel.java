/*
 * Wrapper that forwards session, entries and clear to an AwardView and reports that view as its
 * context. The no-argument constructor resolves AwardView.TYPE from the default environment.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public class AwardsPanel extends DelegatingView {
	
	public AwardsPanel() {
		this((AwardView) com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(AwardView.TYPE));
	}
	
	public AwardsPanel(AwardView view) {
		super(view);
	}
	
	public AwardView getView() {
		return (AwardView) super.getContext();
	}
	
	/**
	 * Only sets the session. Call it before setEntry, because AwardListView passes the session to
	 * each new row at the moment the row is created.
	 */
	public void setWare(Session session) {
		this.getView().setSession(session);
	}
	
	public void setEntry(Award entry) {
		this.getView().setEntry(entry);
	}
	
	/**
	 * Empties the wrapped view. AwardsView calls this on every new session so old rows do not
	 * remain.
	 */
	public void clear() {
		this.getView().clear();
	}

	@Override
	public ViewHost getContext() {
		return this.getView();
	}

}
