/*
 * Wraps a keyboard view, by default one resolved from the default lookup. It installs a
 * KeyboardListenerAdapter that forwards the keyboard's events to the sink held here, then attaches
 * a keyboard layout.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.input.KeyboardLayout;
import com.elvovex.lib.boot.input.KeyboardLayouts;

/**
 * A virtual keyboard forwarding its key events to a listener.
 */
public class VirtualKeyboard extends DelegatingView {
	
	/**
	 * Read by the adapter on every event; while null, events are dropped.
	 */
	KeyEventSink listener;
	
	public VirtualKeyboard() {
		this((KeyboardBase)DelegatingView.DEFAULT.resolve(KeyboardBase.factory));
	}
	
	public VirtualKeyboard(KeyboardBase keyboard) {
		// Uses the layout that KeyboardLayouts returns.
		this(keyboard, KeyboardLayouts.getLayout());
	}
	
	public VirtualKeyboard(KeyboardBase keyboard, KeyboardLayout layout) {
		super(keyboard);
		
		// delegate the events...
		keyboard.setListener(new KeyboardListenerAdapter(this));
		
		// configure...
		keyboard.attach(layout);
	}
	
	/**
	 * Calls super.getContext because getContext is overridden to call this method.
	 */
	public KeyboardBase getKeyboard() {
		return (KeyboardBase)super.getContext();
	}

	public KeyEventSink getListener() {
		return listener;
	}

	/**
	 * Returns this so calls can be chained, e.g. new VirtualKeyboard().setListener(sink).
	 */
	public VirtualKeyboard setListener(KeyEventSink listener) {
		this.listener = listener;
		return this;
	}
	
	@Override
	public ViewHost getContext() {
		return getKeyboard();
	}
}
