package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.dialog.container.control.input.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.core.dialog.render.context.view.ViewContext;
import com.elvovex.lib.movie.Timeline;

/**
 * Button that is only enabled while the timeline has at least one layer to copy from.
 */
class CopyLayerButton extends Handle {

	final LayerEditPanel owner;
	
	final Timeline sourceLayers;
	
	CopyLayerButton(LayerEditPanel owner, ViewContext viewContext, CharSequence text, Timeline sourceLayers) {
		super(viewContext, text);
		this.owner = owner;
		this.sourceLayers = sourceLayers;
	}

	/**
	 * Enablement is refreshed on every mouse update, so it follows layers added or removed while
	 * open.
	 */
	@Override
	public void handleMouse(Clock clock) {
		// make sure that we only enable the copying if we have at least one image
		if (sourceLayers.getKeyframeCount() >= 1) {
			setEnablement(Enablement.ENABLED);
		} else {
			setEnablement(Enablement.DISABLED);
		}
		// default logic
		super.handleMouse(clock);
	}
	
}
