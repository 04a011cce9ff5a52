/*
 * Exposes a decoded tile (a ScaleSettings) as a tiled surface that draws from a fixed source
 * offset and size. It also holds the static encoder that turns a bitmap into stored picture bytes.
 * Drawing, sizes and retain/release all forward to the wrapped tile, so releasing this surface
 * releases the tile it was built from.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.bitmap.Proportions;
import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;

final class CroppedPict extends AbstractTiledSurface {

  private final ScaleSettings encoded;
  private final int offsetX;
  private final int offsetY;
  private final int width;
  private final int height;
  
  CroppedPict(ScaleSettings encoded) {
    // Covers the whole tile from 0,0, taking the size from the tile's getWidth5 and getHeight5.
    this(encoded, 0, 0, encoded.getWidth5(), encoded.getHeight5());
  }
  
  private CroppedPict(ScaleSettings encoded, int offsetX, int offsetY, int width, int height) {
    this.encoded = encoded;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.width = width;
    this.height = height;
  }
  
  static byte[] encode(Bitmap p, PictureFormat encode, PixelFormat premulAlphaDst) {
    try {
      if (encode == PictureFormat.PNG) {
        // png encoding
        return PngEncoder.toPngBytes(p);
      
      } else {
        // encode bitmap
        byte[] encoded = Bitmap.encode(p, premulAlphaDst);
        // The array is sized exactly for the written fields: content-type bytes, a version byte, a
        // format byte, a 4-byte length and the payload. A 100-byte encoded bitmap therefore gives
        // the content-type length plus 106 bytes. This layout must match what Pict.decodePict and
        // Pict.detectScaling read back.
        byte[] data = new byte[Picture2.contentType.getBytes().length + 1 + 1 + 4 + encoded.length];
        DataWriter output = new DataWriter(new GrowableBuffer(data)); 
        output.writeBytes(Picture2.contentType.getBytes()); // content type header
        output.writeByte((byte) 1);
        output.writeByte2((byte)(encode.ordinal() - 1));
        output.writeInt(encoded.length);
        output.writeBytes(encoded);
        return data;
      }
    } catch (Exception e) {
      // Any failure while encoding, checked or unchecked, leaves the method as a
      // RuntimeBootException.
      throw new RuntimeBootException(e);
    }
  }
  
  @Override public int getWidth() {
    return width;
  }
  
  @Override public int getRowStride(int y) {
    return Proportions.proportionalValue(y, width, height);
  }

  @Override public int getHeight() {
    return height;
  }

  @Override public int getColumnStride(int x) {
    return Proportions.inverseProportionalValue(x, width, height);
  }
  
  @Override public void drawGrid(
      Painter p, int x, int y, int w, int h, int s, int t, int u, int v, long time
  ) {
    // Only the source position is shifted by the stored offset; the target rectangle and the
    // source size pass through unchanged.
    p.drawImageRegion(encoded, x, y, w, h, offsetX + s, offsetY + t, u, v);
  }

  @Override public void retain() {
    encoded.retain();
  }
  
  @Override public void release() {
    encoded.release();
  }

}
