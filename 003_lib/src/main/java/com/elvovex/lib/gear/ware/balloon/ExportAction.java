/*
 * Document listener that, on each change notification, hands its fixed controller, format context,
 * scale and animation flag, plus the changed work, to TimelineUtils.exportToFile, so one instance
 * re-exports with the same settings every time.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

class ExportAction implements DocumentListener2 {
	
	// attributes
	
	final DrawController source;
	final ByteSignature context;
	final float scale;
	final boolean animated;
	
	// initialize
	
	ExportAction(DrawController source, ByteSignature context, float scale, boolean animated) {
		this.source = source;
		this.context = context;
		this.scale = scale;
		this.animated = animated;
	}

	// methods
	
	@Override
	public void onDocumentChanged(Work work) {
		TimelineUtils.exportToFile(source, context, scale, animated, work);
	}

}
