package com.elvovex.lib.gear.logs;

import com.elvovex.lib.text.TextDocument;

/**
 * Provides the document that holds the logs to display.
 */
public interface LogsSource {

    public TextDocument getContent();

}
