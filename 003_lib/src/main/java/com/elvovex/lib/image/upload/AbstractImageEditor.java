/*
 * Abstract image-editing view host that callers get through the FACTORY key. Before loading,
 * callers set a result handler, tile limits, an animation flag, a source resource and a read-only
 * flag.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.film.Picture2;

public abstract class AbstractImageEditor extends ViewHost {
	
	/**
	 * Shared key instance: ImageEditorProviderBase.getKey returns this same object, so resolving
	 * it leads to ImageEditorProvider, which builds an ImageEditor.
	 */
	public final static ViewKey FACTORY = new ImageEditorFactory();

	protected AbstractImageEditor(ViewCache cache) {
		super(cache);
	}

	public abstract void setResultHandler(ImageResultHandler listener);
	public abstract void setSettings(TileBuilder settings);
	public abstract void setAllowAnimation(boolean allowAnimation);
	public abstract Picture2 getImage();
	public abstract void setImage(Picture2 image);
	public abstract void setSource(StoredResource resource);
	public abstract void setReadOnly(boolean readOnly);
	
}
