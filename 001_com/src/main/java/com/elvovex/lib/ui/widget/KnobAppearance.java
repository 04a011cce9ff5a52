/*
 * Holds the skin data for a knob control: four animation frames cut side by side from one image,
 * plus the font, colour, sizes, paddings and four corner frames of the tooltip the knob draws. The
 * first create method looks up the registered services and, only when they act as a StyleFactory,
 * passes them to the second. The second reads each style attribute and asks the factory for
 * frames, font and colour. KnobView reads the package-private fields when it is constructed, and
 * getKey ties this appearance to that view's key.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.media.Drawable;
import com.elvovex.lib.boot.base.media.image.ArchiveFile;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.app.service.Services;
import com.elvovex.lib.ui.app.service.SkinRegistry;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.graphics.text.TextDrawable;

/**
 * Contains the actual appearance for the view providing the flexibility to change the view skin (frame graphics).
 *
 */
public class KnobAppearance implements Appearance {

    // animation
    final Drawable frame0;
    /**
     * frame1 to frame3 follow frame0 from left to right in the knob image, each a quarter of its
     * width as cut by create.
     */
    final Drawable frame1;
    final Drawable frame2;
    final Drawable frame3;
    final TextDrawable font;

    // tooltip
    final int textColor;
    /**
     * Total tooltip width in pixels, padL and padR included; the view wraps text within width
     * minus both pads.
     */
    final int width;
    final int offsetL;
    final int offsetR;
    final int padL;
    final int padR;
    /**
     * create fills padTop from tooltip_pad_ys and padBottom from tooltip_pad_yl.
     */
    final int padTop;
    final int padBottom;
    /**
     * The view picks one of these four corner frames, depending on whether the tooltip ends up
     * above or below and to the left or right.
     */
    final Drawable topLeftFrame;
    final Drawable topRightFrame;
    final Drawable bottomLeftFrame;
    final Drawable bottomRightFrame;

    /**
     * Creates a new appearance from the given data.
     */
    public KnobAppearance(Drawable frame0, Drawable frame1, Drawable frame2, Drawable frame3, TextDrawable font,
                          int textColor, int width, int offsetL, int offsetR, int padL, int padR, int padTop, int padBottom, Drawable topLeftFrame, Drawable topRightFrame, Drawable bottomLeftFrame, Drawable bottomRightFrame) {
        this.frame0 = frame0;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.font = font;

        // tool-tip
        this.textColor = textColor;
        this.width = width;
        this.offsetL = offsetL;
        this.offsetR = offsetR;
        this.padL = padL;
        this.padR = padR;
        this.padTop = padTop;
        this.padBottom = padBottom;
        this.topLeftFrame = topLeftFrame;
        this.topRightFrame = topRightFrame;
        this.bottomLeftFrame = bottomLeftFrame;
        this.bottomRightFrame = bottomRightFrame;
    }

    /**
     * Creates a new appearance from style attribute settings.
     *
     * @param styles the style settings.
     * @return the new appearance.
     */
    public static KnobAppearance create(Attributes2 styles, ArchiveFile toolTipFrames, ArchiveFile frames) {
        // Any services object that is not a StyleFactory cannot resolve frames, fonts or colours,
        // so a BootException2 is thrown instead of building a partial appearance.
        Services s = SkinRegistry.get();
        if (s instanceof StyleFactory) {
            return create((StyleFactory)s, styles, toolTipFrames, frames);
        } else {
            throw new BootException2("No valid appearance.");
        }
    }

    /**
     * Creates a new appearance from style attribute settings.
     *
     * @param f the style factory of the loader.
     * @param styles the style settings.
     * @return the new appearance.
     */
    public static KnobAppearance create(StyleFactory f, Attributes2 styles, ArchiveFile toolFrames, ArchiveFile frames) {
        // The frame image is treated as four equal frames in one row, and integer division drops
        // leftover columns. For example, a 130 pixel wide image gives w = 32 and frames at x 0,
        // 32, 64 and 96, leaving the last 2 columns unused.
        int w = frames.getWidth() / 4;
        int h = frames.getHeight();
        // All four knob frames use the same knob_view attribute and differ only in their x offset.
        // The argument order must match the constructor, so a swapped pair of int attributes would
        // compile but misplace the tooltip.
        return new KnobAppearance(f.getFrame(frames, styles.getString("knob_view"), 0*w, 0, w, h),
                f.getFrame(frames, styles.getString("knob_view"), 1*w, 0, w, h),
                f.getFrame(frames, styles.getString("knob_view"), 2*w, 0, w, h),
                f.getFrame(frames, styles.getString("knob_view"), 3*w, 0, w, h),
                f.getFont(styles.getString("tooltip_font"), styles.getString("tooltip_font_style")),
                f.getColor(styles.getString("tooltip_font_color")),
                styles.getInt("tooltip_width"), styles.getInt("tooltip_offset_l"), styles.getInt("tooltip_offset_r"),
                styles.getInt("tooltip_pad_l"), styles.getInt("tooltip_pad_r"), styles.getInt("tooltip_pad_ys"), styles.getInt("tooltip_pad_yl"),
                f.getFrame(toolFrames, styles.getString("tooltip_view_tl")),
                f.getFrame(toolFrames, styles.getString("tooltip_view_tr")),
                f.getFrame(toolFrames, styles.getString("tooltip_view_bl")),
                f.getFrame(toolFrames, styles.getString("tooltip_view_br")));
    }

    @Override
    public final Key getKey() {
        // Returns the knob view's key so the skin lookup pairs this appearance with that view.
        return KnobView.KEY;
    }

}
