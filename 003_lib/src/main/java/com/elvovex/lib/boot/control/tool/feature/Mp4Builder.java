/*
 * Tool contract for building an MP4 output from input resources at a frame rate, optionally with
 * an audio track; NAME is the localized label shared by all builders.
 */
package com.elvovex.lib.boot.control.tool.feature;

import com.elvovex.lib.boot.render.task.ProgressListener;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.control.tool.Tool;
import com.elvovex.lib.boot.input.LocalizedString;

public interface Mp4Builder extends Tool {
    LocalizedString NAME = new LocalizedString("MP4Builder[i18n]: MP4 Builder");

    void build(ProgressListener callback, StoredResource output, StoredResource[] inputs, float frameRate);

    /**
     * AbstractMp4Builder routes the audio-less overload here with audio set to null.
     */
    void build(ProgressListener callback, StoredResource output, StoredResource[] inputs, float frameRate,
            StoredResource audio);
}
