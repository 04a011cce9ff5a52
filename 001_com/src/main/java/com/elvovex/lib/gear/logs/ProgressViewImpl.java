package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.control.Documents;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.layout.view.ViewContexts;
import com.elvovex.lib.gui.layout.widget.Widget;
import com.elvovex.lib.gui.layout.widget.container.ContentPane;
import com.elvovex.lib.gui.widget.ProgressView;

/**
 * Progress view that renders the bound source's document in a content pane.
 */
public class ProgressViewImpl extends ProgressView {
    
    private final ContentPane content;
    
    public ProgressViewImpl() {
        this(ViewContexts.DEFAULT);
    }
    
    public ProgressViewImpl(ViewFactory parent) {
        super(parent);
        
        content = UiFactory.createContentPane();
    }
    
    @Override
    public Widget getWidget() {
        return content;
    }

    @Override
    public void ProgressView(LogsSource logsSource) {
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
