package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.frame.FloatPanel;

/**
 * Float panel that keeps its dialog centered within its parent.
 */
class CenteredDialog extends FloatPanel {
	final FlowScreen screen;
	
	CenteredDialog(FlowScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void updateLayout(AppWindow bounds) {
		// our center position is in the center of our parent
		Component content = getParent();
	    // Without a parent or a dialog the location is left unchanged.
	    if (content != null) {
	    	Component dialog = getDialog();
	    	if (dialog != null) {
	    		// center inside parent
	    		setLocation((content.getWidth() - dialog.getWidth()) / 2, (content.getHeight() - dialog.getHeight()) / 2); // x, y
	    	}
	    }
	    
	    // lay out the dialog
	    super.updateLayout(bounds);
	}
}
