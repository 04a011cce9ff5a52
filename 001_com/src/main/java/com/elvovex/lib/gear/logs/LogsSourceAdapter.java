package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.control.DocumentSource;
import com.elvovex.lib.text2.RichText;

/**
 * Adapts a LogsSource to a DocumentSource by forwarding every document request.
 */
class LogsSourceAdapter implements DocumentSource {

    final LogsSource source;
    
    final ProgressViewImpl owner;
    
    LogsSourceAdapter(ProgressViewImpl owner, LogsSource source) {
        this.owner = owner;
        this.source = source;
    }
    
    @Override
    // implements
    public RichText getDocument() {
        // The document is fetched again on each call and is not cached.
        return this.source.getContent();
    }

}
