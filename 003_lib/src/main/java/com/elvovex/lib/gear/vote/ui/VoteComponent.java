/*
 * Abstract view host for the vote display, reached through the shared FACTORY key. Subclasses
 * accept a vote model, the current statistics, the user's own entry and whether voting is enabled.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.gear.rating.model.RatingStats;
import com.elvovex.lib.gear.vote.model.VoteModel;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class VoteComponent extends ViewHost {

	// factory
  public static final ViewKey FACTORY = new VoteComponentFactory();
	
	protected VoteComponent(ViewCache owner) {
		super(owner);
	}
	
	public abstract void setModel(VoteModel model);
	public abstract void setVoteState(RatingStats rating, RatingEntry userRating, boolean enabled);
	
}
