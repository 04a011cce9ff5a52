/*
 * First stage of opening a rank. RankLoader.loadRank passes this task to fetchHistory. On success,
 * the result, cast to RankTableRecord, starts fetchRanking for the same level and user, with a
 * RankOpenHandler that carries the record on.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;

class RankFetchTask extends ThreadSafeCallback {

	final Session session;
	final TextBlock text;
	final Level level;
	final UserId userId;

	RankFetchTask(Session session, TextBlock text, Level level, UserId user) {
		this.session = session;
		this.text = text;
		this.level = level;
		this.userId = user;
	}

	public void fetchRank(RankTableRecord table) {
		this.session.getManager().getRanking().fetchRanking(new RankOpenHandler(this, table), this.level, this.userId);
	}

	@Override
	public void onFail(Exception e) {
		// On failure the loading text is refreshed before the error alert; on success
		// RankOpenHandler does this instead.
		this.text.refresh();
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object result) {
		fetchRank((RankTableRecord) result);
	}

}
