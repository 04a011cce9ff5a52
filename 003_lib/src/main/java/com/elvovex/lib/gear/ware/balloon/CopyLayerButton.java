package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.movie.Timeline;

/**
 * Button that is only enabled while the timeline has at least one layer to copy from.
 */
class CopyLayerButton extends Handle {

	final LayerEditPanel owner;
	
	final Timeline sourceLayers;
	
	CopyLayerButton(LayerEditPanel owner, HandleView viewContext, CharSequence text, Timeline sourceLayers) {
		super(viewContext, text);
		this.owner = owner;
		this.sourceLayers = sourceLayers;
	}

	/**
	 * Enablement is refreshed on every update, so it follows layers added or removed while
	 * open.
	 */
	@Override
	public void update(Clock clock) {
		// make sure that we only enable the copying if we have at least one image
		if (sourceLayers.getKeyframeCount() >= 1) {
			receiveEvent(Enablement.ENABLED);
		} else {
			receiveEvent(Enablement.DISABLED);
		}
		// default logic
		super.update(clock);
	}
	
}
