/*
 * Holds the inputs for composing one sprite and acts as a completion callback. Its onDone hands
 * the whole task to a SpriteBuilder scheduled on the AppHost, which reads the holders and every
 * setting from these fields and reports back to the ConfigLoader. A failure reported to this
 * callback goes straight to the ConfigLoader's fail.
 */
package com.elrefen.app.config;

import com.elrefen.app.graphics.aspect.AspectGraphics;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.pict.filter.ImageFilter;
import com.elvovex.lib.base.pict.filter.Recolorer;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;

/**
 * Asynchronously composes a sprite image for an element using the data from the surrounding ConfigLoader.
 * Once done, schedules a SpriteBuilder that recolors the images and composes the sprite.
 */
class SpriteBuildTask extends ThreadSafeCompletion {

    final ConfigLoader owner;

    /**
     * SpriteBuilder reads the loaded bitmaps from these holders' value fields; only the base
     * holder is dereferenced unconditionally, and the other three may be null.
     */
    final Holder baseSource;
    final Holder overlaySource;
    final Holder shadowSource;
    final Holder glowSource;
    /**
     * If the first code starts with 's', the sprite gets no layer indices; otherwise each code is
     * parsed as an int, so {"2","5"} gives {2, 5}.
     */
    final String[] layerCodes;
    final Scenario options;
    /**
     * This recolorer is shared state: SpriteBuilder sets its hue and saturation for each recolored
     * pixel, so its state changes while the sprite is built.
     */
    final Recolorer recolorer;
    final ImageFilter sink;
    /**
     * Tokens after the first five form an animation script for the base image; five or fewer means
     * a static sprite.
     */
    final String[] labels;
    /**
     * The tile size passed to IncludeLoader for each of the four layers.
     */
    final int width;
    final int height;
    final AspectGraphics output;
    final boolean mirrored;
    final boolean inverted;
    final int paddingLeft;
    final int paddingTop;
    final int paddingRight;
    final int paddingBottom;
    final int lightLevel;
    final int shadowLevel;
    final boolean smooth;
    final int hueShift;
    final int saturation;
    final int brightness;
    /**
     * Passed to the ConfigLoader's failAt together with any exception thrown during the build.
     */
    final int errorId;

    SpriteBuildTask(ConfigLoader owner, Holder baseSource, Holder overlaySource, Holder shadowSource, Holder glowSource, String[] layerCodes, Scenario options, Recolorer recolorer, ImageFilter sink,
                          String[] labels, int width, int height, AspectGraphics output,
                          boolean mirrored, boolean inverted, int paddingLeft, int paddingTop,
                          int paddingRight, int paddingBottom, int lightLevel, int shadowLevel,
                          boolean smooth, int hueShift, int saturation, int brightness, int errorId) {
        this.owner = owner;
        this.baseSource = baseSource;
        this.overlaySource = overlaySource;
        this.shadowSource = shadowSource;
        this.glowSource = glowSource;
        this.layerCodes = layerCodes;
        this.options = options;
        this.recolorer = recolorer;
        this.sink = sink;
        this.labels = labels;
        this.width = width;
        this.height = height;
        this.output = output;
        this.mirrored = mirrored;
        this.inverted = inverted;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.lightLevel = lightLevel;
        this.shadowLevel = shadowLevel;
        this.smooth = smooth;
        this.hueShift = hueShift;
        this.saturation = saturation;
        this.brightness = brightness;
        this.errorId = errorId;
    }

    @Override
    public void onProgress(float a) {
        // NOOP
    }

    @Override
    public void onDone() {
        AppHost.getInstance().schedule(new SpriteBuilder(this));
    }

    @Override
    public void onFail(LocalizedException a) {
        owner.fail(a);
    }
}
