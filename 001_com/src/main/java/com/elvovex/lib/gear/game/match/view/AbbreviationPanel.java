package com.elvovex.lib.gear.game.match.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.gear.game.setup.GameFlag;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Lists the game rule abbreviations shown in game lists, one row each: the short name and what
 * it stands for. Written from its caller (the games menu's right column).
 */
public class AbbreviationPanel extends WeightedLinearLayout {

	public AbbreviationPanel(SettingFlags flags) {
		super(Orientation.VERTICAL, 16);
		GameFlag[] all = flags.getFlags();
		for (int i = 0; i < all.length; i++) {
			addChild(UiFactory.newSpannedRow(".-",
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate(all[i].getName()))), 50),
					UiFactory.newCellMiddleLeft(new TextValue(Messages.translate(all[i].getDescription())))));
		}
	}

}
