/*
 * Keeps TeamsDialog's remove button enabled while a toggle is on and disabled while off; the
 * toggle id is ignored.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.scene.state.ButtonMode;
import com.elvovex.lib.ui.control.ToggleListener;

class OptionToggleListener implements ToggleListener {
	
	final TeamsDialog dialog;
	
	OptionToggleListener(TeamsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onToggle(int id, boolean toggled) {
		dialog.removeButton.setMode(toggled ? ButtonMode.ENABLED : ButtonMode.DISABLED);
	}
	
}
