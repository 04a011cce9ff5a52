/*
 * Builds a DeleteFrames command from the editor's picture and its current elements, and adds it to
 * the editor whenever onChange fires.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerAddAction implements ActionListener2 {
	
	final FramePanel editor;
	
	LayerAddAction(FramePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChange() {
		// add "delete" command to editor
		editor.editor.addCommand(new com.elvovex.lib.gear.ware.action.DeleteFrames(editor.editor.document().getPicture(), editor.editor.getElements()));
	}
	
}
