package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.ui.buttons.Button;

/**
 * Closes the join dialog and reports the chosen speed range, the faster speed first whichever
 * way round the two were picked.
 */
class JoinSpeedAction extends HandleAdapter {

	final Button dialog;
	final Dropdown from;
	final Dropdown to;
	final SpeedSelectListener listener;

	JoinSpeedAction(Button dialog, Dropdown from, Dropdown to, SpeedSelectListener listener) {
		this.dialog = dialog;
		this.from = from;
		this.to = to;
		this.listener = listener;
	}

	@Override
	public void start() {
		TimeControl[] speeds = TimeControl.getAll();
		int a = from.getSelectedIndex();
		int b = to.getSelectedIndex();
		dialog.close();
		listener.onJoin(speeds[Math.min(a, b)], speeds[Math.max(a, b)]);
	}

}
