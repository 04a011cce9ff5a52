package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.app.AppDialog;
import com.elvovex.lib.base.layout.app.AppDocument;
import com.elvovex.lib.base.layout.app.Registry;
import com.elvovex.lib.base.media.clip.Track;
import com.elvovex.lib.gear.ware.timeline.TimelineModel;

/**
 * The editor dialog for a timeline model.
 */
public class WareEditorDialog extends AppDialog {

	/**
	 * Creates the editor dialog for the given model.
	 * 
	 * @param t the model.
	 */
	public WareEditorDialog(TimelineModel t) {
		// Builds a fresh default WareDocument from the registry and binds the model to it.
		this((WareDocument)Registry.INSTANCE.create(WareDocument.DEFAULT), t);
	}

	/**
	 * Creates the editor dialog for the given model.
	 * 
	 * @param t the model.
	 */
	public WareEditorDialog(WareDocument document, TimelineModel t) { 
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
	public static void show(TimelineModel t) {
		show(t, null);
	}
	
	/**
	 * Shows a dialog to edit the given model. If a selection is provided,
	 * then it will be pre-selected.
	 */
	public static void show(TimelineModel t, Track selection) {
		// The selection may be null, meaning nothing is pre-selected.
		WareEditorDialog dialog = new WareEditorDialog(t);
		dialog.getDocument().setSelection(selection);
		Components.getInstance().show(dialog);
	}
	
	/**
	 * Returns the same object as getDocument(), typed as the base document.
	 */
	@Override
	public AppDocument getContent() {
		return getDocument();
	}
	
}
