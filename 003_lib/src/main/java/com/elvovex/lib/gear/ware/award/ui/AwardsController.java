/*
 * Drives an awards screen for one UserId. setCategory switches the screen to loading and asks the
 * MarkCache for that id's entries over the range 0 to Long.MAX_VALUE. A TributesLoadCallback takes
 * the result and starts the award fetch. The session constructor takes the cache from the session
 * manager's cart.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.order.mark.MarkCache;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class AwardsController extends DelegatingView {
	
	MarkCache service;
	private UserId category;
	
	public AwardsController(AwardsScreenBase view, Session session, UserId category) {
		this(view, session.getManager().getCart(), category);
	}
	
	public AwardsController(AwardsScreenBase view, MarkCache mark, UserId category) {
		super(view);

		this.service = mark;
		setCategory(category);
	}

	public AwardsScreenBase getView() {
		return (AwardsScreenBase)super.getContext();
	}

	public void setCategory(UserId	category) {
		// Reference comparison: passing the same UserId object again does nothing, while an equal
		// but distinct object reloads; since the field starts null, constructing with null loads
		// nothing.
		if (category != this.category) {
			this.category = category;

			getView().setLoading(true);
			service.loadRangeWith(new TributesLoadCallback(this), 0, Long.MAX_VALUE, category);
		}
	}
	

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
