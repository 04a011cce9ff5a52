package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Contract for game report dialogs: bind the session and reporting user, then set the game to
 * report before showing. FACTORY is the key the view system uses to look up implementations.
 * Written from its callers (ReportGameDialog, GamesListController), as ReportUserDialogBase is for
 * user reports.
 */
public abstract class ReportRenderer extends Painter {

	public static final ViewKey FACTORY = new ReportRendererType();

	protected ReportRenderer(ViewCache cache) {
		super(cache);
	}

	public abstract void updateReport(Session session, UserId user);

	public abstract void applyPreview(GameSessionHandle reporter);

}
