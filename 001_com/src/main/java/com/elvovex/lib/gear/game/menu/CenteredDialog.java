package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.layout.TweenFrame;
import com.elvovex.lib.gui.container.Component;

/**
 * Panel frame that keeps its dialog centered within its area.
 */
class CenteredDialog extends TweenFrame {
	final FlowScreen screen;
	
	CenteredDialog(FlowScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void setSize(int width, int height) {
	    // lay out the children over the whole area
	    super.setSize(width, height);
	    
	    // Without a dialog nothing is moved.
	    Component dialog = getActive();
	    if (dialog != null) {
	    	// center inside our area, at the dialog's own size
	    	int dialogWidth = dialog.getPreferredWidth();
	    	int dialogHeight = dialog.getPreferredHeight();
	    	dialog.setBounds((width - dialogWidth) / 2, (height - dialogHeight) / 2, dialogWidth, dialogHeight); // x, y
	    }
	}
}
