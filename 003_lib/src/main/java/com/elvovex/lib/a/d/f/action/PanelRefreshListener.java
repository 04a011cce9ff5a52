/*
 * On any edit in the window, highlights option item 0, the Apply button, which the panel's
 * setTween disables again.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.styles.Enablement;

class PanelRefreshListener implements EditorListener {

	final TweenEditorPanel owner;
	
	PanelRefreshListener(TweenEditorPanel owner) {
		this.owner = owner;
	}
	
	// EditorListener
    
	@Override
	public void onChange() {
		owner.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}
	
}
