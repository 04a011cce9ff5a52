/*
 * Menu action that maps a picked index to the EffectType at that position and adds an
 * EffectCommand for it to the editor.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerMenuListener extends com.elvovex.lib.ui.buttons.AbstractAction {
	
	final LayerMenuPopulator owner;
	
	LayerMenuListener(LayerMenuPopulator owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int index) {
		// add command to editor
		owner.editor.editor.addCommand(new com.elvovex.lib.gear.ware.action.EffectCommand(com.elvovex.lib.gear.ware.action.EffectType.getValues()[index]));
	}
 	
}
