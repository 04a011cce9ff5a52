package com.brineno.app.data;

import com.elvovex.lib.gear.daemon.ShowMode;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Images per frame. Can contain one or two images to choose from.
 */
public final class ImageFrame implements RefCounted {

  
  public static final AbstractSerializer codec = new ImageFrameCodec();
  
  
  /**
   * Builds an empty frame. An image must still be set before acquire, release or dispose are
   * called, since those use it without a null check.
   */
  public static ImageFrame create() {
    ImageFrame frame = new ImageFrame();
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
  ImageFrame() {
  }
  
  public Picture2 getImage() {
    return selectImage(false);
  }
  
  /**
   * Falls back to the primary image when the alternative is missing, even if useAlt is true.
   */
  public Picture2 selectImage(boolean useAlt) {
    if (useAlt && altImage != null) {
      return altImage;
    } else {
      return image;
    }
  }

  public int getOffsetX() {
    return selectOffsetX(false);
  }
  
  /**
   * Offsets follow the same rule as selectImage, so a returned offset always belongs to the
   * returned image.
   */
  public int selectOffsetX(boolean useAlt) {
    if (useAlt && altImage != null) {
      return altOffsetX;
    } else {
      return offsetX;
    }
  }

  public int getOffsetY() {
    return selectOffsetY(false);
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
   * If alternative images are turned off in the settings (level of detail none), the
   * alternative is dropped for good. Later calls to release or dispose then skip it, which keeps
   * the reference counts balanced.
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
