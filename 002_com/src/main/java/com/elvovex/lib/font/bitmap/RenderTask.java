/*
 * Relays a loading callback to the renderer callback: progress and failure pass straight through,
 * while success schedules a RenderAction with BootController, which builds a BitmapFont from the
 * String in text and the ScaleSettings in position and hands it to renderer.succeed.
 */
package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;

final class RenderTask extends ThreadSafeVoidCallback {

    final Callback renderer;
    final Holder text;
    final Holder position;

    RenderTask(Callback renderer, Holder text, Holder position) {
        this.renderer = renderer;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onUpdate(float progress) {
        renderer.update(progress);
    }

    @Override
    public void onSucceed() {
        // create the font in a scheduled task
        BootController.schedule(new RenderAction(this));
    }

    @Override
    public void onFail(Exception error) {
        renderer.fail(error);
    }

}
