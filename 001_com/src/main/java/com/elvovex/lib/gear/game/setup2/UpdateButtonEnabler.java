package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.widget.state.EnableState;

/**
 * Re-enables the Update option (index 0) each time the settings change.
 */
class UpdateButtonEnabler implements UnionChangeListener {
	
	final GameEditor editor;
	
	UpdateButtonEnabler(GameEditor loc) {
		editor = loc;
	}
	
	@Override
	public void onChange() {
		editor.dialog.setOptionState(0, EnableState.ENABLED_HIGHLIGHTED);
	}

}
