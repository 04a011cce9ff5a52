package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * An image upload input field.
 */
public class DocumentUpload extends DelegatingView {
	/** Used for listener. */
	ImageResultListener listener;
	
	public DocumentUpload() {
		// Default editor, default tile settings, and animation allowed.
		this((AbstractImageEditor) DEFAULT.resolve(AbstractImageEditor.FACTORY));
	}
	public DocumentUpload(AbstractImageEditor editor) {
		this(editor, TileBuilder.createDefault(), true);
	}
	public DocumentUpload(AbstractImageEditor editor, TileBuilder settings, boolean allowAnimation) {
		this(editor, null, settings, allowAnimation);
	}
	public DocumentUpload(AbstractImageEditor editor, Picture2 image, TileBuilder settings, boolean allowAnimation) {
		super(editor);
		// Settings and the animation flag are applied before the initial image is set and before
		// the result handler is attached.
		getModel().setSettings(settings);
		getModel().setAllowAnimation(allowAnimation);
		setFile(image);
		// The forwarder is attached last, so setting the initial image cannot reach it.
		editor.setResultHandler(new ImageResultForwarder(this));
	}

	/** Returns the (GUI) model of this image input. */
	public AbstractImageEditor getModel() {
		return (AbstractImageEditor) super.getContext();
	}

	/** Sets the selection listener for this input field.
	 * 
	 * @param listener the listener that is invoked once an image is selected.
	 * */
	public DocumentUpload setListener(ImageResultListener listener) {
		// May be null.
		this.listener = listener;
		return this;
	}
	
	/** Returns the current image (or null for none).  */
	public Picture2 getFile() {
		return getModel().getImage();
	}
	
	/** Sets the initial image for this edit field. */
	public void setFile(Picture2 document) {
		getModel().setImage(document);
	}
	
	/** Sets (raw) source data of the edit field. */
	public DocumentUpload setFileData(StoredResource source) {
		getModel().setSource(source);
		return this;
	}
	
	public DocumentUpload setOptimize(boolean optimize) {
		// The optimize value is passed to setReadOnly.
		getModel().setReadOnly(optimize);
		return this;
	}
	
}
