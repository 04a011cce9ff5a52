/*
 * On change, builds a menu with one item per EffectType, labelled by its toString. It attaches a
 * LayerMenuListener and hands the menu to the button.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerMenuPopulator implements ActionListener2 {
	
	final FramePanel editor;
	final ListenerHolder button;
	
	LayerMenuPopulator(FramePanel editor, ListenerHolder button) {
		this.editor = editor;
		this.button = button;
	}

	@Override
	public void onChange() {
		// create a menu
		com.elvovex.lib.ui.buttons.MenuPanel menu = new com.elvovex.lib.ui.buttons.MenuPanel(editor.getContext().getDimensions(), com.elvovex.lib.gear.ware.action.EffectType.getValues().length);		
		for (int i = 0; i < com.elvovex.lib.gear.ware.action.EffectType.getValues().length; i++) {
			//TODO: i18n
			menu.addItem(com.elvovex.lib.gear.ware.action.EffectType.getValues()[i].toString());
		}
		// Items were added in getValues order, so the index the listener receives maps back to the
		// same type.
		menu.setMenuListener(new LayerMenuListener(this));
		
		button.draw(menu);
	}
	
}
