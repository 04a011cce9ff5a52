/*
 * Concrete editor that wraps a DocumentInput in an ImageEditorView. Selecting the document runs
 * ImageLoadTask, which reads the source, readOnly, settings and allowAnimation fields at that
 * moment, so setters take effect on the next selection. An accepted image is stored in the model
 * and then passed to resultHandler.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.film.Picture2;

public class ImageEditor extends AbstractImageEditor {
	
	/**
	 * Receives each accepted image after ImageLoadListenerAdapter has stored it in the model.
	 */
	ImageResultHandler resultHandler;
	
	TileBuilder settings;
	boolean allowAnimation;
	
	private final SizedLayout view;
	
	final DocumentInput model;
	StoredResource source;
	boolean readOnly = false;
	
	public ImageEditor() {
		this(Environment.DEFAULT);
	}
	
	public ImageEditor(ViewCache cache) {
		super(cache);
		// The model is resolved from the view cache through DocumentModel.factory, and the load
		// task is attached so that a selection opens the file dialog.
		model = new DocumentInput((DocumentModel) resolve(DocumentModel.factory));
		model.setListener(new ImageLoadTask(this));
		// The two 46 values are the border width and corner radius, as named by the
		// ImageEditorView constructor.
		view = new ImageEditorView(this, model, 46, 46);
	}
	
	@Override
	public Component getView() {
		return view;
	}
	
	@Override
	public void setResultHandler(ImageResultHandler listener) {
		this.resultHandler = listener;
	}
	
	@Override
	public void setSettings(TileBuilder settings) {
		this.settings = settings;
	}
	
	@Override
	public void setAllowAnimation(boolean allowAnimation) {
		this.allowAnimation = allowAnimation;
	}
	
	@Override
	public Picture2 getImage() {
		// The image lives in the model, not in a field of this class.
		return model.getFile();
	}
	
	@Override
	public void setImage(Picture2 image) {
		model.setFile(image);
	}
	
	@Override
	public void setSource(StoredResource resource) {
		this.source = resource;
	}
	
	@Override
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	
}
