package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.control.Documents;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.layout.widget.container.ContentPane;

/**
 * Progress view that renders the bound source's document in a content pane.
 */
public class ProgressViewImpl extends ProgressView {
    
    private final ContentPane content;
    
    public ProgressViewImpl() {
        this(Environment.DEFAULT);
    }
    
    public ProgressViewImpl(ViewCache parent) {
        super(parent);
        
        content = UiFactory.createContentPane();
    }
    
    @Override
    public Component getView() {
        return content;
    }

    @Override
    public void bind(LogsSource logsSource) {
        // A null source clears the pane instead of keeping the old document.
        if (logsSource != null) {
            // The adapter reads the source whenever a document is requested, so later content
            // changes are picked up.
            content.setDocument(Documents.wrap(new LogsSourceAdapter(this, logsSource)));
        } else {
            content.setDocument(null);
        }
    }

}
