/*
 * Does the UI work for one step of trainRounds. It updates the status and sequence labels and adds
 * snapshot frames to the round's shared image list. On a round's final step it writes the text
 * results and passes the frames to GifSaveTask. The waiting runStepAsync loop is released by
 * setting done[0] under lock, either here or, when a GIF is pending, in GifSaveTask.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class StepTask extends ScheduledWork {
	
	final TrainingPanel parent;
	
	/**
	 * These are zero-based indexes, and the status text shows them plus one, so round index 0,
	 * step 2 appears as "Round 1/…, Step 3".
	 */
	final int roundIndex;
	final int totalRounds;
	final int stepIndex;
	final boolean isTraining;
	/**
	 * This is true only for the call trainRounds makes after the round's loop sets done, meaning
	 * the round's last step.
	 */
	final boolean saveData;
	final ObjectList<Bitmap> images;
	final String fileBase;
	final Object lock;
	final boolean[] done;
	
	StepTask(TrainingPanel parent, int roundIndex, int totalRounds, int stepIndex, boolean isTraining, boolean saveData, ObjectList<Bitmap> images, String fileBase, Object lock, boolean[] done) {
		this.parent = parent;
		this.roundIndex = roundIndex;
		this.totalRounds = totalRounds;
		this.stepIndex = stepIndex;
		this.isTraining = isTraining;
		this.saveData = saveData;
		this.images = images;
		this.fileBase = fileBase;
		this.lock = lock;
		this.done = done;
	}
	
	@Override
	public void run() {
    	// snapshotInterval must be nonzero, since the modulo below would throw otherwise. With an
    	// interval of 5, frames come from steps 0, 5, 10, … plus the final step.
    	parent.statusLabel.setText(Messages.translateFormat("RoundXYStepZ[i18n]: Round {0}/{1}, Step {2}", roundIndex + 1, this.totalRounds, stepIndex + 1));
    	CharSequence text = StringUtil.format(parent.getSequenceText(this.roundIndex, this.isTraining));
    	parent.sequenceLabel.setText(text);
    	
    	// add new image
    	// Takes a frame every snapshotInterval steps, and also on the saving step, so the
    	// animation always ends on its final state.
    	if (stepIndex % parent.snapshotInterval == 0 || this.saveData) {  	
	    	// A null snapshot is skipped, so the GIF can have fewer frames than steps sampled.
	    	Bitmap image = parent.recorder.snapshot();
	    	if (image != null) {
	    		images.add(image);
	    	}
    	}
    	
    	if (this.saveData) {
    		// write the results as text
    		String number = StringUtil2.padNumber(this.roundIndex + 1, 3);
    		
    		// fileBase already holds the run's timestamped path, so each round's files share it
    		// and differ only by round number.
    		final String fileName = this.fileBase + "_round_" + number;
    		StoredResource file = BootController.listenerFacade.file(fileName + ".txt");
    		// The text file holds the result text, a newline, then the sequence text shown in the
    		// label.
    		Storage.writeStringAsync(new TrainingDataCallback(this, file), StringUtil.format(parent.getResultText(this.roundIndex, this.isTraining)) + "\n" + text, file);
    		
    		// create animated gif
    		if (images.size() > 0) {
    			// When frames exist, this task does not set done itself. GifSaveTask sets it after
    			// encoding, so the training thread waits for the GIF too.
    			Bitmap[] bitmaps = images.toArray(Bitmap.class);
    			BootController.systemInfo.post(new GifSaveTask(this, bitmaps, fileName));
    		} else {
    			synchronized (lock) {
    				done[0] = true;
    			}
    		}
    	} else {
    		synchronized (lock) {
    			done[0] = true;
    		}
    	}
	}
	
}
