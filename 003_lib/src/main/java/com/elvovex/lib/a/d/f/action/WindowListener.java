/*
 * Relays container changes to the window's EditorListener, read at each event; nothing happens
 * while none is set.
 */
package com.elvovex.lib.a.d.f.action;

class WindowListener implements ContainerListener {

	final TweenEditorWindow window;
	
	WindowListener(TweenEditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void onChange() {
		if (window.listener != null) {
			window.listener.onChange();
		}
	}

}
