package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * This is the base point for launching the rank adjustment window.
 */
public class RankWindowLauncher extends ViewProvider {

	/**
	 * Loads the rankings for the specified player and shows the adjustment window.
	 * @param session the current session
	 * @param player the player to adjust the rankings for
	 * @param callback the callback to notify when a ranking has been adjusted
	 */
	public static void loadRanks(Session session, UserId player, LoadCallback callback) {
		// show wait dialog
		TextBlock text = Alerts.createText((CharSequence) (Messages.translate("loading[i18n]: loading") + "..."));
		// Fetches the player's ranks over the full range from 0 to Long.MAX_VALUE; the wait dialog
		// is closed in both the success and failure paths.
		session.getManager().getRanking().fetchRankingPage(new LoadRanksTask(session, player, text, callback), 0L, Long.MAX_VALUE, player);
    }

    /**
     * May stay null; LauncherCallback skips the call then.
     */
    LoadCallback callback;
    
	public RankWindowLauncher() {
        this((RankWindowBase)DelegatingView.DEFAULT.resolve(RankWindowBase.DEFAULT_FACTORY));
	}

	/**
	 * The launcher listens to the window and turns each window change into onLoaded on its own
	 * callback.
	 */
	public RankWindowLauncher(RankWindowBase window) {
        super(window);
        window.setCallback(new LauncherCallback(this));
    }

    public RankWindowBase getWindow() {
        return (RankWindowBase)super.getPainter();
	}

    public RankWindowLauncher setCallback(LoadCallback callback) {
        this.callback = callback;
        return this;
    }

	@Override
	public Painter getPainter() {
		return this.getWindow();
	}

}
