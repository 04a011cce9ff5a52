/*
 * Scheduled work that renders one frame of the document into a new tile source of the document's
 * width and height, then writes it asynchronously to the first chosen file; ExportFrameCallback
 * releases the source afterwards.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.Renderer;
import com.elvovex.lib.boot.tile.ScalableTileSource;

class ExportFrameTask extends ScheduledWork {
	
	final ExportTask exportTask;
	
	ExportFrameTask(ExportTask exportTask) {
		this.exportTask = exportTask;
	}
	
	@Override
	public void run() {
		ScalableTileSource frame = BootController.contentLoader.createSource(exportTask.listener.source.document().getWidth(), exportTask.listener.source.document().getHeight());
		// When animated, the frame is drawn at the controller's current position; otherwise it is
		// drawn at time 0.
		exportTask.listener.source.document().draw(frame, 0, 0, (exportTask.listener.animated) ? exportTask.listener.source.getPosition() : 0L);
		Renderer.getDefault().writeAsync(new ExportFrameCallback(this, frame), frame, exportTask.files[0]);
	}
	
}
