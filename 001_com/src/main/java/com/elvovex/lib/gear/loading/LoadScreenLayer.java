package com.elvovex.lib.gear.loading;

import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.control.BootController;

class LoadScreenLayer extends StackGroup {

	final LoadScreenBase owner;
	
	LoadScreenLayer(LoadScreenBase owner, int type) {
		super(MapSlot.instance, type);
		this.owner = owner;
	}
	
	@Override
	public void setVisibility(Visibility visibility) {
		super.setVisibility(visibility);
		boolean visible = visibility.isVisible();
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
