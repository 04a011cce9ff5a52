/*
 * Key command whose execute calls CrashReport.pop with no arguments and ignores any result.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.plaf.impl.support.util.CrashReport;

/**
 * Shortcut that calls into the plaf support utilities.
 */
class PlafResetAction extends KeyCommand {

    PlafResetAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }
    
    @Override
    public void execute() {
        // The call is made directly inside execute rather than being scheduled as a task.
        CrashReport.pop();
    }

}
