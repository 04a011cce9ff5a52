/*
 * DelegatingView around a ProgressView that binds a LogsSource once, in the constructor. The
 * one-argument constructor resolves ProgressView.FACTORY through DelegatingView.DEFAULT, and
 * create() passes it a DefaultLogsSource.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class LogsDialog extends DelegatingView {
    
    public LogsDialog(LogsSource source) {
        this((ProgressView)DelegatingView.DEFAULT.resolve(ProgressView.FACTORY), source);
    }

    public LogsDialog(ProgressView service, LogsSource source) {
        super(service);

        getModel().bind(source);
    }
    
    public static LogsDialog create() {
        return new LogsDialog(new DefaultLogsSource());
    }
    
    public ProgressView getModel() {
        // Uses super.getContext() because getContext() calls this method and would otherwise
        // recurse.
        return (ProgressView)super.getContext();
    }

    @Override
    public ViewHost getContext() {
        return getModel();
    }
    
}
