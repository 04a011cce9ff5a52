package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Contexts;
import com.elvovex.lib.base.ui.view.View;
import com.elvovex.lib.base.ui.view.widget.basic.ChoiceBox;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.gear.timecontrol.TimeControl;
import com.elvovex.lib.gear.timecontrol.TurnState;

/**
 * Choose between various alternatives for turn limits.
 *
 */
public class TurnLimitSelector extends TurnLimitBase {

	/**
	 * Item layout: 0 is "no limit", then an optional short limit, then turnLimits in order.
	 * getLimit relies on these offsets.
	 */
	private ChoiceBox limitChoice;
	
	private boolean timeLimited;
	private long timePerTurn;
	private long[] turnLimits;
	
	public TurnLimitSelector() {
		this(Contexts.DEFAULT);
	}
	
	public TurnLimitSelector(Context context) {
		super(context);
	}
	
	@Override
	public View getView() {
		return limitChoice;
	}

	@Override
	public void setLimits(boolean timeLimited, long timePerTurn, long[] limits, long selected) {
		this.timeLimited = timeLimited;
		this.timePerTurn = timePerTurn;
		this.turnLimits = limits;
		
		limitChoice = new ChoiceBox(getStyle().choiceStyle(), limits.length + 2);
		limitChoice.addItem(Localizer.get("noLimit[i18n]: no limit"));
		if (selected == Long.MAX_VALUE) limitChoice.select(0);
		if (BootSettings.current.isShortLimitEnabled()) {
			// additional short limit ahead of all other limits
			long limit;
			if (timeLimited) {
				// Rounds up the turns that cover 5000 plus one turn. For example, with 2000 per
				// turn, (5000+2000)/2000 = 3.
				limit = (5000L + timePerTurn) / timePerTurn;
				limitChoice.addItem(TurnState.formatElapsed(limit, timePerTurn));
			}
			else {
				limit = 1;
				limitChoice.addItem(TurnState.formatTurns(limit));
			}
			// The short limit is only preselected when selected equals the computed turn count.
			if (selected == limit) limitChoice.select(limitChoice.getItemCount() - 1);
		}
		// set all other limits
		for (int i = 0; i < limits.length; i++) {
			if (timeLimited) limitChoice.addItem(TurnState.formatElapsed(limits[i], timePerTurn));
			else limitChoice.addItem(TurnState.formatTurns(limits[i]));
			if (selected == limits[i]) limitChoice.select(limitChoice.getItemCount() - 1);
		}
	}

	@Override
	public TimeControl getLimit() {
		// A negative index (nothing selected) is treated as unlimited, just like item 0.
		if (limitChoice.getSelectedIndex() <= 0) {
			return (TimeControl.unlimited());
		}
		else if (BootSettings.current.isShortLimitEnabled()) {
			if (limitChoice.getSelectedIndex() == 1) {
				// The short limit becomes a time-and-increment control in real-time games, and a
				// single turn otherwise.
				return (timeLimited ? TimeControl.ofTimeAndIncrement(5000L, timePerTurn) : TimeControl.ofTurns(1L));
			}
			else {
				// The stored limits are always returned as turn counts, even in timeLimited mode.
				return (TimeControl.ofTurns(turnLimits[limitChoice.getSelectedIndex() - 2]));
			}
		}
		else {
			return (TimeControl.ofTurns(turnLimits[limitChoice.getSelectedIndex() - 1]));
		}
	}
}
