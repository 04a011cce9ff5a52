/*
 * Handles the panel's buttons: Apply passes the window's current tween to the change listener, and
 * every choice refreshes the panel.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.buttons.OptionMenuListener;

class PanelButtonListener implements OptionMenuListener {

	final TweenEditorPanel owner;
	
	PanelButtonListener(TweenEditorPanel owner) {
		this.owner = owner;
	}
	
	// OptionMenuListener
    
	@Override
	public void onSelect(int index) {
		// Index 0 is Apply, by the label order set in TweenEditorPanel; Cancel at index 1 skips
		// the callback and only refreshes.
		if (index == 0) {
			owner.changeListener.onTweenChanged(owner.editorWindow.getTween());
		}
        owner.panel.refresh();
    }
	
	@Override
	public void onAction() {
    }
        
}
