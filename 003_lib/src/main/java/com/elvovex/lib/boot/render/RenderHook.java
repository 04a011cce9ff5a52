/*
 * Lets StreamRenderer hand a bitmap to custom code instead of PNG-encoding it.
 */
package com.elvovex.lib.boot.render;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;

import java.io.IOException;

public interface RenderHook {
	void onRender(Bitmap bitmap, StoredResource resource) throws IOException;
}
