/*
 * Text label showing the name of the editor's temp file, or the empty text when there is none; the
 * text is rewritten only when the file object changes.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Ticker;
class LayerNameLabel extends com.elvovex.lib.app.ui.dropdown.TextValue {

	private com.elvovex.lib.boot.handle.StoredResource cachedLayer = null;
	
	final String emptyText;
	final FramePanel editor;
	
	LayerNameLabel(FramePanel editor, Ticker model, CharSequence font, String emptyText) {
		super(model, font);
		this.editor = editor;
		this.emptyText = emptyText;
	}

	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock c) {
		// get layer name
		com.elvovex.lib.boot.handle.StoredResource layer = editor.editor.getTempFile();

		// did it change since last?
		if (layer != null) {
			// Compares by reference, so a renamed file that is still the same object keeps showing
			// its old name until another object is returned.
			if (this.cachedLayer != layer) {
				this.cachedLayer = layer;
				this.setText(com.elvovex.lib.text.StringUtil.wrapBlock((CharSequence) this.cachedLayer.getName()));
			}
		} else {
			this.cachedLayer = null;
			this.setText(emptyText);
		}

		super.update(c);
	}
	
}
