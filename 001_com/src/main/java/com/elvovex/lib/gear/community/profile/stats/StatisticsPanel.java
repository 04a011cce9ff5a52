package com.elvovex.lib.gear.community.profile.stats;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.TrafficCounters;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The statistics page of the multiplayer hub: loads the server's counters and lists the total
 * and the accounts per country (unknown country last as 'unknown'). Written from its caller.
 */
public class StatisticsPanel extends WeightedLinearLayout {

	private StatisticsPanel() {
		super(Orientation.VERTICAL, 256);
		addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("loading[i18n]: loading") + "...")));
	}

	/**
	 * A page that starts loading the statistics at once.
	 */
	public static StatisticsPanel create(Session session) {
		StatisticsPanel panel = new StatisticsPanel();
		StatisticsService.load(new StatisticsCallback(panel));
		return panel;
	}

	/**
	 * Shows the loaded counters.
	 */
	void show(TrafficCounters statistics) {
		removeAllChildren();
		addChild(row(Messages.translate("Total[i18n]: Total"), statistics.getTotal()));
		for (int i = 0; i < statistics.getAccountCount(); i++) {
			Pair entry = statistics.getAccountEntry(i);
			Country country = (Country)entry.getFirst();
			String name = (country != null) ? country.getName() : Messages.translate("unknown[i18n]: unknown");
			addChild(row(name, ((Long)entry.getSecond()).longValue()));
		}
	}

	/**
	 * Shows that the statistics could not be loaded.
	 */
	void showError() {
		removeAllChildren();
		addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("ErrorLoadingStatisticsETC[i18n]: Error loading statistics."))));
	}

	private static WeightedLinearLayout row(String label, long count) {
		return UiFactory.newSpannedRow("-.",
				UiFactory.newCellMiddleLeft(new TextValue(label)),
				UiFactory.newCellMiddleRight(new TextValue(String.valueOf(count))));
	}

}
