package com.elvovex.lib.sound.editor;

/**
 * Defines an interface to translate a volume to its internal representation step.
 */
public interface VolumeCurve {
	
	/** Default linear curve. */
	VolumeCurve DEFAULT = new LinearVolumeCurve();
	
	/**
	 * Translates the volume to its step representation.
	 * @param volume volume to return the step for.
	 * @param from minimum volume.
	 * @param to maximum volume.
	 * @return image step that fits to that volume value.
	 */
	int toStep(int volume, int from, int to);	
	
	/**
	 * Returns the number of steps.
	 * @param from minimum volume.
	 * @param to maximum volume.
	 * @return the number of steps.
	 */
	int getStepCount(int from, int to);	

}
