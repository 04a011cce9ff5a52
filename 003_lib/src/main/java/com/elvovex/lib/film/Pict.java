/*
 * Keeps a picture as encoded bytes and builds a drawable surface from them only while it is
 * retained. The bytes come in three kinds, told apart by their header: the content-type format
 * written by CroppedPict.encode, film data read through Film, and any other image bytes, which go
 * to the content loader. loadAsync and release keep a count. The first retain decodes into image
 * and caches the width and height, and the last release frees it, so every loadAsync needs one
 * matching release. While not retained, getWidth and getHeight return 0 and drawing does nothing.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.ImageText;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.core.display.model.Copyable;
import com.elvovex.lib.display.decor.OffsetPanel;

/**
 * Lightweight picture object held as encoded data and only decoded when retained.
 */
final class Pict extends Picture2 {

  /** Blank picture. */
  private static final Picture2 EMPTY = new Pict(blankBytes);
  
  //----
  
  private byte[] data;
  /**
   * Fixed at construction from the initial bytes; later setFrame calls do not change it.
   */
  private final ScaleMode scaling;
  /**
   * Set only between the first retain and the last release; its kind (empty, CroppedPict,
   * DeferredPict or error panel) follows the data's header.
   */
  private Surface image;
  private int width;
  private int height;
  /**
   * True when image is a TiledSurface, which lets drawGrid honour the source region.
   */
  private boolean bitmapBacked;
  private Atlas layout;
  /**
   * Number of loadAsync calls not yet matched by release.
   */
  private int retainCount = 0;
  
  //----
  
  /** Create for the given data. */
  Pict(byte[] data) {
    this.data = data;
    scaling = detectScaling(this.data);
    this.image = null;
    this.width = 0;
    this.height = 0;
    this.bitmapBacked = false;
  }
  
  @Override public byte[] getBytes() {
     return data;
  }
  
  /** Reverse-engineer the needed scaling from pict header. */
  private static ScaleMode detectScaling(byte[] data) {
    // After the header comes a version byte at index L, where L is the content-type length, then a
    // format byte at L+1; the length check makes sure index L+1 exists. Only the low four bits of
    // the format byte count: 1 gives SMOOTH_MIPMAP, 2 gives PIXELY, anything else SMOOTH.
    if (contentType.matchesBytes(data) && data.length > contentType.getBytes().length + 2) {
      switch (data[contentType.getBytes().length + 1] & 0xf) {
        case 1: return ScaleMode.SMOOTH_MIPMAP;
        case 2: return ScaleMode.PIXELY;
        default: return ScaleMode.SMOOTH;
      }
    } else if (Film.HEADER.matchesBytes(data)) {
      return EncodedFilm.getFormatOf(data);
    }
    return ScaleMode.SMOOTH;
  }

  @Override public ScaleMode getFormat() {
    return scaling;
  }

  /** Returns the size reported by the underlying film, or 0 if there is none. */
  @Override public int getSize() {
    // Only a retained film has a DeferredPict. Otherwise film data is parsed again from data, and
    // non-film data reports 0.
    if (image instanceof DeferredPict) {
      return ((DeferredPict)image).pict.getSize();
    } else if (isScalable()) {
      return getProxy().getSize();
    }
    return 0;
  }
  
  @Override public Bitmap getColor() {
    // Film data is checked first, then the content-type format; only other bytes go to the
    // loader's decoder.
    if (isScalable()) {
      return getProxy().getImage();
    } else if (isPict()) {
      return decodePict();
    } else {
      return BootController.contentLoader.decode(data);
    }
  }
  
  @Override public void setFrame(Bitmap p) {
    // Film data is changed through a proxy and read back into data. Other data is re-encoded with
    // a format derived from scaling.
    if (isScalable()) {
      Film m = getProxy();
      m.setImage(p);
      data = m.getData();
    } else {
      data = CroppedPict.encode(p, PictureFormat.fromRenderHint(scaling), null);
    }
    if (retainCount > 0) {
      // The atlas is saved first because clearPict sets layout to null. With no callback, a
      // failure during the rebuild shows the error picture.
      Atlas a = layout;
      clearPict();
      retainPict(null, a);
    }
  }
  
  /** Adds the given frame onto this picture. */
  @Override public void setRange(Bitmap p, Bitmap newFrame) {
    if (isScalable()) {
      Film m = getProxy();
      m.replaceImage(p, newFrame);
    } else {
      p.composite(newFrame);
    }
  }
  
  private Bitmap decodePict() {
    try {
      ByteReader b = new ByteReader(new ByteArrayReader(data));
      b.skip(contentType.getBytes().length);
      // Reads back the layout written by CroppedPict.encode: the header, a version byte (low
      // nibble, only 1 accepted), one skipped flag byte, a 4-byte length, then that many bitmap
      // bytes.
      int version = b.readByte2() & 0xf;
      switch (version) {
        case 1: {
          // flags
          b.skipByte();
          
          // decode
          int size = b.readInt();
          return Bitmap.decode(b.readBytes(size));
        }
        default: throw new RuntimeBootException(new IoException("Unknown pict version: " + version));
      }
    } catch (Exception e) {
      // The unknown-version exception is thrown inside the try, so it is caught here and wrapped a
      // second time.
      throw new RuntimeBootException(new IoException(e, "Error reading pict data."));
    }
  }
  
  @Override public MovieFrame getFilm() {
    if (isScalable()) {
      return getProxy().getFilmData();
    }
    return MovieFrame.create(getColor());
  }
  
  /** Returns true if this pict holds encoded bitmap data. */
  public boolean isPict() {
    return contentType.matchesBytes(data);
  }

  /** Returns true if this pict holds film data. */
  @Override public boolean isScalable() {
    return Film.HEADERS.hasMatch(data);
  }
 
 /** Return the image as a film proxy. */
  @Override public Film getProxy() {
   // Each call parses data anew, so changes made to one proxy persist only if they are written
   // back into data, as setFrame does.
   return Film.fromBytes(data);
  }
  
  //----
  
  @Override public int getWidth() {
    return width;
  }

  @Override public int getRowStride(int y) {
    if (image != null) {
      return image.getRowStride(y);
    }
    return 0;
  }

  /**
   * Unlike getWidth, this works while not retained, but then it parses the film or fully decodes
   * the bitmap on every call.
   */
  @Override public int getWidth3() {
    if (image != null) {
      return image.getWidth();
    } else if (isScalable()) {
      return getProxy().getFilmData().getMovieWidth();
    }
    return getColor().getWidth5();
  }

  //----

  @Override public int getHeight() {
    return height;
  }

  @Override public int getColumnStride(int x) {
    if (image != null) {
      return image.getColumnStride(x);
    }
    return 0;
  }
  
  @Override public int getHeight3() {
    if (image != null) {
      return image.getHeight();
    } else if (isScalable()) {
      return getProxy().getFilmData().getMovieHeight();
    }
    return getColor().getHeight5();
  }
  
  //----

  @Override public void draw(Painter painter, long millis) {
    // delegate
    drawGrid(painter, 0, 0, width, height, 0, 0, width, height, millis);
  }

  @Override public void draw(Painter painter, int targetX, int targetY) {
    // delegate
    drawGrid(painter, targetX, targetY, width, height, 0, 0, width, height, 0);
  }

  @Override public void draw(Painter painter, int targetX, int targetY, long millis) {
    // delegate
    drawGrid(painter, targetX, targetY, width, height, 0, 0, width, height, millis);
  }

  @Override public void draw(Painter painter, int x, int y, int w, int h) {
    // delegate
    drawGrid(painter, x, y, w, h, 0, 0, width, height, 0);
  }
  
  @Override public void draw(Painter painter, int x, int y, int w, int h, long millis) {
    // delegate
    drawGrid(painter, x, y, w, h, 0, 0, width, height, millis);
  }

  @Override public void drawGrid(Painter painter, int targetX, int targetY, int targetWidth, int targetHeight, int offsetX, int offsetY, int offsetWidth, int offsetHeight) {
    // delegate
    drawGrid(painter, targetX, targetY, targetWidth, targetHeight, offsetX, offsetY, offsetWidth, offsetHeight, 0);
  }

  @Override public void drawGrid(Painter painter, int targetX, int targetY, int targetWidth, int targetHeight, int offsetX, int offsetY, int offsetWidth, int offsetHeight, long millis) {
    if (image != null) {
      // Only a TiledSurface can draw a source region. Any other image is scaled whole into the
      // target rectangle, and the offset arguments are ignored.
      if (bitmapBacked) {
        ((TiledSurface)image).drawGrid(painter, targetX, targetY, targetWidth, targetHeight, offsetX, offsetY, offsetWidth, offsetHeight, millis);
      } else {
        image.draw(painter, targetX, targetY, targetWidth, targetHeight, millis);
      }
    }
  }
  
  //----

  @Override public void loadAsync(VoidCallback callback, Atlas atlas) {
    // Example: two loadAsync calls decode once and leave a count of 2. The first release keeps the
    // image, and the second clears it. When the picture is already loaded, the callback succeeds
    // at once.
    if (retainCount == 0) {
      retainPict(callback, atlas);
    } else if (callback != null) {
      callback.succeed();
    }
    // The count rises even when retainPict failed, so a matching release is still needed.
    retainCount++;
  }
  
  @Override public void release() {
    retainCount--;
    if (retainCount == 0) {
      clearPict();
    }
  }
  
  @Override public void recycle() {
    data = null;
  }
  
  private void retainPict(VoidCallback after, Atlas layout) {
    try {
      // Branches run in order: the blank marker, then the content-type format, then film headers,
      // and only then raw image bytes.
      if (ArrayUtil.bytesEqual(data, blankBytes)) {
        image = GuiFactory.createEmpty();
      } else if (isPict()) {
        final Bitmap p = decodePict();
        // A 0x0 bitmap becomes an empty surface rather than a tile.
        if (p.getWidth5() == 0 && p.getHeight5() == 0) {
          image = GuiFactory.createEmpty();
        } else {
          image = new CroppedPict(BootController.contentLoader.createTile(p, scaling.resolve(), layout));
        }
      } else if (isScalable()) {
        Film proxy = getProxy();
        proxy.handle(layout);
        // The film is not decoded here; DeferredPict draws it through the film's own handling of
        // the atlas.
        image = new DeferredPict(proxy);
      } else {
        // warn about PNG pictures not encoded with 8 bits per channel
        if (data != null && PngEncoder.isPng(data) && !PngEncoder.hasEightBitDepth(data)) {
          Log.warn(
              new GeneralException("PNG Image is not encoded /w 8 bits per channel but: " + PngEncoder.getBitDepth(data) + "."),
              "PNG Format Error (not working on all platforms)."
          );
        }
        image = new CroppedPict(BootController.contentLoader.createTile(data, scaling.resolve(), layout));
      }
      if (after != null) {
        after.succeed();
      } 
    } catch (Exception e) {
      // report to the callback, else show the ERR- picture
      Log.error(e, "Error retaining pict.");
      // With a callback, the failure is only reported and image keeps its previous value, which is
      // null on a first load. Without one, a rendered error picture takes its place.
      if (after != null) {
        after.fail(e);
      } else {
        try {
          image = new OffsetPanel(BootController.contentLoader.createTile(ImageText.renderErrorImage("ERR/Pict Retain", e), ScaleSettings.DEFAULT, layout));
        } catch (Exception e2) {
          // fall back to a plain red picture
          Log.error(e2, "Error creating ERR-pict.");
          image = GuiFactory.createFrameOf(0xffff0000);
        }
      }
    }
    // Sizes are cached only once image is settled, so a load that leaves image null reports 0.
    width = image != null ? image.getWidth() : 0;
    height = image != null ? image.getHeight() : 0;
    bitmapBacked = image instanceof TiledSurface;
    this.layout = layout;
  }
  
  private void clearPict() {
    // An image left null by a failed load has nothing to release.
    if (image != null) {
      image.release();
    }
    image = null;
    width = 0;
    height = 0;
    bitmapBacked = false;
    layout = null;
  }

  @Override public Copyable duplicate() {
    return super.copy();
  }
 
  @Override public Object copyObject() {
    return super.copy();
  }

}
