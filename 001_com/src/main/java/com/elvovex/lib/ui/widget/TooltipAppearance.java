/*
 * Holds the skin data of a standalone tooltip: font, text colour, width, horizontal offsets,
 * paddings and four corner frames. create reads the tooltip_ style attributes, lets a StyleFactory
 * resolve the font, colour and frames, and passes everything to the constructor in its parameter
 * order. TooltipView copies the package-private fields when it is constructed, and getKey ties
 * this appearance to that view.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.media.Drawable;
import com.elvovex.lib.boot.base.media.image.ArchiveFile;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.graphics.text.TextDrawable;

/**
 * Contains the actual appearance for the view providing the flexibility to change the view skin (frame graphics).
 *
 */
public class TooltipAppearance implements Appearance {

    // font
    final TextDrawable font;

    // tooltip
    final int textColor;
    /**
     * Total tooltip width, padL and padR included; text wraps within width minus both pads.
     */
    final int width;
    final int offsetL;
    final int offsetR;
    final int padL;
    final int padR;
    final int padTop;
    /**
     * create fills padTop from tooltip_pad_ys and padBottom from tooltip_pad_yl.
     */
    final int padBottom;
    /**
     * TooltipView picks one of these four frames per placement, from whether it is drawn above or
     * below and to the left or right.
     */
    final Drawable topLeftFrame;
    final Drawable topRightFrame;
    final Drawable bottomLeftFrame;
    final Drawable bottomRightFrame;

    /**
     * Creates a new appearance from the given data.
     */
    public TooltipAppearance(TextDrawable font0, int textColor, int width,
                             int offsetL, int offsetR, int padL, int padR, int padTop, int padBottom, Drawable topLeftFrame,
                             Drawable topRightFrame, Drawable bottomLeftFrame, Drawable bottomRightFrame) {
        this.font = font0;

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
     * @param f the style factory of the loader.
     * @param styles the style settings.
     * @return the new appearance.
     */
    public static TooltipAppearance create(StyleFactory f, Attributes2 styles, ArchiveFile toolFrames) {
        // The same tooltip_ attribute names are read as for the knob, so one set of skin settings
        // serves both. No image is sliced here; each corner frame is looked up in toolFrames by
        // the name in its attribute.
        return new TooltipAppearance(f.getFont(styles.getString("tooltip_font"), styles.getString("tooltip_font_style")),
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
        // Returns the tooltip view's key so the skin lookup pairs this appearance with that view.
        return TooltipView.KEY;
    }

}
