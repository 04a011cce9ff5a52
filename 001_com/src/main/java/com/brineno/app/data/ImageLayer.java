package com.brineno.app.data;

import com.elvovex.lib.gear.daemon.ShowMode;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Image per layer. Can contain one or two images to choose from.
 */
public final class ImageLayer implements RefCounted {

  
  public static final AbstractSerializer codec = new ImageLayerCodec();
  
  
  /**
   * Builds an empty layer. An image must be set before acquire, release or dispose are called,
   * since those use it without a null check.
   */
  public static ImageLayer create() {
    ImageLayer frame = new ImageLayer();
    frame.image = null;
    frame.offsetX = 0;
    frame.offsetY = 0;
    frame.altImage = null;
    frame.altOffsetX = 0;
    frame.altOffsetY = 0;
    return frame;
  }
  
  
  // primary (required)
  Picture2 image;
  int offsetX;
  int offsetY;
  
  
  // alternative
  Picture2 altImage;
  int altOffsetX;
  int altOffsetY;
  
  /**
   * Private constructor for package
   */
  ImageLayer() {
  }
  
  /**
   * Falls back to the primary image when there is no alternative, even if useAlt is true.
   */
  public Picture2 selectImage(boolean useAlt) {
    if (useAlt && altImage != null) {
      return altImage;
    } else {
      return image;
    }
  }

  /**
   * Offsets follow the same fallback as selectImage.
   */
  public int selectOffsetX(boolean useAlt) {
    if (useAlt && altImage != null) {
      return altOffsetX;
    } else {
      return offsetX;
    }
  }

  public int selectOffsetY(boolean useAlt) {
    if (useAlt && altImage != null) {
      return altOffsetY;
    } else {
      return offsetY;
    }
  }
  
  public void setImage(Picture2 image) {
    this.image = image;
  }
  
  public void setOffsetX(int offsetX) {
    this.offsetX = offsetX;
  }

  public void setOffsetY(int offsetY) {
    this.offsetY = offsetY;
  }

  public void setAltImage(Picture2 image) {
    this.altImage = image;
  }
  
  public void setAltOffsetX(int offsetX) {
    this.altOffsetX = offsetX;
  }

  public void setAltOffsetY(int offsetY) {
    this.altOffsetY = offsetY;
  }
  
  /**
   * When alternative images are disabled (level of detail none), the alternative is dropped
   * here and not acquired, so release and dispose skip it later.
   */
  @Override
  public void retain() {
    image.retain();
    
    // reference the alternative image only if enabled, otherwise drop it
    if (altImage != null) {
      if (ShowMode.getCurrent() != ShowMode.NONE) {
        altImage.retain();
      } else {
        altImage = null;
      }
    }
  }
  
  @Override
  public void release() {
    image.release();
    if (altImage != null) {
      altImage.release();
    }
  }
  
  public void dispose() {
    image.recycle();
    if (altImage != null) {
      altImage.recycle();
    }
  }

}
