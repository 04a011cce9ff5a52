package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.layout.page.build.PageBuilder;
import com.elvovex.lib.base.ui.layout.page.widget.Union;
import com.elvovex.lib.gear.ware.rank.elo.RankingDialog;

/**
 * Screen with a rankings header on the left and the rankings dialog as page content.
 */
public final class RankingsMenu extends SlotScreen {

	public RankingsMenu(SlotScreen parent) {
		super("Rankings[i18n]: Rankings", parent);
	}

    @Override
	public boolean buildPage(PageBuilder builder) {
		// rankings
		builder.addLeft(new Union(Messages.translate("MultiplayerRankings[i18n]: Multiplayer Rankings")));
        // The true flag is passed through to addContent unchanged; its meaning lies in
        // PageBuilder.
        builder.addContent(new RankingDialog(BrineNoApp.getSettings()), true);

		return true;
	}

}
