/*
 * Maps a volume linearly onto 10 steps: range 0..100 with volume 45 gives 10*45/100 = 4.
 */
package com.elvovex.lib.sound.editor;

class LinearVolumeCurve implements VolumeCurve {

	@Override
	public int toStep(int volume, int from, int to) {
		// Equal bounds would divide by zero, so 0 is returned.
		if (to == from) {
			return 0;
		}
		return this.getStepCount(from, to) * (volume - from) / (to - from);
	}

	@Override
	public int getStepCount(int from, int to) {
		return 10;
	}

}
