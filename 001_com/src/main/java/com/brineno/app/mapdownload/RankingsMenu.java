package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.rank.elo.RankingDialog;

/**
 * Screen with a rankings header on the left and the rankings dialog as page content.
 */
public final class RankingsMenu extends SlotScreen {

	public RankingsMenu(SlotScreen parent) {
		super("Rankings[i18n]: Rankings", parent);
	}

    @Override
	public boolean accepts(Context builder) {
		// rankings
		builder.addLeft(new TextValue(Messages.translate("MultiplayerRankings[i18n]: Multiplayer Rankings")));
        // The true flag lets the rankings take the space left over on the page.
        builder.addContent(new RankingDialog(BrineNoApp.getSettings()), true);

		return true;
	}

}
