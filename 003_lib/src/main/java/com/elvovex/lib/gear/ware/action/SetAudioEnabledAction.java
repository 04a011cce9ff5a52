/*
 * Writes the stored flag into the Work's enabled state without setting any clip.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class SetAudioEnabledAction extends Action {
	
	private final boolean enabled;
	
	public SetAudioEnabledAction(boolean enabled) {
		super("Audio[i18n]: Audio");
		this.enabled = enabled;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.setEnabled(this.enabled);
	}

}
