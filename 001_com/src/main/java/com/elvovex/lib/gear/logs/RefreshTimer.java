/*
 * StackGroup that runs its normal update and then shows either the reboot or the download
 * component of its LogsScreen. The choice depends on the time in the one-element array it shares
 * with RebootListener and RebootCallback.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Stack of the screen's children that updates the visibility of the action buttons on every
 * update tick.
 */
class RefreshTimer extends StackGroup { 
    
	final long[] lastReboot;
	
    final LogsScreen owner;
    
    RefreshTimer(LogsScreen owner, int capacity, long[] lastReboot) {
        super(MapSlot.instance, capacity);
        
        this.owner = owner;
        this.lastReboot = lastReboot;
    }
    
    @Override
    // overrides 
    public void update(Clock event) {
        super.update(event);
        
        // visibility status
        if (lastReboot[0] > (BootController.systemInfo.getTime() - 60000L)) {
        	// Reached while fewer than 60000 getTime() units have passed since the last successful
        	// reboot. For example, with lastReboot[0] at 50000 and getTime() at 100000, 50000 >
        	// 40000 holds, and the download component shows until getTime() reaches 110000.
        	owner.rebootButton.setVisibility(Visibility.INVISIBLE_GONE);
        	owner.downloadButton.setVisibility(Visibility.VISIBLE);
        } else {
        	// Also reached for the Long.MIN_VALUE seed, which is never greater than any value.
        	owner.rebootButton.setVisibility(Visibility.VISIBLE);
        	owner.downloadButton.setVisibility(Visibility.INVISIBLE_GONE);
        }

    }
    
}
