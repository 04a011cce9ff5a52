/*
 * Scheduled once for each step that Trainer.recordFrame reports, it shows round and step progress
 * and may snapshot the image panel into the round's frame list. On the last step of a round
 * (saveFrames true) it writes a text summary and hands the frames to GifTask. Completion is
 * signalled by setting done[0] under lock, which the waiting recordFrame loop polls.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.storage.StorageFile;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.codec.Transfer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.text.glyph.TextMarkup;

import java.util.List;

class RoundTask extends ScheduledWork {

	final int round;
	final int totalRounds;
	final int step;
	final boolean training;
	final boolean saveFrames;
	final List frames;
	final String fileBase; // "rec/rec_d{stamp}"
	final Object lock;
	final boolean[] done;
	final Trainer owner;

	RoundTask(Trainer owner, int round, int totalRounds, int step, boolean training, boolean saveFrames, List frames, String fileBase, Object lock, boolean[] done) {
		super();
		this.owner = owner;
		this.round = round;
		this.totalRounds = totalRounds;
		this.step = step;
		this.training = training;
		this.saveFrames = saveFrames;
		this.frames = frames;
		this.fileBase = fileBase;
		this.lock = lock;
		this.done = done;
	}

	@Override
	public void run() {
		// Round and step are zero-based indexes and are shown one-based, so round 0 and step 4
		// display as "Round 1/…, Step 5".
		owner.statusLabel.setText(Messages.format("RoundXYStepZ[i18n]: Round {0}/{1}, Step {2}", round + 1, totalRounds, step + 1));
		CharSequence detail = TextMarkup.parse(owner.formatStep(round, training));
		owner.detailLabel.setText(detail);

		owner.imagePanel.markDirty();
		// A frame is kept every frameInterval steps and always on the last step; with
		// frameInterval 5, steps 0, 5, 10 and the final step are captured. frameInterval must not
		// be zero, or the modulo throws. A null snapshot is skipped.
		if ((step % owner.frameInterval == 0) || saveFrames) {
			Bitmap snapshot = owner.imagePanel.snapshot();
			if (snapshot != null) {
				frames.add(snapshot);
			}
		}

		if (saveFrames) {
			// The round number is one-based and padded to width 3, so round index 4 becomes 5
			// padded to three places; the .txt and .gif files share this name.
			String name = StringUtils.padLeft(round + 1, 3);
			String fileName = fileBase + "_round_" + name;
			StorageFile file = AppHost.getStorage().resolve(fileName + ".txt");
			Completion callback = new TextFileSaveCallback(this, file);
			Transfer.saveTextAsync(callback, TextMarkup.parse(owner.formatSummary(round, training)) + "\n" + detail, file);
			// When frames exist, GifTask sets the done flag, so the waiting loop also waits for
			// encoding; otherwise the flag is set here.
			if (frames.size() > 0) {
				Bitmap[] output = (Bitmap[])frames.toArray(new Bitmap[frames.size()]);
				AppHost.getScheduler().runLater(new GifTask(this, output, fileName));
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
