/*
 * On change, sends the editor a MergeCommand built from the selected track and the editor's
 * current element array.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerRemoveAction implements ActionListener2 {
	
	final FramePanel editor;
	
	LayerRemoveAction(FramePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChange() {
		// get current selected layer
		com.elvovex.lib.movie.Track t = editor.editor.getSelectedHandle();
		com.elvovex.lib.movie.Placement[] contiguousElements = editor.editor.getElements();

		// add "merge" command to editor
		editor.editor.addCommand(new com.elvovex.lib.gear.ware.action.MergeCommand(t, contiguousElements));
	}
	
}
