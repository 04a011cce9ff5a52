/*
 * Provider for the rank detail view. The first constructor resolves a BaseRankView through the
 * default view cache by its FACTORY key, which RankViewBuilder answers with a RankWindow. Either
 * constructor then pushes the record, standing and title into the view at once. loadRank is the
 * entry point from list rows: it shows a loading text and starts the two-stage fetch of history,
 * then ranking.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;

public class RankLoader extends ViewProvider {

	public RankLoader(RankTableRecord dates, RankStanding settings, String title) {
		this((BaseRankView) DelegatingView.DEFAULT.resolve(BaseRankView.FACTORY), dates, settings, title);
	}

	public RankLoader(BaseRankView view, RankTableRecord dates, RankStanding settings, String title) {
		super(view);
		this.getView().setRank(dates, settings, title);
	}

	public static void loadRank(Session manager, UserId user, Level key) {
		TextBlock text = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
		
		manager.getManager().getRanking().fetchHistory(new RankFetchTask(manager, text, key, user), key, user);
	}

	public BaseRankView getView() {
		return (BaseRankView) super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return getView();
	}

}
