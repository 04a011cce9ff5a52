package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.base.layout.app.Registry;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * The editor dialog for a timeline model.
 */
public class WareEditorDialog extends ViewProvider {

	/**
	 * Creates the editor dialog for the given model.
	 * 
	 * @param t the model.
	 */
	public WareEditorDialog(DrawController t) {
		// Builds a fresh default WareDocument from the registry and binds the model to it.
		this((WareDocument)Registry.INSTANCE.create(WareDocument.DEFAULT), t);
	}

	/**
	 * Creates the editor dialog for the given model.
	 * 
	 * @param t the model.
	 */
	public WareEditorDialog(WareDocument document, DrawController t) { 
		super(document);
		// The model is set after super(), so the dialog already owns the document when it receives
		// the model.
		document.setModel(t);
	}
	
	public WareDocument getDocument() {
		return (WareDocument)super.getContent();
	}

	/**
	 * Shows a dialog to edit the given model.
	 * 
	 * @param t the model.
	 */
	public static void show(DrawController t) {
		show(t, null);
	}
	
	/**
	 * Shows a dialog to edit the given model. If a selection is provided,
	 * then it will be pre-selected.
	 */
	public static void show(DrawController t, Track selection) {
		// The selection may be null, meaning nothing is pre-selected.
		WareEditorDialog dialog = new WareEditorDialog(t);
		dialog.getDocument().setSelection(selection);
		UiFactory.getInstance().show(dialog);
	}
	
	/**
	 * Returns the same object as getDocument(), typed as the base document.
	 */
	@Override
	public Painter getPainter() {
		return getDocument();
	}
	
}
