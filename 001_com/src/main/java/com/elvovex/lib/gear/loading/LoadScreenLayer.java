package com.elvovex.lib.gear.loading;

import com.elvovex.lib.layout.Services;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.base.ui.widget.layout.Layer;
import com.elvovex.lib.boot.core.BootSettings;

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
		if (BootSettings.Input.isEnabled()) {
			if (visible) {
				// add input
				Services.getInput().addListener(StyleFactory.getInstance().getInputListener());
			} else {
				// remove input
				Services.getInput().removeListener(StyleFactory.getInstance().getInputListener());
			}
		}
	}

}
