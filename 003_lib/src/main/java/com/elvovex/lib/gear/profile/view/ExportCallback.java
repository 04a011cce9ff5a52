/*
 * Receives the loaded clan members and starts every fetch the CSV needs: one request for user
 * records and one ranking request per rank level. All of these requests are registered as trackers
 * on a single RootLoader. The loader's done callback is a CsvWriter, which reads the filled
 * holders. On failure the progress block is refreshed and an error alert is shown.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.remote.RankService;

class ExportCallback extends ThreadSafeCallback {

	final ExportAction action;
	final UserManager connection;
	final RankService rankings;
	final TextBlock progress;
	
	ExportCallback(ExportAction action, UserManager connection, RankService rankings, TextBlock progress) {
		super();
		this.action = action;
		this.connection = connection;
		this.rankings = rankings;
		this.progress = progress;
	}

	@SuppressWarnings("unchecked")
	public void handleResult(KeyedList members) {
		// Member user IDs are collected into one key list sized to the member count; the same
		// group goes to every fetch, so the records and the rankings cover the same users.
		KeyList group = new KeyList(members.size());
		for (long i = 0; i < members.size(); i++) {
			group.add(((TeamMember) members.get(i)).getUser());
		}
		
		// we combine everything in root
		RootLoader root = RootLoader.create();
		
		// fetch CSV data
		RankPolicy rankSet = action.export.account.getListener().getAccount();
		SettableHolder result = new SettableHolder();
		// The array length equals the level count, and index i matches level i, which CsvWriter
		// relies on when it pairs columns with results.
		SettableHolder[] rankResults = new SettableHolder[rankSet.getRank().size()];
		
		// get user records
		action.export.account.getManager().getGames().fetchList(root.createTracker(result), group);
		
		// get the ranks
		for (int i = 0; i < rankSet.getRank().size(); i++) {
			rankResults[i] = new SettableHolder();
			rankings.fetchRankings(root.createTracker(rankResults[i]), rankSet.getRank().getLevel(i), group);
		}
		
		// once finished...
		root.attachDoneCallback(new CsvWriter(this, result, rankSet, rankResults));
	}

	@Override
	public void onSucceed(Object result) {
		// The result is cast to KeyedList, so any other type throws ClassCastException.
		handleResult((KeyedList)result);
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
	}

}
