/*
 * Statistics screen with no menu items of its own; each time it builds its page, it adds a
 * statistics panel for the app settings as content, with the true flag.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.community.profile.stats.StatisticsPanel;

public final class StatisticsMenu extends SlotScreen {

	public StatisticsMenu(SlotScreen parent) {
		super("Statistics[i18n]: Statistics", parent);
	}

    @Override
	public boolean accepts(Context builder) {
		builder.addContent(StatisticsPanel.create(BrineNoApp.getSettings()), true);

		return true;
	}

}
