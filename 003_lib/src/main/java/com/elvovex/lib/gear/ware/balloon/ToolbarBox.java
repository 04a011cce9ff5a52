/*
 * Horizontal box that paints a fixed 310-pixel left panel with an outline, fills the remaining
 * width in a lighter shade, then draws its children over that background.
 */
package com.elvovex.lib.gear.ware.balloon;

class ToolbarBox extends com.elvovex.lib.dialog.HorizontalBox {
	
	final FramePanel editor;
	
	ToolbarBox(FramePanel editor, String alignment, com.elvovex.lib.gui.container.Component... components) {
		super(alignment, components);
		this.editor = editor;
	}

	@Override
	public void render(com.elvovex.lib.boot.graphics.bitmap.render.Renderer r) {
		//TODO: external...
		final int toolbarSize = 310;
		final int width = this.getWidth();
		final int height = this.getHeight();
		// Each fill uses height-1, so the bottom row of pixels is left unpainted.
		r.fillRect(0, 0, toolbarSize, height-1, 0xff202020);
		r.strokeRect(1, 0, toolbarSize-3, height-1, 0xff404040);
		r.fillRect(toolbarSize, 0, width-toolbarSize, height-1, 0xff303030);
		// draw the children
		super.render(r);
	}

}
