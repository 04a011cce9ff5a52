package com.elvovex.lib.gear.loading;

import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.widget.layout.Layer;
import com.elvovex.lib.boot.control.BootController;

class LoadScreenLayer extends Layer {

	final LoadScreenBase owner;
	
	LoadScreenLayer(LoadScreenBase owner, int type) {
		super(type);
		this.owner = owner;
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The skin input listener is attached only while the layer is visible, so hiding it
		// detaches input again.
		if (BootController.Input.isEnabled()) {
			if (visible) {
				// add input
				Services.getCache().addListener(ViewFactory.getInstance().getInputListener());
			} else {
				// remove input
				Services.getCache().removeListener(ViewFactory.getInstance().getInputListener());
			}
		}
	}

}
