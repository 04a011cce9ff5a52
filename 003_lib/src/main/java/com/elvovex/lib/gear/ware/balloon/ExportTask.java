/*
 * Scheduled work that picks an export path by comparing the listener's format context against
 * known signatures in a fixed order, and writes to the first chosen file. Document-native formats
 * go through the work's own async writers, PNG and GIF are handed to further scheduled tasks, and
 * MP4 goes to AnimationWriter. A null or raw context writes the image plus side files under one
 * progress tracker. Each path ends in a callback or a catch that refreshes the progress text.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.control.bitmap.render.GifExport;
import com.elvovex.lib.boot.render.AnimationWriter;
import com.elvovex.lib.boot.render.Renderer;
import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.core.display.image.BitmapTools;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.boot.system.graphics.format.RawFormat;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.movie.MovieCodec;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.loader.ProgressTracker;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.gear.ware.draw.Work;

class ExportTask extends ScheduledWork {
	
	final ExportListener listener;
	final TextBlock progress;
	final StoredResource[] files;
	
	ExportTask(ExportListener listener, TextBlock progress, StoredResource[] files) {
		this.listener = listener;
		this.progress = progress;
		this.files = files;
	}
	
	@Override
	public void run () {
		try {
			// Each test calls equals on the constant, so a null context falls through to the raw
			// branch instead of throwing.
			if (Toon.toonType.equals(listener.context)) {
				listener.window.getComicData().writeAsync(new ExportDirectCallback(this), files[0]);
			}
			else if (Clip.TAG.equals(listener.context)) {
				listener.window.getMovieClip().loadAsync(new ExportLayerCallback(this), files[0]);
			}
			else if (Film.HEADER.equals(listener.context)) {
				listener.window.getMovie().saveAsync(new ExportMaskCallback(this), files[0]);
			}
			else if (Picture2.contentType.equals(listener.context)) {
				listener.window.getPictureFile().saveAsync(new ExportSeriesCallback(this), files[0]);
			}
			else if (PngEncoder.signature.equals(listener.context)) {  // render a single frame
				BootController.systemInfo.schedule(new ExportFrameTask(this));
			}
			else if (AnimationWriter.signature.equals(listener.context)) {  // render media to MP4
				// Renders the live document at the stored scale; progress and the result arrive
				// through ExportProgressCallback.
				AnimationWriter.writeMovieAtFps(new ExportProgressCallback(this), listener.source.document(), listener.scale);
			}
			else if (GifExport.TYPE.equals(listener.context)) {  // render media to GIF
				
				// work on a copy of the document
				Work exporter = (Work) Work.serializer.copy(listener.source.document());
				exporter.setPicture(exporter.getPicture().copy());
				BitmapTools.setAlpha(exporter.getPicture().getImage(), 0xFF);
				
				BootController.systemInfo.schedule(new GifExportTask(this, exporter));
			}
			else if (listener.context == null || RawFormat.RAW.equals(listener.context)) {  // raw export (or no format given) - lets export as "raw" resource
				// raw formats
				StoredResource file = files[0];
				// baseName, taken from StringUtil2.parentOf on the file name, prefixes each side
				// file created below.
				String baseName = StringUtil2.parentOf(file.getName());
				
				// getting ready
				ProgressTracker tracker = ProgressTracker.create();
				Bitmap export = listener.source.document().getPicture().getImage();
				
				// store bitmap!
				Renderer.getDefault().writeAsync(tracker.createChild(), export, file);
				
				// export the timeline keyframes?
				Timeline timeline = listener.source.document().getPicture().getLayers();
				if (timeline != null) {
					// export each distinct timeline keyframe as a separate image file
					int maskCounter = 0;
					for (int i = 0; i < timeline.getKeyframeCount(); i++) {
						Track track = timeline.getKeyframe(i);
						boolean duplicate = false;
						// A keyframe is skipped when it matches any earlier keyframe.
						for (int j = 0; j < i; j++) {
							if (track.matches(timeline.getKeyframe(j))) {
								duplicate = true;
								break;
							}
						}
						
						if (! duplicate) {
							SubBitmap sub = export.subView(track.getLeft(), track.getTop(), track.getWidth(), track.getHeight());
							StoredResource maskFile = file.getCopy().getStoredChild(baseName + ".f" + StringUtil2.padNumber(maskCounter++, 2) + "." + "png");
							Renderer.getDefault().writeAsync(tracker.createChild(), sub, maskFile);
						}
					}
				}
				
				// store animation?
				if (listener.source.document().getPicture().getCellCount() > 1) {
					file = file.getCopy().getStoredChild(baseName + ".ani");
					String timelineText = MovieCodec.format(listener.source.document().getPicture(), true);
					Storage.writeStringAsync(tracker.createChild(), timelineText, file);
				}
				
				// store original clip?
				if (listener.source.document().getClip() != null) {
					// write the clip
					StoredResource flashFile = file.getCopy().getStoredChild(baseName + "." + listener.source.document().getClip().getTypeId().getName());
					listener.source.document().getClip().writeAsync(tracker.createChild(), flashFile);
				}
				
				// track till done!
				tracker.setCallback(new RawExportCallback(this));
			} else {
				// unknown format
				progress.refresh();
				Alerts.showMessage("ExportNotRecognizedXETC[i18n]: Export not recognized: {0}." + StringUtil2.toUpper(listener.context.getName()));
			}
					
		} catch (Exception e) {
			progress.refresh();
			Alerts.showError(e);
		}
	}
	
}
