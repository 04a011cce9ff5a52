/*
 * Abstract view host bound to a LogsSource. LogsDialog resolves it through FACTORY, and
 * ProgressViewProvider builds ProgressViewImpl instances for it.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;


public abstract class ProgressView extends ViewHost {

	public static final ViewKey FACTORY = new ProgressViewFactory();

	protected ProgressView(ViewCache parent) {
		super(parent);
	}
	
    public abstract void bind(LogsSource logsSource);
    
}
