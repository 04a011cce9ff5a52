package com.elvovex.lib.gear.game.setup.widget;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.game.ai.Player;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The hotseat players of the new game form: how many players share this device (1 up to the
 * given maximum); each gets the seat of the indexed default player (as ItemSet.create). Written
 * from its caller (the new game form).
 */
public class HotseatPlayers extends WeightedLinearLayout {

	private final Dropdown count;

	public HotseatPlayers(int max) {
		super(Orientation.HORIZONTAL, 2);
		int options = Math.max(1, max);
		count = new Dropdown(options);
		for (int i = 1; i <= options; i++) {
			count.add(String.valueOf(i));
		}
		count.setSelectedIndex(0);
		addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("HotseatPlayers[i18n]: Hotseat Players") + ": ")));
		addChild(count);
	}

	/**
	 * One seat per chosen player, indexed from 0.
	 */
	public Seat[] getPlayers() {
		Seat[] players = new Seat[count.getSelectedIndex() + 1];
		for (int i = 0; i < players.length; i++) {
			players[i] = Seat.create(Player.playerAt(i), i);
		}
		return players;
	}

}
