/*
 * Draws a region of a ScalableImage as a drawable, and builds the byte form that EncodedPict
 * parses back. The public constructor covers the whole image. The offset and size fields pick the
 * source region passed to drawImage, and the size queries scale from that region. Retain and
 * release are forwarded to the image, so its lifetime follows whoever holds this drawable.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.codec.binary.ChunkedByteArray;
import com.elvovex.lib.codec.binary.DataSink;
import com.elvovex.lib.base.pict.drawable.BaseDrawable;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.core.draw.Graphics;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.boot.core.draw.png.PngSupport;

final class BitmapPict extends BaseDrawable {
	
	private ScalableImage bitmap;
	private int offsetX;
	private int offsetY;
	private int width;
	private int height;
	
	
	BitmapPict(ScalableImage bitmap) {
		this(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	
	private BitmapPict(ScalableImage bitmap, int offsetX, int offsetY, int width, int height) {
		this.bitmap = bitmap;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
	}
		
		
	/**
	 * For PNG the platform encoder is used. Otherwise the array holds the pict key bytes, version
	 * byte 1, a scaling byte (0 for INT_SMOOTH, 1 for INT_PIXELY), a 4-byte payload length and the
	 * compressed payload, sized exactly as key length plus 2 plus 4 plus payload;
	 * EncodedPict.decode reads this layout.
	 */
	static byte[] encode(Bitmap bitmap, PictFormat format) {
		try {
			if (format == PictFormat.PNG) {
				return PngSupport.encode(bitmap);
			} else {
				// compress the bitmap
				byte[] compressed = Pict.compress(bitmap);
				
				// the pict format
				byte[] data = new byte[Pict.PICT_KEY.getBytes().length + 2 + 4 + compressed.length];
				DataSink output = new DataSink(new ChunkedByteArray(data));
				output.writeBytes(Pict.PICT_KEY.getBytes());
				output.writeByte((byte)1); // format version
				output.writeByte((byte)(format == PictFormat.INT_SMOOTH ? 0 : 1)); // scaling
				output.writeInt(compressed.length); // data size
				output.writeBytes(compressed); // compressed data
				
				// return value
				return data;
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	
	@Override
	public int getWidth() {
		return width;
	}


	@Override
	public int getWidthForHeight(int height) {
		// Heights above the natural height return the natural width; otherwise the width scales by
		// integer division, e.g. a 100x50 region at height 25 gives 100*25/50 = 50.
		if (height > this.height) {
			return width;
		} else {
			return (width * height) / this.height;
		}
	}


	@Override
	public int getHeight() {
		return height;
	}


	@Override
	public int getHeightForWidth(int width) {
		// A 100x50 region at width 40 gives 50*40/100 = 20; wider requests return the natural
		// height.
		if (width > this.width) {
			return height;
		} else {
			return (height * width) / this.width;
		}
	}


	@Override
	public void draw(Graphics g, int dx, int dy, int dw, int dh, double trans) {
		g.drawImage(bitmap, dx, dy, dw, dh, offsetX, offsetY, width, height);
	}


	@Override
	public void retain() {
		bitmap.retain();
	}


	@Override
	public void release() {
		bitmap.release();
	}
}
