/*
 * Supplies the rich-text document that ProgressViewImpl loads through LogsSourceAdapter.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.text2.RichText;

public interface LogsSource {

    public RichText getContent();

}
