package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.Action;
import com.elvovex.lib.gear.ware.action.SetTimingIntervalAction;
import com.elvovex.lib.array.ArrayUtil;

/**
 * Applies typed timing intervals, merging edits made within one second into a single undoable
 * action.
 */
class TimeUpdater extends KeyActionAdapter {

	// the last time we changed the speed
	private long lastTime = Long.MIN_VALUE;
	
	// the time field
	final SingleLineEdit timeSlider;
	
	// the parent that owns us
	final ExportSettingsMenu owner;

	TimeUpdater(ExportSettingsMenu owner, SingleLineEdit timeSlider) {
		super();
		this.owner = owner;
		this.timeSlider = timeSlider;
	}
	
	@Override
	public void onTrigger() {
		if (owner.listener.document().getPicture() != null) {
			// A bad number or a failed update is logged, and the field does not change the
			// document.
			try {
				// parse speed
				int speed = ArrayUtil.parseInt(timeSlider.getText2());
				
				// determine time
				long now = BootController.systemInfo.getTime();
				
				// do we add to pending?
				Action command = null;
				// For example, two edits 800 ms apart reuse the current command; 1500 ms apart
				// start a new one.
				if ((lastTime != Long.MIN_VALUE) && (now - lastTime <= 1000L)) {
					command = owner.listener.currentCommand();
				}
				
				// was it speed before?
				SetTimingIntervalAction action;
				// The current command is reused only if it is a timing action.
				if ((command instanceof SetTimingIntervalAction)) {
					action = (SetTimingIntervalAction)command;
				}
				else {
					// we start a new action
					action = new SetTimingIntervalAction();
								
					// add new action to player
					owner.listener.addCommand(action);
				}
				
				// Called after the command is added, so a new action is already on the stack when
				// it applies.
				action.setInterval(owner.listener.document(), speed);
              
                // remember action
                lastTime = now;
			}
			catch (Exception exception) {
				Log.error(exception, "Error altering time.");
			}
		}
	}
	
}
