/*
 * Finishes a font load from raw bytes: once the bytes arrive, they are decoded with the stored
 * scale mode and mask settings and joined with the font metadata into a MonospacedFont. The font
 * is stored in the loader's result holder and reported to the loader's parent. A failed load or a
 * failed decode both reach the parent's fail.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class FontBytesCallback extends ThreadSafeCallback {

  final BitmapFont font;
  final ScaleMode scaleMode;
  final Atlas mask;
  final boolean masked;
  final FontImageLoader loader;

  FontBytesCallback(FontImageLoader loader, BitmapFont font, ScaleMode scaleMode, Atlas mask, boolean masked) {
    this.loader = loader;
    this.font = font;
    this.scaleMode = scaleMode;
    this.mask = mask;
    this.masked = masked;
  }

  public void decodeBytes(byte[] bytes) {
    try {
      Log.debug("FontBitmap: " + bytes.length + "bytes read that need decoding.");
      // The result is stored before the parent is told of success, so the parent can read it from
      // the holder.
      loader.result.value = new MonospacedFont(font,
          BootController.contentLoader.decode(bytes, scaleMode, mask, masked));
      loader.parent.succeed(loader.result.value);
    } catch (Exception e) {
      // Decode errors are logged and passed on rather than thrown.
      Log.error(e, "FontBitmap: error loading bytes.");
      loader.parent.fail(e);
    }
  }

  @Override
  public void onFail(Exception e) {
    loader.parent.fail(e);
  }

  @Override
  public void onSucceed(Object o) {
    decodeBytes((byte[])o);
  }
}
