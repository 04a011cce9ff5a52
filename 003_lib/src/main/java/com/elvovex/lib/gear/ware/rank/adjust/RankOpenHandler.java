/*
 * Second stage of opening a rank. It receives the ranking for the task's level and user, then
 * builds a RankLoader and draws it.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;

class RankOpenHandler extends ThreadSafeCallback {

	final RankTableRecord rank;
	final RankFetchTask task;

	RankOpenHandler(RankFetchTask task, RankTableRecord rank) {
		this.task = task;
		this.rank = rank;
	}

	public void onRankInfo(RankData result) {
		// The loading text is refreshed on both outcomes, before anything else.
		this.task.text.refresh();
		RankStanding settings = null;
		if (result != null) {
			settings = result.getSettings();
		}
		// A null result, or one without settings, falls back to a new default standing, so the
		// view always gets a non-null one.
		if (settings == null) {
			// backup!
			settings = RankStanding.create();
		}

		// success!
		String title = task.session.getListener().getAccount().getRank().getLabel(task.level);
		// A null record from the first stage is replaced by a new one for the task's level and
		// user.
		RankLoader display = new RankLoader(
				(rank != null) ? rank : RankTableRecord.create(task.level, task.userId), settings,
				title);
		UiFactory.getCurrent().draw(display);
	}

	@Override
	public void onFail(Exception e) {
		this.task.text.refresh();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		onRankInfo((RankData) result);
	}

}
