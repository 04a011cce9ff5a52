package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.review.ReviewManager;
import com.elvovex.lib.gear.game.dialog.select.LegendPanel;
import com.elvovex.lib.gear.game.event.view.EventsBanner;
import com.elvovex.lib.gear.game.match.view.AbbreviationPanel;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.game.ui.GameJoinType;
import com.elvovex.lib.gear.game.ui.RoomPresenter;
import com.elvovex.lib.gear.shell.notify.push.NotificationPanel;

/**
 * Lists the player's joined games and offers buttons to join another game or start a new one.
 */
public final class GamesMenu extends SlotScreen {

	public GamesMenu() {
		// Without a parent, a hub over a new home menu is built, so going back lands on the hub.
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
		// Joined games only, limited to the concurrent and sequential-fast speeds; picking one
		// starts it through JoinListener.
		RoomPresenter joined = new RoomPresenter().setListener(new JoinListener(this));
		joined.joinWithType(BrineNoApp.getSettings(), GameJoinType.JOINED, TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback, null, true, true);
		builder.addLeft(joined);
		builder.addLeft(EventsBanner.create(BrineNoApp.getSettings()));
		// The notifications header and panel appear only when the platform reports notifications
		// as available, so the right column can start with the legend.
		if (NotificationPanel.isAvailable()) {
		    builder.addRight(new TextValue(Messages.translate("Notifications[i18n]: Notifications")));
	        builder.addRight(new NotificationPanel(BrineNoApp.getSettings()));
		}
		// legend
		builder.addRight(new TextValue(Messages.translate("Legend[i18n]: Legend")));
		builder.addRight( new LegendPanel());
		// abbreviations
		builder.addRight(new TextValue(Messages.translate("Abbreviations[i18n]: Abbreviations")));
		builder.addRight( new AbbreviationPanel(BrineNoApp.getSettings().getAppInfo().getGameInfo().getAbbreviations()));

		return true;
	}

}
