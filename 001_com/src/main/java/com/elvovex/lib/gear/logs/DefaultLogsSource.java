package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.api.reference.ApiDocument;
import com.elvovex.lib.text.TextDocument;

/**
 * Log source whose content is always a new document created by ApiDocument.create().
 */
final class DefaultLogsSource implements LogsSource {

    DefaultLogsSource() {
    }
    
    @Override
    // implements
    public TextDocument getContent() {
        return ApiDocument.create();
    }

}
