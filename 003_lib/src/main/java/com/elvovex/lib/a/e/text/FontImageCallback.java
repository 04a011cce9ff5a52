/*
 * Wraps a loaded font image with its metadata in a MonospacedFont, stores it in the shared result
 * holder, then reports it to the parent; failures are passed on unchanged.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.Callback;

class FontImageCallback extends Callback {

  final BitmapFont font;
  final FontImageLoader loader;

  FontImageCallback(FontImageLoader loader, BitmapFont f) {
    this.loader = loader;
    font = f;
  }

  public void onFontLoaded(ScaleSettings img) {
    loader.result.value = new MonospacedFont(font, img);
    loader.parent.succeed(loader.result.value);
  }

  @Override
  public void fail(Exception e) {
    loader.parent.fail(e);
  }

  @Override
  public void succeed(Object o) {
    onFontLoaded((ScaleSettings)o);
  }
}
