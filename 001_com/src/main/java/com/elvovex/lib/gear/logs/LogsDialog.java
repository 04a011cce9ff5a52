package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.AbstractView;
import com.elvovex.lib.gui.layout.view.ViewHolder;
import com.elvovex.lib.gui.widget.ProgressView;

/**
 * Holder that shows a ProgressView bound to a LogsSource.
 */
public class LogsDialog extends ViewHolder {
    
    public LogsDialog(LogsSource source) {
        // Looks up the registered ProgressView implementation; the cast fails if the registry maps
        // the kind to a different type.
        this((ProgressView)ViewHolder.REGISTRY.lookup(ProgressView.FACTORY), source);
    }

    public LogsDialog(ProgressView service, LogsSource source) {
        super(service);

        // Binding happens in the constructor, so the view shows the source as soon as it is
        // created.
        getModel().bind(source);
    }
    
    /**
     * Creates a dialog over the default API document source.
     */
    public static LogsDialog create() {
        return new LogsDialog(new DefaultLogsSource());
    }
    
    public ProgressView getModel() {
        return (ProgressView)super.getView();
    }

    @Override
    public AbstractView getView() {
        return getModel();
    }
    
}
