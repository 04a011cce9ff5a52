/*
 * Turns the frames collected for one round into an animated GIF, using the panel's frameDelay, and
 * starts writing it to fileBase + ".gif". Afterwards it sets the done flag that StepTask handed
 * over, which releases the runStepAsync loop waiting on that step.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.graphics.codec.GifEncoder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;

class GifSaveTask extends ScheduledWork {

	final StepTask parent;
	final Bitmap[] images;
	final String fileBase;
	
	GifSaveTask(StepTask parent, Bitmap[] images, String fileBase) {
		this.parent = parent;
		this.images = images;
		this.fileBase = fileBase;
	}
	
	@Override
	public void run() {
		try {
    		// create the GIF bytes
    		byte[] gif = GifEncoder.encode(images, this.parent.parent.frameDelay);
    		
        	// save GIF to disk
    		StoredResource file = BootController.listenerFacade.file(this.fileBase + ".gif");
    		// The write runs asynchronously and reports to SaveAnimationCallback. Setting done
    		// below therefore means the bytes were encoded, not that the file exists yet.
    		Storage.writeBytesAsync(new SaveAnimationCallback(this, file), gif, file);
		} catch (Exception t) {
			Log.warn("Error creating GIF byte-array.", t);
		}
		
		// This runs after the try block, so the flag is set even when encoding throws. Without it,
		// runStepAsync would poll forever for this step.
		synchronized (parent.lock) {
			parent.done[0] = true;
		}
	}

}
