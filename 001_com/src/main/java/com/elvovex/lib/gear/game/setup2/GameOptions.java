/*
 * Builds a vertical panel of turn settings and turns the player's picks into a game clock model.
 * configure takes option arrays and current values, drops the concurrent turn mode when no time
 * span range is given, and adds up to four labelled rows: turn mode, time limit or turn maximum,
 * time per turn, and speed factor. The arrays and dropdowns are kept in fields so that apply,
 * called afterwards, can map each selected index back to a value. The time limit row wraps a
 * TurnLimitBase made through its factory key and is added on every configure call, so apply reads
 * its limit without a null check.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.game.online.TimeSpanRange;
import com.elvovex.lib.gear.clock.model.SpeedFormat;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TimeType;

/**
 * Options pane for turn settings. configure builds the rows once and apply copies the chosen
 * values into a GameClockModel. A choice field stays null when its row is not shown, and apply then
 * falls back to the first entry of the matching array.
 */
public class GameOptions extends GameOptionsBase {
	
	/**
	 * configure only ever adds rows to this strip and never removes any.
	 */
	private WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
	
	/**
	 * Set by configure and indexed by apply; turnModes holds the filtered array, so dropdown
	 * positions line up with it.
	 */
	private TimeType[] turnModes;
	private long[] timeLimits;
	private long[] maxTurns;
	private long[] timePerTurnOptions;
	private int[] speedFactors;
	
	private Dropdown turnModeChoice;
	/**
	 * Assigned on every configure call, unlike the three optional dropdowns.
	 */
	private TurnLimitHolder timeLimitChoice;
	private Dropdown timePerTurnChoice;
	/**
	 * Parallel to the items of timePerTurnChoice, including the Long.MAX_VALUE entry that stands
	 * for the leading "no limit" item, so a dropdown index reads its value here.
	 */
	private ObjectList timePerTurnValues;
	private Dropdown speedFactorChoice;
	
	public GameOptions() {
		this(Environment.DEFAULT);
	}
	
	public GameOptions(ViewCache context) {
		super(context);
	}
	
	@Override
	public Component getView() {
		return panel;
	}
	
	@Override
	public void configure(TimeSpanRange settings, TimeType[] turnModes, long[] timeLimits, long timeLimit, long[] maxTurns, long maxTurn, long[] timePerTurnOptions, long timePerTurn, int[] speedFactors, int speedFactor) {
		// without a time span range, the concurrent turn mode is not offered
		if (settings == null) {
			ObjectList list = new ObjectList(TimeType.list().length);
			for (int i = 0; i < turnModes.length; i++) {
				// Only TB_CONCURRENT is removed and the rest keep their order; for example [A,
				// TB_CONCURRENT, B] becomes [A, B].
				if (!(turnModes[i] == TimeType.TB_CONCURRENT)) {
					list.add(turnModes[i]);
				}
			}
			// The filtered array replaces the parameter, so the field assignment and all later
			// indexing use it.
			turnModes = (TimeType[]) list.toArray(TimeType.class);
		}
		
		// all data
		this.turnModes = turnModes;
		this.timeLimits = timeLimits;
		this.maxTurns = maxTurns;
		this.timePerTurnOptions = timePerTurnOptions;
		this.speedFactors = speedFactors;
		
		// turn mode
		if (turnModes.length >= 2) {
			// Items are added in the order of turnModes, so the selected index indexes turnModes
			// directly in apply.
			turnModeChoice = new Dropdown(getContext().getCursorHandler(), 4);
			for (int i = 0; i < turnModes.length; i++) {
				turnModeChoice.add(turnModes[i].toString());
			}
			// Index 0 is preselected, so apply always finds a valid index here even if the player
			// never opens the choice.
			turnModeChoice.setSelectedIndex(0);
			panel.addChild(UiFactory.newSpannedRow("-...", UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("TurnMode[i18n]: Turn Mode")))), new EditableTextValue(getContext().getVibrator(), Messages.translate("WEGOInfoETC[i18n]: Games set to \"We-Go Fast\" will update early if everyone entered his/her orders. Otherwise, the game will update as given in the \"time per turn\" entered above.")), UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(turnModeChoice), 255)));
		}
		else {
			turnModeChoice = null;
		}
		
		// time limit
		boolean timeLimited = turnModes[0].isRealTime();
		// Real-time handling is decided from turnModes[0] alone; it picks the label and help text
		// of this row, hides the time per turn row and allows the speed factor row. For real-time
		// the first time-per-turn option goes to the limit selector as the turn length, otherwise
		// 0.
		timeLimitChoice = new TurnLimitHolder((TurnLimitBase)resolve(TurnLimitBase.FACTORY), timeLimited, timeLimited ? timePerTurnOptions[0] : 0l, timeLimits, timeLimit);
		panel.addChild(UiFactory.newSpannedRow("-...", UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(), timeLimited ? Messages.translate("TimeLimit[i18n]: Time Limit") : Messages.translate("TurnMaximum[i18n]: Turn Maximum")))), new EditableTextValue(getContext().getVibrator(), timeLimited ? Messages.translate("TimeLimitETC[i18n]: If a time limit is set, the game will at the chosen time and the winner is chosen based on current standings at the game end.") : Messages.translate("TurnMaximumETC[i18n]: If a turn maximum is set, the game will end after those given number of turns and the winner is determined by the current standings at game end.")), UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(timeLimitChoice), 255)));
		
		// time per turn
		if (timePerTurnOptions.length >= 2 && !timeLimited) {
			// With a range no item is preselected, so the index stays negative until the player
			// picks one, and apply rejects that case.
			timePerTurnChoice = new Dropdown(getContext().getCursorHandler(), StringUtil.format(Messages.translate("SELECT[i18n]: SELECT") + " " + Messages.translate("TimePerTurn[i18n]: Time per Turn")), timePerTurnOptions.length);
			timePerTurnValues = new ObjectList(timePerTurnOptions.length);
			// "no limit" is only offered without a time span range
			if (settings == null) {
				// The item and its Long.MAX_VALUE value are added together so both lists stay
				// aligned.
				timePerTurnChoice.add(Messages.translate("noLimit[i18n]: no limit"));
				timePerTurnValues.add(Long.valueOf(Long.MAX_VALUE));
			}
			// 0 points at "no limit" when there is no range; -1 means nothing is selected for now.
			int selectedIndex = (settings == null) ? 0 : -1;
			for (int i = 0; i < timePerTurnOptions.length; i++) {
				boolean acceptable = true;
				// check the acceptable range, if one is given
				long value = timePerTurnOptions[i];
				// With a range, "no limit" values are dropped and each bound is checked only if
				// present, inclusive at both ends; with min 10 and max 100, a value of 5 is
				// dropped while 10 and 100 are kept.
				if (settings != null) {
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
					timePerTurnChoice.add(GameClockModel.describeLimit(timePerTurnOptions[i], false));
					timePerTurnValues.add(Long.valueOf(timePerTurnOptions[i]));
					// The stored index is the position of the item just added, so the leading
					// "no limit" item is accounted for. Without a match and with no range, item 0
					// ("no limit") is selected; with a range the player picks (see apply).
					if (settings == null && timePerTurnOptions[i] == timePerTurn) {
						timePerTurnChoice.selectLast();
						selectedIndex = timePerTurnChoice.getSelectedIndex();
					}
				}
			}
			// select setting
			if (selectedIndex >= 0) {
				// Reapplies the matched item, or item 0 "no limit", after every item has been
				// added.
				timePerTurnChoice.setSelectedIndex(selectedIndex);
			}
			panel.addChild(UiFactory.newSpannedRow("-...", UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("TimePerTurn[i18n]: Time per Turn")))), new EditableTextValue(getContext().getVibrator(), Messages.translate("TimePerTurnETC[i18n]: How much time is given for a player to enter orders for a turn. A player can enter orders at any time during that window of opportunity. If a player misses the time to enter, the game goes go on as usual (without any orders for that player and turn). The player is again able to enter orders for the next turn (without penalty).")), UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(timePerTurnChoice), 255)));
		}
		else {
			timePerTurnChoice = null;
			timePerTurnValues = null;
		}
		
		// speed factor
		if (speedFactors.length >= 2 && timeLimited) {
			// Shown only for real-time modes with at least two factors.
			speedFactorChoice = new Dropdown(getContext().getCursorHandler(), speedFactors.length);
			for (int i = 0; i < speedFactors.length; i++) {
				int factor = speedFactors[i];
				speedFactorChoice.add(SpeedFormat.formatMultiplier(factor));
				// With factors {1, 2, 4} and speedFactor 2, item 0 is selected first, then item 1
				// on the match, so index 1 stays selected; without a match item 0 stays.
				if (i == 0 || factor == speedFactor) {
					speedFactorChoice.selectLast();
				}
			}
			panel.addChild(UiFactory.newSpannedRow("-...", UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("SpeedFactor[i18n]: Speed Factor")))), new EditableTextValue(getContext().getVibrator(), Messages.translate("SpeedFactorETC[i18n]: This is the minimum speed factor the game will run at unless all players in the game agree on a lower value, e.g. paused.")), UiFactory.newCanvasWidth(2), UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(speedFactorChoice), 255)));
		}
		else {
			speedFactorChoice = null;
		}
	}

	@Override
	public void apply(GameClockModel settings) throws FullException {
		// error feedback
		if (timePerTurnChoice != null) {
			// Only this dropdown can lack a selection, since configure gives the turn mode and
			// speed factor choices an index.
			if (timePerTurnChoice.getSelectedIndex() < 0) {
				throw new FullException(Messages.translate("TimePerTurnIsNotSelectedETC[i18n]: \"Time per Turn\" is not selected. Select 3 min./turn for Blitz-games, or 24 hrs./turn for slower games with daily turns."));
			}
		}
		
		// settings chosen
		if (turnModeChoice != null) {
			// The dropdown index maps straight into the filtered turnModes.
			settings.setTimeControl(turnModes[turnModeChoice.getSelectedIndex()]);
		}
		else {
			settings.setTimeControl(turnModes[0]);
		}
		if (timePerTurnChoice != null) {
			// Read through timePerTurnValues, because the "no limit" item and range filtering
			// shift indexes; with min 20 and max 100, options {10, 50, 200} yield the single item
			// 50, and index 0 gives 50, not timePerTurnOptions[0] = 10.
			settings.setSpan(((Long) timePerTurnValues.get(timePerTurnChoice.getSelectedIndex())).longValue());
		}
		else {
			// When the row is hidden (real-time, or fewer than two options), the first option is
			// used, the same value the limit selector got as turn length.
			settings.setSpan(timePerTurnOptions[0]);
		}
		// The start is stamped with the current time when apply runs, not when configure ran.
		settings.setStart(CalendarTime.now());
		if (speedFactorChoice != null) {
			settings.setSpeed(speedFactors[speedFactorChoice.getSelectedIndex()]);
		}
		else {
			settings.setSpeed(speedFactors[0]);
		}
		// The limit comes from whatever the wrapped turn limit component holds selected.
		settings.setRule(timeLimitChoice.getLimit());
	}
}
