/*
 * ProgressView that shows a LogsSource's document in a single layout cell. It wraps the source in
 * a LogsSourceAdapter so DocumentEditor.loadWithProgress can request the content from it.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.clipboard.DocumentEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;

/**
 * Progress view that renders the bound source's document in a layout cell (loaded behind a "building..." placeholder).
 */
public class ProgressViewImpl extends ProgressView {
    
    private final AlignedPanel content;
    
    public ProgressViewImpl() {
        this(Environment.DEFAULT);
    }
    
    public ProgressViewImpl(ViewCache parent) {
        super(parent);
        
        content = UiFactory.newLayoutCell();
    }
    
    @Override
    public Component getView() {
        return content;
    }

    @Override
    public void bind(LogsSource logsSource) {
        if (logsSource != null) {
            // Each bind replaces the cell's child, so binding again drops the view of the previous
            // document.
            content.setChild(DocumentEditor.loadWithProgress(new LogsSourceAdapter(this, logsSource)));
        } else {
            // With a null source the cell is left with no child.
            content.setChild(null);
        }
    }

}
