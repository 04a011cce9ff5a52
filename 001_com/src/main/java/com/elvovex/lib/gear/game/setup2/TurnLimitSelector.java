/*
 * Fills one dropdown with turn limits and maps its selection back to a TurnLimit. setLimits must
 * run before getView or getLimit, since it creates the dropdown: row 0 is no limit, devel builds
 * add a short limit as row 1, and the given limits follow in order. getLimit undoes that row shift
 * by checking the build flag again.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.clock.model.TurnLimit;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.Locale;

/**
 * Choose between various alternatives for turn limits.
 *
 */
public class TurnLimitSelector extends TurnLimitBase {

	private Dropdown limitChoice;
	
	private boolean timeLimited;
	private long timePerTurn;
	private long[] turnLimits;
	
	public TurnLimitSelector() {
		this(Environment.DEFAULT);
	}
	
	public TurnLimitSelector(ViewCache context) {
		super(context);
	}
	
	@Override
	public Component getView() {
		return limitChoice;
	}

	@Override
	public void setLimits(boolean timeLimited, long timePerTurn, long[] limits, long selected) {
		this.timeLimited = timeLimited;
		this.timePerTurn = timePerTurn;
		this.turnLimits = limits;
		
		// Capacity covers every possible row: the given limits plus "no limit" and the devel-only
		// row.
		limitChoice = new Dropdown(getContext().getCursorHandler(), limits.length + 2);
		limitChoice.add(Messages.translate("noLimit[i18n]: no limit"));
		// A selected value of Long.MAX_VALUE picks the "no limit" row.
		if (selected == Long.MAX_VALUE) limitChoice.setSelectedIndex(0);
		if (BootController.systemInfo.getBuildConfig().isDevel()) {
			// additional short limit ahead of all other limits
			long limit;
			if (timeLimited) {
				// With timePerTurn 1000 this gives (5000 + 1000) / 1000 = 6; the value serves only
				// for the label and for matching selected, while getLimit builds this row from
				// 5000 and timePerTurn.
				limit = (5000L + timePerTurn) / timePerTurn;
				limitChoice.add(GameClock.formatElapsed(limit, timePerTurn, Locale.getDefault()));
			}
			else {
				limit = 1;
				limitChoice.add(GameClock.formatTurns(limit));
			}
			if (selected == limit) limitChoice.setSelectedIndex(limitChoice.getCount() - 1);
		}
		// set all other limits
		for (int i = 0; i < limits.length; i++) {
			if (timeLimited) limitChoice.add(GameClock.formatElapsed(limits[i], timePerTurn, Locale.getDefault()));
			else limitChoice.add(GameClock.formatTurns(limits[i]));
			// The last row whose value equals selected wins; without any match, this loop sets no
			// index.
			if (selected == limits[i]) limitChoice.setSelectedIndex(limitChoice.getCount() - 1);
		}
	}

	@Override
	public TurnLimit getLimit() {
		// A negative index, meaning nothing is selected, also counts as no limit.
		if (limitChoice.getSelectedIndex() <= 0) {
			return (TurnLimit.unlimited());
		}
		else if (BootController.systemInfo.getBuildConfig().isDevel()) {
			if (limitChoice.getSelectedIndex() == 1) {
				return (timeLimited ? TurnLimit.ofTimeAndIncrement(5000L, timePerTurn) : TurnLimit.of(1L));
			}
			else {
				// Two rows come before the given limits here; with limits {10, 20}, index 3 gives
				// turnLimits[1] = 20.
				return (TurnLimit.of(turnLimits[limitChoice.getSelectedIndex() - 2]));
			}
		}
		else {
			// One row comes before the given limits; with limits {10, 20} the rows are no limit,
			// 10, 20, and index 2 gives turnLimits[1] = 20.
			return (TurnLimit.of(turnLimits[limitChoice.getSelectedIndex() - 1]));
		}
	}
}
