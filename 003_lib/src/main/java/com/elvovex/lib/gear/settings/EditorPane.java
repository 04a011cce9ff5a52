/*
 * Popup display that wraps a BaseScreen. The constructor registers a MessageForwarder on the
 * screen, process passes the sender and event into the screen's state, and close refreshes the
 * screen. The no-argument form resolves the screen from the default environment, and setListener
 * returns this for chaining.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewHost;

public final class EditorPane extends EditorDisplay {

	//state
	TextConsumer listener;
	
	//creation
	public EditorPane() {
		this((BaseScreen) Environment.DEFAULT.resolve(BaseScreen.factory));
	}

	public EditorPane(BaseScreen panel) {
		super(panel);
		panel.setListener(new MessageForwarder(this));
	}

	public BaseScreen getPanel() {
		return (BaseScreen)super.getEditor();
	}
	
	public EditorPane setListener(TextConsumer listener) {
		this.listener = listener;
		return this;
	}

	public void process(ViewKind sender, GameSummary event) {
		getPanel().setState(sender, event);
	}
	
	public void close() {
		getPanel().refresh();
	}
	
	// inherited methods
	@Override
	public EditorCore getEditor() {
		return getPanel();
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
