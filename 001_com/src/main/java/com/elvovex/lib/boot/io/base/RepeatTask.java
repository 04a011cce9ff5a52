package com.elvovex.lib.boot.io.base;

/**
 * Re-enqueues its repeater after the given delay.
 */
class RepeatTask extends DelayedAction {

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
