/*
 * Bridges the loader's callback to font parsing: text delivered to onResult is parsed, the font is
 * stored on the shared Bitmap and then passed on, and both parse failures and upstream errors
 * reach the wrapped callback's onError.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.core.data.Bitmap;

final class FontLoadCallback extends Callback {

    final Bitmap result;
    final Callback callback;

    FontLoadCallback(Bitmap result, Callback callback) {
        super();

        this.result = result;
        this.callback = callback;
    }

    public void load(String data) {
        try {
            result.font = BitmapFont.parse(data);
            // Because this call sits inside the try, an exception thrown by the wrapped onResult
            // is also routed to onError.
            callback.onResult(result.font);

        } catch (Exception e) {
            callback.onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onResult(Object result) {
        load((String)result);
    }

}
