/*
 * Records one clip-frame index for the Work. getOrCreate reuses the controller's current command
 * when it is already an AudioAction, so repeated changes fold into one command instead of adding
 * one per change.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

public final class AudioAction extends Action {
	
	/**
	 * -1 means no index has been set yet; apply then changes nothing, because applyIndex skips
	 * negative values.
	 */
	private int index = -1;

	private AudioAction() {
		super("Audio[i18n]: Audio");
	}
	
	public static AudioAction create(DrawController sink) {
		AudioAction audio = new AudioAction(); 
		sink.addCommand(audio);
		return audio;
	}
	
	public static AudioAction getOrCreate(DrawController sink) {
		if (sink.currentCommand() instanceof AudioAction) {
			return (AudioAction) sink.currentCommand();
		} else {
			return create(sink);
		}
	}
	
	public void setIndex(Work work, int index) {
		this.index = index;
		this.applyIndex(work, index);
	}
	
	private void applyIndex(Work work, int index) {
		if (index >= 0) {
			work.setClipFrame(index);
		}
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		this.applyIndex(work, this.index);
	}

}
