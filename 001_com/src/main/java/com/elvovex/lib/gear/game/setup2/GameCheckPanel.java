package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.room.join.JoinEntry;
import com.elvovex.lib.gear.room.join.RoomSet;

/**
 * Runs the join checks when attached: bet confirmation, then a permission check, then a hotseat
 * count. It reports exactly one confirm or cancel through the callback.
 */
public class GameCheckPanel extends AbstractGameCheckPanel {

	GameCheckCallback callback;

	Session game;
	GameManager status;

	public GameCheckPanel() {
		this(Environment.DEFAULT);
	}

	public GameCheckPanel(ViewCache context) {
		super(context);
	}
	
	@Override
	public void paint(Widget visitor, int offsetX, int offsetY) {
		// check as soon as the panel is shown
		game.open(new BetConfirmHandler(this));
	}
	
	/**
	 * The second stage after any bet is accepted. Without an own join in the match's room nothing
	 * is checked.
	 */
	final void checkAndJoin() {
		// get our join in the room of the match
		RoomSet joins = status.getCore().getContext().getJoinedGames(Priority.FG);
        JoinEntry dialog = (joins != null) ? joins.getJoinOf(status.getCore().getMatchInfo().getRoomHandle()) : null;
        if (dialog == null) {
			// nothing to check: confirm right away
			callback.onConfirm();
		} else {
			// show busy dialog to check
			TextBlock busy = Alerts.createText(Messages.translate("checking[i18n]: checking") + "...");
			// ask the server for the join permissions
			status.getCore().request(new PlayerCheckTask(this, busy, dialog), status.getAccount());
        }
    }

	/**
	 * This must be set before attach, since every check path ends in the callback.
	 */
	@Override
	public void setCallback(GameCheckCallback callback) {
		this.callback = callback;
	}

	@Override
	public void initialize(Session game, GameManager status) {
		this.game = game;
		this.status = status;
	}

}
