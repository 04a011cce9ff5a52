package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * A view handle that shows the game report dialog for a game, reported by the session's user.
 * Written from its caller (ReportGameAction), as ReportUserLauncher is for user reports.
 */
public class GamesListController extends ViewProvider {

	public GamesListController(Session session, GameSessionHandle game) {
		this((ReportRenderer) DelegatingView.DEFAULT.resolve(ReportRenderer.FACTORY), session, game);
	}

	public GamesListController(ReportRenderer dialog, Session session, GameSessionHandle game) {
		super(dialog);
		// The reporting user is the session's logged-in account.
		dialog.updateReport(session, session.getManager().getHost().getAccount());
		dialog.applyPreview(game);
	}

	public static GamesListController show(Session session, GameSessionHandle game) {
		GamesListController controller = new GamesListController(session, game);
		UiFactory.getCurrent().draw(controller);
		return controller;
	}

	public ReportRenderer getDialog() {
		return (ReportRenderer) super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return getDialog();
	}

}
