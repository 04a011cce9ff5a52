/*
 * The fade layer of a LoadState's scene; each activation starts the loading chain by scheduling a
 * DelayTask, while deactivation only updates the layer itself.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.core.ui.widget.layout.FadeLayer;

class LoadStateFade extends FadeLayer {

	final LoadState state;
	
	LoadStateFade(final LoadState state) {
		super();
		this.state = state;
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		
		if (active) {
			// instant or short delay
			long delay;
			// An instant state waits 0; otherwise a MOVABLE platform waits 250 and any other
			// platform waits 1500.
			if (state.instant) {
				delay = 0;
			} else {
				if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.MOVABLE) {
					delay = 250;
				} else {
					delay = 1500;
				}
			}
			
			// continue loading after the delay
			BootController.systemInfo.schedule(new DelayTask(this, delay));
		}
		
	}
	
}
