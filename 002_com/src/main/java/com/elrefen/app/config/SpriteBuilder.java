/*
 * Composes a sprite for a SpriteBuildTask. It reads the base, overlay, shadow and glow bitmaps
 * from the task's holders, parses the layer codes, and recolors the base and shadow images pixel
 * by pixel, using overlay and glow as position maps or, when those are absent, exact colour
 * matches. It also fills the shadow maps when they exist, applies the sink filter, tiles the four
 * layers either statically or as animations, and stores SpriteComposer's result with the layer
 * indices in the task's output. Success ends with finishTask on the ConfigLoader; any exception
 * goes to failAt with the task's errorId.
 */
package com.elrefen.app.config;

import com.elrefen.app.graphics.aspect.ImageLayer;
import com.elrefen.app.graphics.aspect.SpriteComposer;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.animation.AnimationLoader;
import com.elvovex.lib.animation.PackedAnimation;
import com.elvovex.lib.base.pict.filter.ColorTools;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Builds a composed sprite from base, overlay, shadow, and glow images and assigns the result to an AspectGraphics slot.
 * <p>
 * Performs recolor replacement for detected color effects, applies shadow where required,
 * composes layers into an AspectGraphics composite using the task's layer codes and options,
 * and notifies the owning loader's task completion. Reports failures to the owner via exception handling.
 */
class SpriteBuilder extends ScheduledWork {
    /**
     * All inputs come from this task; its owner field is the ConfigLoader that receives completion
     * or failure.
     */
    final SpriteBuildTask owner;

    SpriteBuilder(SpriteBuildTask task) {
        owner = task;
    }

    @Override
    public void run() {
        // Every exception lands in the catch below, including a NumberFormatException from a layer
        // code or an index error on an empty code array or string, so finishTask is reached only
        // after output.set has succeeded.
        try {
            // start build
            Bitmap baseImage = (Bitmap) owner.baseSource.value;
            // Overlay, shadow and glow are optional; a null holder yields a null bitmap, and later
            // steps skip that bitmap.
            Bitmap overlayImage = owner.overlaySource != null ? (Bitmap) owner.overlaySource.value : null;
            Bitmap shadowImage = owner.shadowSource != null ? (Bitmap) owner.shadowSource.value : null;
            Bitmap glowImage = owner.glowSource != null ? (Bitmap) owner.glowSource.value : null;
            int[] layers;
            // Only the first character of the first code is tested: a code such as "s" means no
            // marked layers, while {"1","4"} parses to {1, 4}; any other non-numeric code throws
            // and fails the build.
            if (owner.layerCodes[0].charAt(0) == 's') {
                // no layers marked
                layers = new int[0];
            } else {
                // layers marked
                layers = new int[owner.layerCodes.length];
                for (int i=0; i<owner.layerCodes.length; i++) {
                    layers[i] = Integer.parseInt(owner.layerCodes[i]);
                }
            }

            // recolor sprite
            int width = baseImage.getWidth();
            // Every loop uses the base image's size, so the shadow, overlay, glow and shadow-map
            // bitmaps are read at the same coordinates as the base.
            int height = baseImage.getHeight();
            Bitmap shadowMap = null;
            Bitmap shadowOverlayMap = null;
            // Shadow maps exist only when the scenario asks for a shadow; the second map also
            // needs a shadow image, and writes to a null target are skipped.
            if (owner.options.hasShadow()) {
                shadowMap = Bitmap.create(width, height);
                shadowOverlayMap = shadowImage != null ? Bitmap.create(width, height) : null;
            }
            for (int y=0; y<height; y++) {
                for (int x=0; x<width; x++) {
                    // Pass 0 works on the base image, with the overlay as position map and
                    // shadowMap as target; pass 1 does the same for the shadow image, with the
                    // glow map and shadowOverlayMap.
                    for (int i=0; i<2; i++) {
                        Bitmap image = i == 0 ? baseImage : shadowImage;
                        if (image == null) {
                            continue;
                        }
                        // Zeroing the colour of fully transparent pixels lets the exact value
                        // comparisons below treat them as empty, so invisible pixels never match a
                        // recolor case.
                        if ((image.getArgb(x, y) & 0xFF000000) == 0x00000000) {
                            image.setArgb(x, y, 0x00000000); // clean up transparent color
                        }
                        Bitmap shadowMapTarget = i == 0 ? shadowMap : shadowOverlayMap;
                        Bitmap positionImage = i == 0 ? overlayImage : glowImage;
                        if (positionImage != null) {
                            // position map present
                            if ((positionImage.getArgb(x, y) & 0xFF000000) == 0x00000000) {
                                positionImage.setArgb(x, y, 0x00000000);
                            } // clean up transparent color
                            // Any non-zero pixel in the position map marks a pixel to recolor: its
                            // hue drives the recolorer, the result is combined with the image
                            // pixel through ColorTools.applyHue, and the shadow map gets the plain
                            // recolor value.
                            int position = positionImage.getArgb(x, y);
                            if (position != 0x00000000) {
                                int recolorHue = ColorTools.extractHue(position);
                                owner.recolorer.setHue(recolorHue);
                                owner.recolorer.setSaturation(owner.recolorer.getSaturation() * 1.35f);
                                int recolorArgb = owner.recolorer.toArgb();
                                image.setArgb(x, y, ColorTools.applyHue(image.getArgb(x, y), recolorArgb));
                                if (shadowMapTarget != null) {
                                    shadowMapTarget.setArgb(x, y, recolorArgb);
                                }
                            }
                        } else {
                            // position map absent - base on color hints
                            int recolorArgb;
                            // Without a position map, only pixels whose ARGB value exactly equals
                            // one of the listed values change; every other colour falls through
                            // the switch untouched.
                            switch (image.getArgb(x, y)) {
                                case 0xFF1E001E:
                                case 0xFF2D002D:
                                case 0xFF3C003C:
                                case 0xFF4B004B:
                                case 0xFF5A005A:
                                case 0xFF690069:
                                case 0xFF780078:
                                case 0xFF870087:
                                case 0xFF960096:
                                case 0xFFA500A5:
                                case 0xFFB400B4:
                                case 0xFFC300C3:
                                case 0xFFD200D2:
                                case 0xFFE100E1:
                                case 0xFFF000F0:
                                case 0xFFFF00FF:
                                case 0xFFFF0EFF:
                                case 0xFFFF1DFF:
                                case 0xFFFF2CFF:
                                case 0xFFFF3AFF:
                                case 0xFFFF49FF:
                                case 0xFFFF58FF:
                                case 0xFFFF66FF:
                                case 0xFFFF75FF:
                                case 0xFFFF84FF:
                                case 0xFFFF92FF:
                                case 0xFFFFA1FF:
                                case 0xFFFFB0FF:
                                case 0xFFFFBEFF:
                                case 0xFFFFCDFF:
                                case 0xFFFFDCFF:
                                case 0xFFFFEBFF: // start hue recolor
                                    // Here the pixel is replaced outright by the recolor value,
                                    // unlike the position-map branch, which combines the hue with
                                    // the existing colour.
                                    int recolorHue = ColorTools.extractHue(image.getArgb(x, y));
                                    owner.recolorer.setHue(recolorHue);
                                    owner.recolorer.setSaturation(owner.recolorer.getSaturation() * 1.35f);
                                    recolorArgb = owner.recolorer.toArgb();
                                    image.setArgb(x, y, recolorArgb);
                                    if (shadowMapTarget != null) {
                                        shadowMapTarget.setArgb(x, y, recolorArgb);
                                    }
                                    break;
                                case 0xFFFFAB00: // dark shadow
                                    // At this marker the base image gets 0x90000000, while the
                                    // shadow image is cleared to full transparency.
                                    if (i == 0) {
                                        image.setArgb(x, y, 0x90000000);
                                    } else {
                                        image.setArgb(x, y, 0x00000000);
                                    }
                                    break;
                                case 0xFFFFFF00:
                                    // This marker colour is cleared to full transparency in either
                                    // image.
                                    image.setArgb(x, y, 0x00000000);
                                    break;
                            }
                        }
                    }
                }
            }
            // The sink filter runs after recoloring, so it sees the final colours; overlay, glow
            // and the shadow maps are not filtered.
            if (owner.sink != null) {
                owner.sink.apply(baseImage);
                if (shadowImage != null) {
                    owner.sink.apply(shadowImage);
                }
            }

            // create tiled layers
            ImageLayer baseLayer;
            ImageLayer shadowMapLayer;
            ImageLayer shadowLayer;
            ImageLayer shadowOverlayLayer;
            // Only entries with script tokens beyond the first five take the animated path.
            if (owner.labels.length > 5) {
                // we do have an animation
                StringBuilder animationScript = new StringBuilder(256);
                // Joins the tokens from index 5 onward with single spaces; for example, labels of
                // length 7 ending in "a" and "b" give the script "a b".
                for (int j=5; j< owner.labels.length; j++) {
                    animationScript.append(owner.labels[j]);
                    if (j < owner.labels.length - 1) {
                        animationScript.append(' ');
                    }
                }

                // generate frames
                PackedAnimation animation = AnimationLoader.load(baseImage, animationScript.toString());

                // do it for other layers too
                PackedAnimation shadowMapAnimation = null;
                // Each extra layer reuses the base animation's frame size, delay and frames, so
                // all layers stay in step with the base.
                if (shadowMap != null) {
                    shadowMapAnimation = PackedAnimation.createRepeating(shadowMap,
                        animation.getFrameWidth(), animation.getFrameHeight(), animation.getFrameDelay());
                    for (int j=0; j<animation.getFrameCount(); j++) {
                        shadowMapAnimation.addFrame(animation.getFrame(j));
                    }
                }
                PackedAnimation shadowAnimation = null;
                if (shadowImage != null) {
                    shadowAnimation = PackedAnimation.createRepeating(shadowImage,
                        animation.getFrameWidth(), animation.getFrameHeight(), animation.getFrameDelay());
                    for (int j=0; j<animation.getFrameCount(); j++) {
                        shadowAnimation.addFrame(animation.getFrame(j));
                    }
                }
                PackedAnimation shadowOverlayAnimation = null;
                if (shadowOverlayMap != null) {
                    shadowOverlayAnimation = PackedAnimation.createRepeating(shadowOverlayMap,
                        animation.getFrameWidth(), animation.getFrameHeight(), animation.getFrameDelay());
                    for (int j=0; j<animation.getFrameCount(); j++) {
                        shadowOverlayAnimation.addFrame(animation.getFrame(j));
                    }
                }

                // animation!
                baseLayer = IncludeLoader.tileFromEntry(animation, owner.width, owner.height);
                shadowMapLayer = IncludeLoader.tileFromEntry(shadowMapAnimation, owner.width, owner.height);
                shadowLayer = IncludeLoader.tileFromEntry(shadowAnimation, owner.width, owner.height);
                shadowOverlayLayer = IncludeLoader.tileFromEntry(shadowOverlayAnimation, owner.width, owner.height);
            } else {
                // just a static image
                baseLayer = IncludeLoader.tileFromSurface(baseImage, owner.width, owner.height);
                // Static path: each bitmap is tiled at the task's width and height, including a
                // shadow map or shadow image that may be null.
                shadowMapLayer = IncludeLoader.tileFromSurface(shadowMap, owner.width, owner.height);
                shadowLayer = IncludeLoader.tileFromSurface(shadowImage, owner.width, owner.height);
                shadowOverlayLayer = IncludeLoader.tileFromSurface(shadowOverlayMap, owner.width, owner.height);
            }

            // compose sprite
            owner.output.set(layers, SpriteComposer.compose(
                baseLayer, shadowMapLayer, shadowLayer, shadowOverlayLayer,
                owner.mirrored, owner.inverted,
                owner.paddingLeft, owner.paddingTop, owner.paddingRight, owner.paddingBottom,
                owner.lightLevel, owner.shadowLevel, owner.smooth,
                owner.hueShift, owner.saturation, owner.brightness));

            // keep loading...
            owner.owner.finishTask();
        } catch (Exception e) {
            // The original exception is wrapped with a generic message and tagged with the task's
            // errorId, and finishTask is not called.
            owner.owner.failAt(new LocalizedException(e, "Error encountered."), owner.errorId);
        }
    }
}
