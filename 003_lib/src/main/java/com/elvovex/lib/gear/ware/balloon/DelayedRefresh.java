/*
 * When run, schedules a CloseWindowAction built around this task to run after the owner's owner's
 * delay.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class DelayedRefresh extends ScheduledWork {

    final LayerWindow owner;
    
    DelayedRefresh(LayerWindow owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        TimelineUtils.runLater(new CloseWindowAction(this), owner.owner.delay);
    }
    
}
