/*
 * Document loader that completes immediately, inside the load call, with the boot module header
 * text from ServerStatusView.createHeaders.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.clipboard.DocumentLoader;
import com.elvovex.lib.boot.render.task.Callback;

class ServerStatusHeaders implements DocumentLoader {

    final ServerStatusWidget owner;
    
    ServerStatusHeaders(ServerStatusWidget owner) {
        this.owner = owner;
    }
    
    @Override
    public void load(Callback callback) {
        callback.succeed(ServerStatusView.createHeaders());
    }
    
}
