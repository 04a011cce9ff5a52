/*
 * Key command that requests a JVM garbage collection and logs that the call was made.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.logging.Log;

/**
 * Shortcut to call system garbage collection.
 */
class GcAction extends KeyCommand {

    GcAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }
    
    @Override
    public void execute() {
        // System.gc is only a request, and the log line appears either way.
        System.gc();
        Log.debug("System.gc(): executed!");
    }

}
