/*
 * Volume-change listener that divides the control's volume by 100 and stores the result as the
 * settings' ratio; a volume of 75 becomes 0.75.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.sound.editor.VolumeChangeListener;
import com.elvovex.lib.sound.editor.VolumeControlPanel;

class LevelSettingUpdate implements VolumeChangeListener {

	final Settings view;
	final VolumeControlPanel source;
	final SettingsPanel owner;

	LevelSettingUpdate(SettingsPanel owner, Settings view, VolumeControlPanel source) {
		this.owner = owner;
		this.view = view;
		this.source = source;
	}

	@Override
	public void onChange() {
		view.setRatio(source.getVolume() / 100f);
	}

}
