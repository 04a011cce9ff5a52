/*
 * Holds the layers for one group: a group-wide offset, optional base and overlay layers, one slot
 * per TerrainFeature constant, and a variable list of extra layers. create builds an empty group
 * with the per-feature array already sized, while ImageGroupCodec fills the fields directly when
 * reading. retain, release and dispose each walk the same four sources in the same order and skip
 * null entries, so any slot may be left empty.
 */
package com.brineno.app.data;

import com.brineno.app.map.TerrainFeature;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Image layers per group.
 */
public final class ImageGroup implements RefCounted {

  
  public static final AbstractSerializer codec = new ImageGroupCodec();
  
  
  /**
   * byNation is created at full size with every entry null, so getByNation returns null for a
   * feature no one has set. extras starts as an empty array, so getExtraCount gives 0 instead of
   * failing.
   */
  public static ImageGroup create() {
    ImageGroup group = new ImageGroup();
    group.offsetX = 0;
    group.offsetY = 0;
    group.base = null;
    group.overlay = null;
    group.byNation = new ImageLayer[TerrainFeature.getConstants().length];
    group.extras = new ImageLayer[0];
    return group;
  }
  
  
  /**
   * This group-wide offset is stored apart from the offsets that each ImageLayer holds; nothing in
   * this class combines the two.
   */
  int offsetX;
  int offsetY;
  
  ImageLayer base;
  ImageLayer overlay;
  
  /**
   * Layers indexed by TerrainFeature.
   */
  ImageLayer[] byNation;
  
  /**
   * Additional layers.
   */
  ImageLayer[] extras;
  
  /**
   * Private constructor for package.
   */
  ImageGroup() {
  }
  
  public int getOffsetX() {
    return offsetX;
  }

  public int getOffsetY() {
    return offsetY;
  }

  public void setOffsetX(int offsetX) {
    this.offsetX = offsetX;
  }

  public void setOffsetY(int offsetY) {
    this.offsetY = offsetY;
  }

  public ImageLayer getBase() {
    return base;
  }

  public void setBase(ImageLayer frame) {
    this.base = frame;
  }
  
  public ImageLayer getOverlay() {
    return overlay;
  }
  
  public void setOverlay(ImageLayer frame) {
    this.overlay = frame;
  }

  /**
   * Indexes by the feature's ordinal, so the array needs at least as many entries as there are
   * TerrainFeature constants. create sizes it that way, but a group read from a stream gets
   * whatever length was stored.
   */
  public ImageLayer getByNation(TerrainFeature nation) {
    return byNation[nation.ordinal()];
  }

  public void setByNation(ImageLayer frame, TerrainFeature nation) {
    byNation[nation.ordinal()] = frame;
  }

  /**
   * An index outside 0 to getExtraCount() - 1 throws ArrayIndexOutOfBoundsException from the array
   * access.
   */
  public ImageLayer getExtra(int index) {
    return extras[index];
  }
  
  public int getExtraCount() {
    return extras.length;
  }
  
  /**
   * The given array itself becomes the group's storage, so later changes the caller makes to it
   * show up here.
   */
  public void setExtras(ImageLayer[] frames) {
    this.extras = frames;
  }
  
  /**
   * Each non-null layer is retained once per call. ImageLayer.retain may null out that layer's
   * alternative picture, and release then skips it, so the counts stay matched.
   */
  @Override
  public void retain() {
    if (base != null) {
      base.retain();
    }
    if (overlay != null) {
      overlay.retain();
    }
    if (byNation != null) {
      for (int i = 0; i < byNation.length; i++) {
        if (byNation[i] != null) {
          byNation[i].retain();
        }
      }
    }
    if (extras != null) {
      for (int i = 0; i < extras.length; i++) {
        if (extras[i] != null) {
          extras[i].retain();
        }
      }
    }
  }
  
  /**
   * Must visit the same layers as retain, call for call, or the layers' reference counts drift
   * apart.
   */
  @Override
  public void release() {
    if (base != null) {
      base.release();
    }
    if (overlay != null) {
      overlay.release();
    }
    if (byNation != null) {
      for (int i = 0; i < byNation.length; i++) {
        if (byNation[i] != null) {
          byNation[i].release();
        }
      }
    }
    if (extras != null) {
      for (int i = 0; i < extras.length; i++) {
        if (extras[i] != null) {
          extras[i].release();
        }
      }
    }
  }
  
  /**
   * Disposes every non-null layer, which recycles its pictures directly instead of going through
   * the reference counts.
   */
  public void dispose() {
    if (base != null) {
      base.dispose();
    }
    if (overlay != null) {
      overlay.dispose();
    }
    if (byNation != null) {
      for (int i = 0; i < byNation.length; i++) {
        if (byNation[i] != null) {
          byNation[i].dispose();
        }
      }
    }
    if (extras != null) {
      for (int i = 0; i < extras.length; i++) {
        if (extras[i] != null) {
          extras[i].dispose();
        }
      }
    }
  }

}
