/*
 * Display around a menu panel, resolved from the default environment when none is given. It
 * registers a FeedbackPanelListener on that panel, so selections reach the SelectionListener set
 * here.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * The feedback panel wraps a menu panel and forwards
 * its selections to a listener.
 */
public final class FeedbackPanel extends EditorDisplay {
	
	public FeedbackPanel() {
		this((AbstractMenuPanel)Environment.DEFAULT.resolve(AbstractMenuPanel.descriptor));
	}

	public FeedbackPanel(AbstractMenuPanel panel) {
		super(panel);
		panel.setListener(new FeedbackPanelListener(this));
	}
	
	/**
	 * Returns this for chaining; until a listener is set, FeedbackPanelListener ignores
	 * selections.
	 */
	public FeedbackPanel setListener(SelectionListener listener) {
		this.listener = listener;
		return this;
	}
	
	public AbstractMenuPanel getPanel() {
		return (AbstractMenuPanel)super.getEditor();
	}
	
	public void setEnabled(boolean enabled) {
		this.getPanel().setEnabled(enabled);
	}
	
	@Override
	public EditorCore getEditor() {
		return getPanel();
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
	SelectionListener listener;
	
}
