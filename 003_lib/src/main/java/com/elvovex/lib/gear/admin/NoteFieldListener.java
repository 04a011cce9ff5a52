/*
 * Reports each triggered key action in the note field as an edit to the editor's listener.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class NoteFieldListener extends KeyActionAdapter {

	final BanEditorPanel editor;
	
	NoteFieldListener(BanEditorPanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onTrigger() {
		editor.changeListener.onChanged();
	}
	
}
