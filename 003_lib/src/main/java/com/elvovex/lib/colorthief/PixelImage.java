/*
 * An image whose raster can be read, replaced and layered, and whose encoded bytes can be read. As
 * a Supplier it yields a copy of itself.
 */
package com.elvovex.lib.colorthief;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.lifecycle.Supplier;

public interface PixelImage extends Supplier {

	Bitmap getRaster();
	void setRaster(Bitmap code);
	void copyRaster(Bitmap targetLayer, Bitmap sourceLayer);

	byte[] getBytes();

	@Override
	default Object get() {
		return copy();
	}

	PixelImage copy();


}
