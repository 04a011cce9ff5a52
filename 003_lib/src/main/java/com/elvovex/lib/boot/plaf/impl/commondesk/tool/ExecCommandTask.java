/*
 * Wraps one command as scheduled work. Its run passes the command to RuntimeExec.runCommand and
 * logs any failure instead of letting it escape.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ExecCommandTask extends ScheduledWork {

    final String command;
    
    ExecCommandTask(final String command) {
        this.command = command;
    }
    
    @Override
    public void run() {
        try {
            RuntimeExec.runCommand(command);    
            
        } catch (Throwable t) {
            // Catching Throwable also covers the GeneralException that runCommand throws when a
            // command fails.
            Log.error(t, "Error executing command: " + command);
        }
    }
}
