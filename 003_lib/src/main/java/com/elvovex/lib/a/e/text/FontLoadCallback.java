/*
 * Turns loaded font text into a BitmapFont. The loader calls succeed with the text, which is
 * parsed and stored in the shared ResultHolder before the outer callback gets the font. Load and
 * parse failures both reach the outer callback's fail.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.ResultHolder;

class FontLoadCallback extends Callback {

  final ResultHolder result;
  final Callback callback;
  
  FontLoadCallback(ResultHolder result, Callback callback) {
    this.result = result;
    this.callback = callback;
  }
  
  public void handleText(String text) {
    try {
      result.value = BitmapFont.parse(text);
      callback.succeed((BitmapFont) result.value);
    } catch (Exception e) {
      callback.fail(e);
    }
  }
  
  @Override
  public void fail(Exception exception) {
    callback.fail(exception);
  }
  
  @Override
  public void succeed(Object object) {
    handleText((String)object);
  }
  
}
