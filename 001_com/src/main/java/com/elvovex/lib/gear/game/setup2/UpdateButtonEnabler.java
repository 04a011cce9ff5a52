/*
 * Change listener on the editor's union that enables and highlights option 0, Update, whenever the
 * settings change.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.styles.Enablement;

class UpdateButtonEnabler implements UnionChangeListener {
	
	final GameEditor editor;
	
	UpdateButtonEnabler(GameEditor loc) {
		editor = loc;
	}
	
	@Override
	public void onChanged() {
		editor.dialog.setOptionState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
