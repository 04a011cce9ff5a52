package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.clipboard.DocumentLoader;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Adapts a LogsSource to a DocumentLoader by forwarding every document request.
 */
class LogsSourceAdapter implements DocumentLoader {

    final LogsSource source;
    
    final ProgressViewImpl owner;
    
    LogsSourceAdapter(ProgressViewImpl owner, LogsSource source) {
        this.owner = owner;
        this.source = source;
    }
    
    @Override
    // implements
    public void load(Callback callback) {
        // The document is fetched again on each call and is not cached.
        callback.succeed(this.source.getContent());
    }

}
