/*
 * Volume-change listener that divides the control's volume by 100 and stores the result as the
 * settings' scale; a volume of 150 becomes 1.5.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.sound.editor.VolumeChangeListener;
import com.elvovex.lib.sound.editor.VolumeControlPanel;

class MinimumLevelUpdate implements VolumeChangeListener {

	final Settings view;
	final VolumeControlPanel source;
	final SettingsPanel owner;

	MinimumLevelUpdate(SettingsPanel owner, Settings view, VolumeControlPanel source) {
		this.owner = owner;
		this.view = view;
		this.source = source;
	}

	@Override
	public void onChange() {
		view.setScale(source.getVolume() / 100f);
	}

}
