/*
 * Enumerates seven asset kinds, from bitmaps and images to sound and music.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

enum AssetType {
  BITMAP, IMAGE, IMAGE_BUFFERED, WEAVE, WEAVE_BUFFERED, SOUND, MUSIC
}
