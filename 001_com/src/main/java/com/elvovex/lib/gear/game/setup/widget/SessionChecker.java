package com.elvovex.lib.gear.game.setup.widget;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TurnLimit;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The game length of the new game form: no turn limit or one of the given turn counts. check
 * writes the choice into the game's clock settings. Written from its caller (the new game form).
 */
public class SessionChecker extends WeightedLinearLayout {

	private final long[] turns;
	private final Dropdown limit;

	/**
	 * turns: the turn limits offered after 'unlimited'; initial: the clock's current limit.
	 */
	public SessionChecker(long[] turns, TurnLimit initial) {
		super(Orientation.HORIZONTAL, 2);
		this.turns = turns;
		limit = new Dropdown(turns.length + 1);
		limit.add(Messages.translate("Unlimited[i18n]: Unlimited"));
		limit.setSelectedIndex(0);
		for (int i = 0; i < turns.length; i++) {
			limit.add(Messages.translateFormat("XTurns[i18n]: {0} Turns", turns[i]));
			if (initial != null && !initial.isUnlimited() && initial.getLimit() == turns[i]) {
				limit.setSelectedIndex(i + 1);
			}
		}
		addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("TurnLimit[i18n]: Turn Limit") + ": ")));
		addChild(limit);
	}

	/**
	 * Writes the chosen turn limit into the clock settings.
	 */
	public void check(GameClockModel cache) throws FullException {
		int index = limit.getSelectedIndex();
		if (index < 0) {
			throw new FullException("SelectATurnLimitETC[i18n]: Please select a turn limit.");
		}
		cache.setRule(index == 0 ? TurnLimit.unlimited() : TurnLimit.of(turns[index - 1]));
	}

}
