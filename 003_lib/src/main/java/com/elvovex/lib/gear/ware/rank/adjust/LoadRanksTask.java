package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankCatalog;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RatingPair;

class LoadRanksTask extends ThreadSafeCallback {
	
	final Session context;
	final UserId user;
	final TextBlock waitDialog;
	final LoadCallback callback;
	
	LoadRanksTask(Session session, UserId user, TextBlock waitDialog, LoadCallback callback) {
		super();
		this.context = session;
		this.user = user;
		this.waitDialog = waitDialog;
		this.callback = callback;
	}
	
	public void loadRatings(KeyedList list) {
		// we may need to complete the list of rankings for the player as they may have no rating for some levels
		RankCatalog catalog = context.getListener().getAccount().getRank();
		// One entry per catalog level, in catalog order. Levels with no stored rating get a fresh
		// RankData, so every level can be adjusted.
		RankData[] ranks = new RankData[catalog.size()];
		for (int i = 0; i < catalog.size(); i++) {
			Level level = catalog.getLevel(i);
			RankData rank = (RankData)list.find(new RatingPair(level, user));
			if (rank == null) {
                rank = RankData.create(level, user);
			}
			ranks[i] = rank;
		}
		
		// present the rank rating adjustment dialog
		waitDialog.refresh();

        // create and display the dialog
        RankWindowLauncher launcher = new RankWindowLauncher();
        // The ranks are set before the callback is added. The window's listener is already
        // installed by the constructor, so no change is lost.
        launcher.getWindow().setRanks(context, ranks);
        launcher.setCallback(callback);
        UiFactory.getCurrent().draw(launcher);

    }

	@Override
	public void onFail(Exception e) {
		// server error fetching the ratings
		waitDialog.refresh();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object data) {
		loadRatings((KeyedList)data);
	}

}
