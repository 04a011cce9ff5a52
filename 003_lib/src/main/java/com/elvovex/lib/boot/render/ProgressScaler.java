/*
 * Maps a 0..1 progress into the upper half of the callback's range, so 0 reports 0.5 and 1 reports
 * 1.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ProgressListener;

class ProgressScaler implements ProgressListener {

	final Callback target;
	
	ProgressScaler(Callback target) {
		this.target = target;
	}

	@Override
	public void update(float progress) {
		this.target.update(0.5f + 0.5f*progress);
	}

}
