package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Schedule;
import com.elvovex.lib.base.image.Picture;
import com.elvovex.lib.base.image.ScalingMode;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.color.PixelFilter;

/**
 * Applies an optional pixel filter to the bitmap in place before storing it as the schedule's end
 * picture.
 */
class ScheduleEndCallback extends Callback<Bitmap> {

	final ModuleConfigLoader owner;
	final PixelFilter listener;
	final Schedule image;

	ScheduleEndCallback(ModuleConfigLoader owner, PixelFilter listener, Schedule image) {
		this.owner = owner;
		this.listener = listener;
		this.image = image;
	}

	@Override
	public void onResult(Bitmap result) {
		// The filter must run before conversion, since the picture is built from the filtered
		// bitmap.
		if (listener != null) listener.apply(result);
		image.setEnd(Picture.fromBitmap(result, ScalingMode.INT_SMOOTH));
		owner.finishTask();
	}

	@Override
	public void onError(Exception e) {
		// No finishTask on error, so the task count is not reduced.
		owner.reportError("Error loading image: " + e);
	}

}
