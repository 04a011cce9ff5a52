package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Screen that shows a layer editing frame for a document.
 */
public class LayerDialog extends ViewProvider {

	/**
	 * Resolves the shared layer frame from the registry; the cast fails if the registered factory
	 * yields another type.
	 */
	public LayerDialog(DrawController editor) {
		this(((WareFrameBase)DEFAULT.resolve(WareFrameBase.FACTORY)), editor);
	}
	
	/**
	 * The document is opened before the dialog is shown, so painting can read it.
	 */
	public LayerDialog(WareFrameBase layer, DrawController editor) { 
		super(layer);
		layer.openDocument(editor);
	}
	
	public WareFrameBase getLayer() {
		return (WareFrameBase)super.getPainter();
	}

	/**
	 * Opens the layer editor for the given document.
	 */
	public static void show(DrawController document) {
		show(document, null);
	}

	/**
	 * Opens the layer editor for the given document and layer.
	 */
	public static void show(DrawController editor, Track track) {
		// make new editor for the document
		LayerDialog effects = new LayerDialog(editor);
		// A null track means a new layer is created rather than an existing one modified.
		effects.getLayer().addTrack(track);
		// and actually show the dialog
		UiFactory.getCurrent().draw(effects);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public Painter getPainter() {
		return getLayer();
	}

}
