package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.graphics.draw.FrameContext;
import com.elvovex.lib.gui.layout.AnimatedPane;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Animated pane that updates the visibility of the action buttons on every update tick.
 */
class RefreshTimer extends AnimatedPane { 
    
	final long[] lastReboot;
	
    final LogsScreen owner;
    
    RefreshTimer(LogsScreen owner, int updateInterval, long[] lastReboot) {
        super(updateInterval);
        
        this.owner = owner;
        this.lastReboot = lastReboot;
    }
    
    @Override
    // overrides 
    public void update(FrameContext event) {
        // The base update runs first so that the animation continues before the visibility is
        // changed.
        super.update(event);
        
        // visibility status
        if (lastReboot[0] > (BootController.systemInfo.getTime() - 60000L)) {
        	owner.rebootButton.setVisibility(Visibility.INVISIBLE_GONE);
        	owner.downloadButton.setVisibility(Visibility.VISIBLE);
        } else {
        	owner.rebootButton.setVisibility(Visibility.VISIBLE);
        	owner.downloadButton.setVisibility(Visibility.INVISIBLE_GONE);
        }

    }
    
}
