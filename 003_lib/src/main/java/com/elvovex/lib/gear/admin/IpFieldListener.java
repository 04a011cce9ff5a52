/*
 * Reports each triggered key action in the IP field as an edit to the editor's listener.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class IpFieldListener extends KeyActionAdapter {

	final BanEditorPanel editor;
	
	IpFieldListener(BanEditorPanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onTrigger() {
		editor.changeListener.onChanged();
	}
	
}
