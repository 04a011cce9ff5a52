package com.elrefen.app.config;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Finalizes loading for a ConfigLoader by flushing the database and invoking the error handler.
 * <p>
 * Executes the owner's database.flush() and then errorHandler.handle(database) in the run method.
 */
class ResourceReadyTask extends ScheduledWork {
    final ConfigLoader owner;

    ResourceReadyTask(ConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The database is flushed before the handler receives it.
        owner.database.flush();
        owner.errorHandler.handle(owner.database);
    }
}
