package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Builds the font from the results of a finished RenderTask and passes it to the same callback.
 */
class RenderAction extends ScheduledWork {

    final RenderTask parent;

    RenderAction(RenderTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The text holder must hold a String and the position holder a ScaleSettings, or the cast
        // throws.
        BitmapFont font = new BitmapFont((String)parent.text.value, (ScaleSettings)parent.position.value);
        parent.renderer.succeed(font);
    }

}
