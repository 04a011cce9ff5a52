/*
 * Games screen of the multiplayer hub, with Join a Game and New Game items and a two-column page.
 * The left column lists the player's joined rooms, and a room picked there goes through
 * JoinListener to start a game; it also shows a review prompt and the events panel. The right
 * column shows notifications only while online, then the legend and the abbreviations.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.review.ReviewManager;
import com.elvovex.lib.gear.game.dialog.select.LegendPanel;
import com.elvovex.lib.gear.event.ui.EventsPanelBase;
import com.elvovex.lib.gear.event.ui.EventsPanelView;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.game.match.view.AbbreviationPanel;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.game.ui.GameJoinType;
import com.elvovex.lib.gear.game.ui.RoomPresenter;
import com.elvovex.lib.gear.note.factory.NotificationPanel;

public final class GamesMenu extends SlotScreen {

	/**
	 * The parent chain becomes GamesMenu, then a new MultiplayerHub, then a new HomeMenu.
	 */
	public GamesMenu() {
		this(new MultiplayerHub(new HomeMenu()));
	}

	public GamesMenu(SlotScreen parent) {
		super("Games[i18n]: Games", parent);
		addItem(new JoinGameButton(this, "JoinAGame[i18n]: Join a Game", -986896, SLOT_11, true));
		addItem(new NewGameButton(this, "NewGame[i18n]: New Game", -986896, SLOT_7));
	}

    @Override
	public boolean accepts(Context builder) {
		// games
		builder.addLeft(new TextValue(Messages.translate("MyGames[i18n]: My Games")));
		builder.addLeft(ReviewManager.requestReview(BrineNoApp.getSettings()));
		// setListener returns the presenter itself, so the listener is in place before
		// joinWithType runs and a loaded room reaches JoinListener.
		RoomPresenter joined = new RoomPresenter().setListener(new JoinListener(this));
		// Asks only for JOINED rooms, using bulletDefault and standardFallback as the time-control
		// range; JoinAGameMenu passes the user's chosen range instead.
		joined.joinWithType(BrineNoApp.getSettings(), GameJoinType.JOINED, TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback, null, true, true);
		builder.addLeft(joined);
		// The object resolved from the default delegating view's factory is cast to
		// EventsPanelBase; any other type throws ClassCastException while the page is built.
		builder.addLeft(new EventsPanelView((EventsPanelBase)DelegatingView.DEFAULT.resolve(EventsPanelBase.factory), BrineNoApp.getSettings()));
		// The notifications header and panel appear only while the online session is enabled (the
		// notes come from the server), so the right column can start with the legend.
		if (BrineNoApp.getSettings().isEnabled()) {
		    builder.addRight(new TextValue(Messages.translate("Notifications[i18n]: Notifications")));
	        NotificationPanel notifications = new NotificationPanel();
	        notifications.setSession(BrineNoApp.getSettings());
	        notifications.setAccount(BrineNoApp.getSettings().getManager().getHost().getAccount());
	        builder.addRight(notifications);
		}
		// legend
		builder.addRight(new TextValue(Messages.translate("Legend[i18n]: Legend")));
		builder.addRight( new LegendPanel());
		// abbreviations
		builder.addRight(new TextValue(Messages.translate("Abbreviations[i18n]: Abbreviations")));
		builder.addRight( new AbbreviationPanel(BrineNoApp.getSettings().getManager().getGames().getContext()));

		return true;
	}

}
