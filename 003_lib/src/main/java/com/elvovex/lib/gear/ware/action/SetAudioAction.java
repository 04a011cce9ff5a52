/*
 * Sets the Work's clip to the held tune and always calls setEnabled(true), so choosing a clip also
 * turns the Work's enabled state back on.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.film.Tune;
import com.elvovex.lib.gear.ware.draw.Work;

public final class SetAudioAction extends Action {
	
	private final Tune audio;
	
	public SetAudioAction(Tune audio) {
		super("Audio[i18n]: Audio");
		this.audio = audio;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.setClip(audio);
		work.setEnabled(true);
	}

}
