/*
 * Wraps a RankListContent and starts loading the user's ratings as soon as it is constructed.
 * loadRatings first clears the content to its loading state. It then asks for the rating page and
 * the history page over the full range 0 to Long.MAX_VALUE, each filling its own holder through a
 * tracker from one RootLoader. A RatingFetchTask attached as the done callback turns both holders
 * into the list.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

public class RatingLoader extends DelegatingView {

	public RatingLoader(RankListContent content, Session manager, UserId rank) {
		super(content);
		
		// kick-off rating loading
		this.loadRatings(manager, rank);
	}

	public RankListContent getContent() {
		return (RankListContent) super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return getContent();
	}

	private void loadRatings(Session manager, UserId user) {
		getContent().clear();

		// With a null user nothing is fetched.
		if (user != null) {
			SettableHolder ratingHolder = new SettableHolder();
			SettableHolder penaltyHolder = new SettableHolder();

			RootLoader loader = RootLoader.create();
			manager.getManager().getRanking().fetchRankingPage(loader.createTracker(ratingHolder), 0L, Long.MAX_VALUE, user);
			manager.getManager().getRanking().fetchHistoryPage(loader.createTracker(penaltyHolder), 0L, Long.MAX_VALUE, user);
			
			loader.attachDoneCallback(new RatingFetchTask(this, manager, ratingHolder, user, penaltyHolder));
		}
	}

}
