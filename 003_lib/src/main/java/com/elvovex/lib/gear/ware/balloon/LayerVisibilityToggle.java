/*
 * Checkbox that copies the current layer's enabled flag into its checked state on every update,
 * before the base update runs.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerVisibilityToggle extends CheckBox {
	
	final LayerPanel editor;

	LayerVisibilityToggle(LayerPanel editor, CheckBoxBase widgetBase) {
		super(widgetBase);
		this.editor = editor;
	}

	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock c) {
		// make sure the toggle shows the correct setting
		this.setChecked(editor.currentLayer.isEnabled());

		super.update(c);
	}

}
