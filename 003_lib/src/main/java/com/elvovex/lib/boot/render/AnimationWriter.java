/*
 * Turns an animated tile into an MP4 by rendering it frame by frame. Wrapper tiles are unwrapped
 * recursively until a drawable tile remains. For that tile, the caller thread posts three kinds of
 * task to BootController.systemInfo in a fixed order: allocate a buffer, draw and save one PNG per
 * frame, then release the buffer. After each post it waits until the task sets the shared done
 * flag under the shared lock. The PNG files go to the Mp4Builder plugin and are then deleted, and
 * the result or any exception goes to the callback.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.tool.feature.Mp4Builder;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.math.MathUtil;

public final class AnimationWriter {

	public final static ByteSignature signature = ByteSignature.of("", new byte[] {}, 4);
	
	/**
	 * Picks frames per second: 1 for a single-frame tile, 20 for comic Works and Toon tiles, 10
	 * for everything else.
	 */
	public static float getTimeScale(Tile source) {
		if (source.getSize() <= 1) return 1f; // one frame
		if ((source instanceof Work && ((Work)source).getType() == MediaKind.COMIC) || source instanceof Toon) return 20f;
		return 10f;
	}
	
	/**
	 * Creates a MP4 movie file from a Clip, Film and/or Comic.
	 */
	public static void writeMovie(Callback callback, Tile source) {
		writeMovieAtFps(callback, source, getTimeScale(source));
	}
	
	/** 
	 * Creates a MP4 movie file in the specified fps.
	 */
	public static void writeMovieAtFps(Callback callback, Tile source, float timescale) {
		// A non-comic Work keeps the requested rate. Clip, Film and Picture2 go through writeMovie
		// instead, so their inner tile's rate is chosen anew by getTimeScale.
		if (source instanceof Work && ((Work)source).getType() != MediaKind.COMIC) {
			AnimationWriter.writeMovieAtFps(callback, ((Work)source).getPicture(), timescale);
		} else if (source instanceof Clip) {
			AnimationWriter.writeMovie(callback, ((Clip)source).getPict());
		} else if (source instanceof Film) {
			AnimationWriter.writeMovie(callback, ((Film)source).getFilmData());
		} else if (source instanceof Picture2) {
			AnimationWriter.writeMovie(callback, ((Picture2)source).getFilm());
		} else {
			
			// ensure we have a way to encode to MP4
			if (!BootController.resourceCatalog.has(Mp4Builder.NAME)) {
				throw new RuntimeBootException("Plugin for MP4 not available.");
			}

			try {
				timescale = MathUtil.clamp(timescale, 1, 60f); // between 1 and 60 fps
				// Time step between frames, 1000 divided by fps; 10 fps gives 100.
				final float INTERVAL = 1000f / timescale;

				final int length = source.getSize();

				final Object lock = new Object();
				final ScalableTileSource[] screenshot = new ScalableTileSource[1];
				final boolean[] done = new boolean[1];
				
				//### step 1 - do screenshot ###

				// tasks run elsewhere; wait for each one to finish
				done[0] = false;
				// done is reset before each post so the wait loop waits for this task and does not
				// see the previous task's true.
				BootController.systemInfo.post(new CaptureFrameTask(screenshot, source, lock, done));
				// Spins, reading done inside the lock, until the posted task sets it; sharing the
				// lock makes the other thread's write visible here.
				do {
					synchronized (lock) {
						if (done[0]) break;
					}
				} while (true);

				//### step 2 - png ###
				
				StoredResource[] png = new StoredResource[MathUtil.max(1, MathUtil.round(length/INTERVAL))];
				// There is one frame per interval over the tile's length, and at least one. A
				// length of 2000 at 10 fps gives 20 frames, drawn at times 0, 100 … 1900, and this
				// loop reports progress from 0 to 0.5.
				for (int index = 0; index < png.length; index++) {
					final int frameIndex = index;
					callback.update(.5f*((float)index/(float)png.length));
					done[0] = false;
					BootController.systemInfo.post(new SavePngFrameTask(screenshot, png, frameIndex, source, INTERVAL, lock, done));
					do {
						synchronized (lock) {
							if (done[0]) break;
						}
					} while (true);
				}
	
				//### step 3 - release screenshot ###
				
				done[0] = false;
				// Runs only after every frame is saved, because the PNG tasks draw into the shared
				// buffer and the source that CaptureFrameTask retained.
				BootController.systemInfo.post(new FinishMovieTask(source, screenshot, lock, done));
				do {
					synchronized (lock) {
						if (done[0]) break;
					}
				} while (true);

				//### step 4 - write to mp4 ###

				Mp4Builder mp4 = (Mp4Builder)BootController.resourceCatalog.get(Mp4Builder.NAME);
				StoredResource f = BootController.listenerFacade.createTemp("");
				// ProgressScaler maps the builder's 0..1 progress to 0.5..1, so it carries on from
				// the frame-saving half.
				mp4.build(new ProgressScaler(callback), f, png, timescale);
	
				//### step 5 - delete PNG files ###

				for (int index = 0; index < png.length; index++) {
					// The temporary PNG frames are removed once the MP4 is built, and succeed is
					// called only after that.
					png[index].delete();
				}
				
				callback.succeed(f);
				
			} catch (Exception e) {
				// Exceptions raised after the plugin check reach the callback; the missing-plugin
				// error above is thrown to the caller instead.
				callback.fail(e);
			}
		}
	}

}
