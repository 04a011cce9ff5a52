package com.elvovex.lib.gear.ware.balloon;

class LayerInsertAction implements ActionListener2 {
	
	final LayerPanel editor;
	
	LayerInsertAction(LayerPanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onChange() {
		// get the timeline of the current layer
		com.elvovex.lib.movie.Timeline timeline = editor.currentLayer.getTimeline();

		// add copy command to editor
		String copyOfName = editor.currentLayer.getName();
		// The copy is inserted at the index just after the current layer and reuses its name.
		editor.layers.addCommand(new com.elvovex.lib.gear.ware.action.CopyLayerCommand(timeline.indexOfKeyframe(editor.currentLayer)+1, copyOfName, editor.currentLayer, true));
	}
	
}
