package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.text.Terms;
import com.elvovex.lib.base.text.TextFormat;
import com.elvovex.lib.base.text.term.game.GameTerm;
import com.elvovex.lib.base.time.clock.system.Clock;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Contexts;
import com.elvovex.lib.base.ui.view.View;
import com.elvovex.lib.base.ui.view.layout.Panel;
import com.elvovex.lib.base.ui.view.widget.basic.ChoiceBox;
import com.elvovex.lib.base.ui.view.widget.basic.Label;
import com.elvovex.lib.base.ui.view.widget.basic.ViewModel;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.game.online.TimeSpanRange;
import com.elvovex.lib.gear.timecontrol.Multiplier;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.timecontrol.TurnType;

/**
 * Options pane for turn settings. configure builds the rows once and apply copies the chosen
 * values into a TurnSettings. A choice field stays null when its row is not shown, and apply then
 * falls back to the first entry of the matching array.
 */
public class GameOptions extends GameOptionsBase {
	
	private Panel panel = Components.createVertical(8);
	
	private TurnType[] turnModes;
	private long[] timeLimits;
	private long[] maxTurns;
	private long[] timePerTurnOptions;
	private int[] speedFactors;
	
	private ChoiceBox turnModeChoice;
	private TurnLimitHolder timeLimitChoice;
	private ChoiceBox timePerTurnChoice;
	private List2 timePerTurnValues;
	private ChoiceBox speedFactorChoice;
	
	public GameOptions() {
		this(Contexts.DEFAULT);
	}
	
	public GameOptions(Context context) {
		super(context);
	}
	
	@Override
	public View getView() {
		return panel;
	}
	
	@Override
	public void configure(TimeSpanRange settings, TurnType[] turnModes, long[] timeLimits, long timeLimit, long[] maxTurns, long maxTurn, long[] timePerTurnOptions, long timePerTurn, int[] speedFactors, int speedFactor) {
		// without a time span range, the concurrent turn mode is not offered
		if (settings == null) {
			// This filters the caller's array into a new one, so the array passed in is left
			// unchanged.
			List2 list = new List2(TurnType.getValues().length);
			for (int i = 0; i < turnModes.length; i++) {
				if (!(turnModes[i] == TurnType.TB_CONCURRENT)) {
					list.add(turnModes[i]);
				}
			}
			turnModes = (TurnType[]) list.toArray(TurnType.class);
		}
		
		// all data
		this.turnModes = turnModes;
		this.timeLimits = timeLimits;
		this.maxTurns = maxTurns;
		this.timePerTurnOptions = timePerTurnOptions;
		this.speedFactors = speedFactors;
		
		// turn mode
		if (turnModes.length >= 2) {
			turnModeChoice = new ChoiceBox(getStyle().choiceStyle(), 4);
			for (int i = 0; i < turnModes.length; i++) {
				turnModeChoice.addItem(turnModes[i].toString());
			}
			turnModeChoice.select(0);
			panel.add(Components.createHorizontalSpan("-...", Components.createMiddleLeft(Components.createLabel(new Label(getStyle().labelStyle(), Localizer.get("TurnMode[i18n]: Turn Mode")))), new ViewModel(getStyle().infoStyle(), Localizer.get("WEGOInfoETC[i18n]: Games set to \"We-Go Fast\" will update early if everyone entered his/her orders. Otherwise, the game will update as given in the \"time per turn\" entered above.")), Components.createGrid(2), Components.createPadded(Components.createMiddleFillX(turnModeChoice), 255)));
		}
		else {
			turnModeChoice = null;
		}
		
		// time limit
		boolean timeLimited = turnModes[0].isRealTime();
		// For real-time games the limit is scaled by the first time-per-turn option, not by a
		// selected one, because the time-per-turn row is hidden in that case.
		timeLimitChoice = new TurnLimitHolder((TurnLimitBase)create(TurnLimitBase.FACTORY), timeLimited, timeLimited ? timePerTurnOptions[0] : 0l, timeLimits, timeLimit);
		panel.add(Components.createHorizontalSpan("-...", Components.createMiddleLeft(Components.createLabel(new Label(getStyle().labelStyle(), timeLimited ? Localizer.get("TimeLimit[i18n]: Time Limit") : Localizer.get("TurnMaximum[i18n]: Turn Maximum")))), new ViewModel(getStyle().infoStyle(), timeLimited ? Localizer.get("TimeLimitETC[i18n]: If a time limit is set, the game will at the chosen time and the winner is chosen based on current standings at the game end.") : Localizer.get("TurnMaximumETC[i18n]: If a turn maximum is set, the game will end after those given number of turns and the winner is determined by the current standings at game end.")), Components.createGrid(2), Components.createPadded(Components.createMiddleFillX(timeLimitChoice), 255)));
		
		// time per turn
		if (timePerTurnOptions.length >= 2 && !timeLimited) {
			timePerTurnChoice = new ChoiceBox(getStyle().choiceStyle(), TextFormat.format(Localizer.get("SELECT[i18n]: SELECT") + " " + TextFormat.format(Terms.name(GameTerm.TURN_TIME))), timePerTurnOptions.length);
			timePerTurnValues = new List2(timePerTurnOptions.length);
			// "no limit" is only offered without a time span range
			if (settings == null) {
				timePerTurnChoice.addItem(Localizer.get("noLimit[i18n]: no limit"));
				// Long.MAX_VALUE stands for "no limit" here, and it sits at item 0, ahead of the
				// options.
				timePerTurnValues.add(Long.valueOf(Long.MAX_VALUE));
			}
			int selectedIndex = 0;
			for (int i = 0; i < timePerTurnOptions.length; i++) {
				boolean acceptable = true;
				// check the acceptable range, if one is given
				long value = timePerTurnOptions[i];
				if (settings != null) {
					// With a range given, an unlimited option is never accepted.
					if (value == Long.MAX_VALUE) {
						acceptable = false;
					}
					if (settings.getMinSpan() != null && (value < settings.getMinSpan())) {
						acceptable = false;
					}
					if (settings.getMaxSpan() != null && (value > settings.getMaxSpan())) {
						acceptable = false;
					}
				}
				
				// add to choices
				if (acceptable) {
					timePerTurnChoice.addItem(TurnSettings.describeSpan(timePerTurnOptions[i], false));
					timePerTurnValues.add(Long.valueOf(timePerTurnOptions[i]));
					// The stored index is i + 1, which counts the leading "no limit" item and
					// skipped options. It is only set when settings is non-null, and in that case
					// the select call below does not run. With no range, item 0 ("no limit") is
					// selected.
					if (settings != null && timePerTurnOptions[i] == timePerTurn) {
						selectedIndex = i + 1;
					}
				}
			}
			// select setting
			if (settings == null) {
				timePerTurnChoice.select(selectedIndex);
			}
			panel.add(Components.createHorizontalSpan("-...", Components.createMiddleLeft(Components.createLabel(new Label(getStyle().labelStyle(), Localizer.get("TimePerTurn[i18n]: Time per Turn")))), new ViewModel(getStyle().infoStyle(), Localizer.get("TimePerTurnETC[i18n]: How much time is given for a player to enter orders for a turn. A player can enter orders at any time during that window of opportunity. If a player misses the time to enter, the game goes go on as usual (without any orders for that player and turn). The player is again able to enter orders for the next turn (without penalty).")), Components.createGrid(2), Components.createPadded(Components.createMiddleFillX(timePerTurnChoice), 255)));
		}
		else {
			timePerTurnChoice = null;
			timePerTurnValues = null;
		}
		
		// speed factor
		if (speedFactors.length >= 2 && timeLimited) {
			speedFactorChoice = new ChoiceBox(getStyle().choiceStyle(), speedFactors.length);
			for (int i = 0; i < speedFactors.length; i++) {
				int factor = speedFactors[i];
				speedFactorChoice.addItem(Multiplier.format(factor));
				// Item 0 is selected by default. A later item whose factor equals speedFactor
				// overrides it.
				if (i == 0 || factor == speedFactor) {
					speedFactorChoice.selectLastItem();
				}
			}
			panel.add(Components.createHorizontalSpan("-...", Components.createMiddleLeft(Components.createLabel(new Label(getStyle().labelStyle(), Localizer.get("SpeedFactor[i18n]: Speed Factor")))), new ViewModel(getStyle().infoStyle(), Localizer.get("SpeedFactorETC[i18n]: This is the minimum speed factor the game will run at unless all players in the game agree on a lower value, e.g. paused.")), Components.createGrid(2), Components.createPadded(Components.createMiddleFillX(speedFactorChoice), 255)));
		}
		else {
			speedFactorChoice = null;
		}
	}

	@Override
	public void apply(TurnSettings settings) throws CheckedException {
		// error feedback
		if (timePerTurnChoice != null) {
			if (timePerTurnChoice.getSelectedIndex() < 0) {
				throw new CheckedException(Localizer.get("TimePerTurnIsNotSelectedETC[i18n]: \"Time per Turn\" is not selected. Select 3 min./turn for Blitz-games, or 24 hrs./turn for slower games with daily turns."));
			}
		}
		
		// settings chosen
		if (turnModeChoice != null) {
			settings.setType(turnModes[turnModeChoice.getSelectedIndex()]);
		}
		else {
			settings.setType(turnModes[0]);
		}
		if (timePerTurnChoice != null) {
			// The span is looked up through the parallel values list and not timePerTurnOptions,
			// because filtering and the "no limit" item shift the indexes.
			settings.setSpan(((Long) timePerTurnValues.get(timePerTurnChoice.getSelectedIndex())).longValue());
		}
		else {
			settings.setSpan(timePerTurnOptions[0]);
		}
		settings.setTerm(Clock.now());
		if (speedFactorChoice != null) {
			settings.setRate(speedFactors[speedFactorChoice.getSelectedIndex()]);
		}
		else {
			settings.setRate(speedFactors[0]);
		}
		settings.setLast(timeLimitChoice.getLimit());
	}
}
