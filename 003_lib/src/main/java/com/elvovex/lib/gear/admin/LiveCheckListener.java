/*
 * Reports each release of the Live toggle as an edit to the editor's change listener.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class LiveCheckListener extends ToggleAdapter {

	final BanEditorPanel editor;
	
	LiveCheckListener(BanEditorPanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onRelease() {
		editor.changeListener.onChanged();
	}
	
}
