/*
 * Sends a LayerVisibilityCommand for the panel's current layer, using the toggle's checked state
 * at the moment onChange runs.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerVisibilityAction implements SelectListener {
	
	final LayerPanel editor;
	final CheckBox toggle;
	
	LayerVisibilityAction(LayerPanel editor, CheckBox toggle) {
		this.editor = editor;
		this.toggle = toggle;
	}
	
	@Override
	public void onChange() {
		// add command to editor
		editor.layers.addCommand(new com.elvovex.lib.gear.ware.action.LayerVisibilityCommand(editor.currentLayer, toggle.isChecked()));
	}
	
}
