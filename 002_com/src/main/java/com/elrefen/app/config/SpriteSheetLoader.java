package com.elrefen.app.config;

import com.elrefen.app.client.gui.board.media.target.FrameTarget;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.pict.PictImage;
import com.elvovex.lib.base.pict.RenderQuality;
import com.elvovex.lib.animation.AnimationLoader;
import com.elvovex.lib.animation.PackedAnimation;
import com.elvovex.lib.base.pict.filter.ImageFilter;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads a sprite sheet from configuration and distributes the extracted frames to a target.
 * The loaded bitmap is split into equal-width tiles; each tile is trimmed to its occupied region or converted to a packed animation when an animation script is provided.
 * Completes the outstanding loading task on success or reports an error on failure.
 */
class SpriteSheetLoader extends Callback {


    final ConfigLoader owner;

    final ImageFilter filter;
    final int frames;
    final int offsetX;
    final int offsetY;
    final String script;
    final FrameTarget target;

    SpriteSheetLoader(ConfigLoader owner, ImageFilter filter, int frames, int offsetX, int offsetY, String script, FrameTarget target) {
        this.owner = owner;
        this.filter = filter;
        this.frames = frames;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.script = script;
        this.target = target;
    }

    /**
     * Progress updates are ignored; only completion and failure matter.
     */
    @Override
    public void update(float a) {
        // NOOP
    }

    @Override
    public void succeed(Object value) {
        Bitmap bitmap = (Bitmap)value;
        // handle transparent background
        bitmap.clearTransparent();

        // process with filter
        if (filter != null) {
            filter.apply(bitmap);
        }

        // split into animation frames
        int frameWidth = bitmap.getWidth() / frames;
        // The three arrays are index-aligned, so entry i of each describes tile i; the target
        // receives them together.
        Picture2[] framesArray = new Picture2[frames];
        int[] offsetXArray = new int[frames];
        int[] offsetYArray = new int[frames];
        for (int i=0; i<frames; i++) {
            // Every tile spans the full sheet height; frames are laid out horizontally only.
            Bitmap subimage = bitmap.subView(i * frameWidth, 0, frameWidth, bitmap.getHeight());
            offsetXArray[i] = offsetX;
            offsetYArray[i] = offsetY;
            // With a script the tile becomes an animation and keeps the configured offsets;
            // without one it is trimmed and the offsets shift by the trimmed margins.
            if (script != null) {
                // create separate animation
                PackedAnimation animation = AnimationLoader.load(subimage, script);

                PackedAnimation shaked = animation.compress();
                // A tile whose compressed animation is EMPTY leaves a null frame slot instead of a
                // picture.
                if (shaked == PackedAnimation.EMPTY) {
                    framesArray[i] = null;
                    continue;
                } else if (shaked != null) {
                    animation = shaked;
                }

                // pict animation
                Picture2 animated = Picture2.fromPicture(PictImage.fromAnimation(animation, RenderQuality.INT_SMOOTH));
                framesArray[i] = animated;
            } else {
                // create subimage
                SubBitmap trim = subimage.trim();
                // A null trim leaves a null frame in that slot.
                if (trim == null) {
                    framesArray[i] = null;
                } else {
                    framesArray[i] = Picture2.fromImage(trim, PictureFormat.INT_SMOOTH);
                    // The Y offset is shifted by the top margin.
                    offsetXArray[i] += trim.findLeftMargin();
                    offsetYArray[i] += trim.findTopMargin();
                }
            }
        }
        // Null entries stay in the array, so the target must accept missing frames.
        target.setFrames(framesArray, offsetXArray, offsetYArray);

        // next
        owner.finishTask();
    }

    @Override
    public void fail(Exception a) {
        // Failure goes to fail, not reportError, so the whole load is aborted.
        owner.fail(a);
    }

}
