package com.elvovex.lib.gear.ware.balloon;

class LayerDuplicateAction implements ActionListener2 {
	
	final FramePanel editor;
	
	LayerDuplicateAction(FramePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChange() {
		// get the first selected element and the selected track
		com.elvovex.lib.movie.Placement time = editor.editor.getFirstElement();
		// getFirstElement is used because this action is only enabled when exactly one element is
		// selected.
		com.elvovex.lib.movie.Track t = editor.editor.getSelectedHandle();

		// add "split" command to editor
		editor.editor.addCommand(new com.elvovex.lib.gear.ware.action.SplitCommand(t, time));
	}
	
}
