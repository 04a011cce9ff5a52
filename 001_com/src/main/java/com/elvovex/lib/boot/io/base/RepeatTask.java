/*
 * Scheduled work created with the RepeatCallback's delay; when run it puts the repeater back on
 * its own queue for another attempt.
 */
package com.elvovex.lib.boot.io.base;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class RepeatTask extends ScheduledWork {

    final RepeatCallback repeater;

    RepeatTask(RepeatCallback repeater, long delay) {
        super(delay);
        this.repeater = repeater;
    }

    @Override
    public void run() {
        repeater.queue.enqueue(repeater);
    }

}
