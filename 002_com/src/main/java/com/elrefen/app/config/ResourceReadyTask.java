package com.elrefen.app.config;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Finalizes loading for a ConfigLoader by flushing the database and invoking the error handler.
 * <p>
 * Executes the owner's database.flush() and then errorHandler.handle(database) in the execute method.
 */
class ResourceReadyTask extends DelayedTask {
    final ConfigLoader owner;

    ResourceReadyTask(ConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        // The database is flushed before the handler receives it.
        owner.database.flush();
        owner.errorHandler.handle(owner.database);
    }
}
