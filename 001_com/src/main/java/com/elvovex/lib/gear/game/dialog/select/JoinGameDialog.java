package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Asks which game speeds to look for before the list of games to join opens: a range from one
 * time control to another (all speeds preselected). Written from its caller (the games menu's
 * join button).
 */
public final class JoinGameDialog {

	private JoinGameDialog() {
	}

	public static void show(SpeedSelectListener listener) {
		Button dialog = new Button(Messages.translate("JoinAGame[i18n]: Join a Game"), null, null);
		WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);

		TimeControl[] speeds = TimeControl.getAll();
		Dropdown from = new Dropdown(speeds.length);
		Dropdown to = new Dropdown(speeds.length);
		for (int i = 0; i < speeds.length; i++) {
			from.add(speeds[i].toString());
			to.add(speeds[i].toString());
		}
		from.setSelectedIndex(0);
		to.setSelectedIndex(speeds.length - 1);
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("From[i18n]: From"))), 120), from));
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("To[i18n]: To"))), 120), to));

		Handle join = new Handle(Messages.translate("Join[i18n]: Join"));
		join.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		join.setListener(new JoinSpeedAction(dialog, from, to, listener));
		panel.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(join, 120)));

		dialog.setLabel(UiFactory.newRelativeSized(panel, 320, 140));
		UiFactory.getCurrent().draw(dialog);
	}

}
