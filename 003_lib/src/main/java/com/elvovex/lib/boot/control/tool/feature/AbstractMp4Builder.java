/*
 * Base for MP4 builders that returns the shared NAME and sends the four-argument build to the
 * five-argument one with no audio.
 */
package com.elvovex.lib.boot.control.tool.feature;

import com.elvovex.lib.boot.render.task.ProgressListener;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.input.LocalizedString;

public abstract class AbstractMp4Builder implements Mp4Builder {
    @Override
    public final LocalizedString getName() {
        return NAME;
    }

    @Override
    public final void build(ProgressListener callback, StoredResource output, StoredResource[] inputs, float frameRate) {
        // Null stands for the missing audio, so subclasses implementing the five-argument form
        // must accept a null audio resource.
        build(callback, output, inputs, frameRate, null);
    }
}
