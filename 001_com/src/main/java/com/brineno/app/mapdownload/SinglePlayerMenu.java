/*
 * Single-player screen, with New Game, Random and Tutorial items. Its page has recent games and a
 * review prompt on the left and achievements on the right. Each item holds this menu and either
 * switches to a child screen or dispatches a game host from it.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.brineno.app.game.ware.GameWare;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.review.ReviewManager;
import com.elvovex.lib.gear.game.match.view.RecentGamesPanel;
import com.elvovex.lib.gear.ware.achievement.view.AchievementsPanel;
import com.brineno.app.rules.service.AchievementList;

public final class SinglePlayerMenu extends SlotScreen {

	/**
	 * The default parent is a new HomeMenu.
	 */
	public SinglePlayerMenu() {
		this(new HomeMenu());
	}

	public SinglePlayerMenu(SlotScreen parent) {
		super("SinglePlayer[i18n]: Single Player", parent);
		// single-player buttons
		addItem(new SinglePlayerNewGameButton(this, "NewGame[i18n]: New Game", -986896, SLOT_7));
		addItem(new RandomButton(this, "Random[i18n]: Random", -16728090, SLOT_9));
		addItem(new TutorialButton(this, "Tutorial[i18n]: Tutorial", -16728090, SLOT_10));
	}

    @Override
	public boolean accepts(Context builder) {
		// games
		builder.addLeft(new TextValue(Messages.translate("RecentGames[i18n]: Recent Games")));
		builder.addLeft(ReviewManager.requestReview(BrineNoApp.getSettings()));
		// Selections in the recent games list go through a DownloadListenerAdapter bound to this
		// menu.
		builder.addLeft(new RecentGamesPanel(GameWare.getInstance()).withListener(new DownloadListenerAdapter(this)));
		// achievements
		builder.addRight(new TextValue(Messages.translate("Achievements[i18n]: Achievements")));
		// Achievements come from the app's achievement list, not from GameWare.
		builder.addRight(new AchievementsPanel(((AchievementList) BrineNoApp.getSettings().getListener()).getAchievementManager()));

		return true;
	}

}
