package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.AbstractView;
import com.elvovex.lib.gui.layout.view.ViewContext;
import com.elvovex.lib.gui.layout.view.ViewKind;

/**
 * Abstract view bound to a LogsSource; passing null to bind clears it in ProgressViewImpl.
 */
public abstract class ProgressView extends AbstractView {

	public static final ViewKind FACTORY = new ProgressViewFactory();

	protected ProgressView(ViewContext parent) {
		super(parent);
	}
	
    public abstract void bind(LogsSource logsSource);
    
}
