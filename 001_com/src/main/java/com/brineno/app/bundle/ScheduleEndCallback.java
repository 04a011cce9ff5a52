/*
 * Takes a loaded bitmap, optionally filters its pixels, then converts it into a smoothed picture
 * and sets it as the schedule's end image. After that it marks one loader task finished. Failures
 * are reported as a message, and finishTask is not called on that path.
 */
package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Schedule;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.color.PixelFilter;

class ScheduleEndCallback extends Callback {

	final ModuleConfigLoader owner;
	final PixelFilter listener;
	final Schedule image;

	ScheduleEndCallback(ModuleConfigLoader owner, PixelFilter listener, Schedule image) {
		this.owner = owner;
		this.listener = listener;
		this.image = image;
	}

	@Override
	public void succeed(Object cookie) {
		Bitmap result = (Bitmap) cookie;
		// The filter must run before conversion so the end image reflects the filtered pixels; a
		// null filter means the bitmap is used as loaded.
		if (listener != null) listener.filter(result);
		image.setEnd(Picture2.fromImage(result, PictureFormat.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void fail(Exception e) {
		owner.reportError("Error loading image: " + e);
	}

}
