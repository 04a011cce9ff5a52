package com.elvovex.lib.gear.loading;

import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.ui.styles.Visibility;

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
		// The window's pointer listener is attached only while the layer is visible, so hiding it
		// detaches input again.
		KeyboardApi keyboard = Services.getCache();
		AppWindow window = UiFactory.getCurrent();
		if ((keyboard != null) && (window != null)) {
			if (visible) {
				// add input
				keyboard.addListener(window.getScrollBarListener());
			} else {
				// remove input
				keyboard.removeListener(window.getScrollBarListener());
			}
		}
	}

}
