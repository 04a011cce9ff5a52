package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StoredResource;

import java.io.IOException;

/**
 * A renderer that writes a bitmap to a stream.
 */
public final class StreamRenderer extends Renderer {

	/** Singleton instance. */
	public static final StreamRenderer INSTANCE = new StreamRenderer();
	
	/**
	 * Can be used to override the default behaviour.
	 */
	public static RenderHook hook = null;

	
	private StreamRenderer() {
	}

	@Override
	protected byte[] render(Bitmap bitmap, MutableResource resource) throws IOException {
		// The hook only applies when the resource is a StoredResource. Otherwise the bitmap is
		// encoded even when a hook is set.
		if ((hook != null) && (resource instanceof StoredResource)) {
			// either we render via hook, or encode directly
			hook.onRender(bitmap, (StoredResource) resource);
			// Returning null tells Renderer.write that the hook already wrote the resource and no
			// bytes are to be stored.
			return null;
		}
		// encode the bitmap
		return PngEncoder.toPngBytes(bitmap);		
	}

}
