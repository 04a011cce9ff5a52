/*
 * LogsSource that returns a new ApiDocument.create() result on each call. LogsDialog.create() uses
 * it.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.api.reference.ApiDocument;
import com.elvovex.lib.text2.RichText;

final class DefaultLogsSource implements LogsSource {

    DefaultLogsSource() {
    }
    
    @Override
    // implements
    public RichText getContent() {
        return ApiDocument.create();
    }

}
