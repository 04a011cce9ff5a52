/*
 * Popup provider that resolves the default GameView, populates it once in the constructor, and is
 * then drawn through the current UI. The two static entry points differ in what they supply. A
 * recorded session provides the record, its manager and the session handle. A bare manager leaves
 * the record and session null, which makes GameInfoView leave out its session-only rows.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.game.match.record.RecordedSession;

public final class GamePopup extends ViewProvider {
	
	private GamePopup(RecordedSession record, GameManager game, GameSessionHandle match) {
		// The cast relies on the GameView.TYPE factory yielding a GameView, as GameViewType's
		// factory does.
		this((GameView) DelegatingView.DEFAULT.resolve(GameView.TYPE), record, game, match);
	}
	
	private GamePopup(GameView view, RecordedSession record, GameManager game, GameSessionHandle match) {
		super(view);
		// Population happens during construction, before the dialog is drawn, so the view is
		// complete when it first paints.
		getView().populate(record, game, match);
	}

	public static void showCompetition(RecordedSession record) {
		// record.getInfo() serves as the session handle, and its manager serves as the game.
		GamePopup dialog = new GamePopup(record, record.getInfo().getManager(), record.getInfo());
		UiFactory.getCurrent().draw(dialog);
	}

	public static void showCompetition(GameManager game) {
		GamePopup dialog = new GamePopup(null, game, null);
		UiFactory.getCurrent().draw(dialog);
	}

	public GameView getView() {
		return (GameView)super.getPainter();
	}

	@Override
	public Painter getPainter() {
		return getView();
	}
	
}
