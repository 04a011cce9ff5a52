/*
 * Draws a floating tooltip near the cursor offset the model reports. update does all the work. It
 * first decides from TooltipSettings and the model whether the tooltip is visible and when its
 * delay started. Once the delay has passed, it measures the wrapped text, picks a side to keep
 * clear of the right edge and the top, and draws a corner frame with the text inside. The view
 * reports zero size and draw does nothing, so it takes no layout space. A model must be set
 * through setModel before update or contains run.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.media.Drawable;
import com.elvovex.lib.boot.base.media.render.Graphics;
import com.elvovex.lib.ui.component.model.Bounds;
import com.elvovex.lib.ui.component.model.control.widget.TooltipModel;
import com.elvovex.lib.ui.component.model.control.widget.TooltipSettings;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.component.view.control.widget.TooltipRenderer;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.graphics.text.TextDrawable;

public class TooltipView implements TooltipRenderer {

    /** Skin key. */
    public static final Key KEY = new Key();

    /** Need a model for this view. */
    private TooltipModel model;

    // tooltip
    private final TextDrawable font;
    private final int textColor;
    private final int width;
    private final int offsetL;
    private final int offsetR;
    private final int padL;
    private final int padR;
    private final int padTop;
    private final int padBottom;
    private final Drawable topLeftFrame;
    private final Drawable topRightFrame;
    private final Drawable bottomLeftFrame;
    private final Drawable bottomRightFrame;

    /* variables */
    private boolean visible;
    /**
     * Cursor offsets are refreshed from the model on each visible update, and the tooltip is drawn
     * relative to them.
     */
    private int cursorX;
    private int cursorY;
    /**
     * Start of the show delay; the tooltip appears once more than the delay has passed since this
     * time.
     */
    private long showTime;

    public TooltipView(StyleFactory factory) {
        this((TooltipAppearance)factory.get(KEY));
    }

    public TooltipView(TooltipAppearance appearance) {
        this.font = appearance.font;
        this.textColor = appearance.textColor;
        this.width = appearance.width;
        this.offsetL = appearance.offsetL;
        this.offsetR = appearance.offsetR;
        this.padL = appearance.padL;
        this.padR = appearance.padR;
        this.padTop = appearance.padTop;
        this.padBottom = appearance.padBottom;
        this.topLeftFrame = appearance.topLeftFrame;
        this.topRightFrame = appearance.topRightFrame;
        this.bottomLeftFrame = appearance.bottomLeftFrame;
        this.bottomRightFrame = appearance.bottomRightFrame;
    }

    @Override
    public void setModel(TooltipModel model) {
        this.model = model;
    }

    /**
     * Zero size keeps the tooltip out of layout; it draws outside its own box.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getWidth(int height) {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getHeight(int width) {
        return 0;
    }

    @Override
    public boolean contains(int x, int y) {
        return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
    }

    @Override
    public void draw(Graphics graphics) {
        // do nothing
    }

    @Override
    public void update(Graphics graphics) {
        // determine delay
        if (TooltipSettings.isEnabled()) {
            // Instant mode backdates showTime past the full delay, so the check below passes on
            // this same update. For example, delay 500 at time 10000 gives showTime 9499, and 501
            // > 500.
            if (model.isInstant()) {
                // instant
                visible = true;
                showTime = graphics.getTime() - TooltipSettings.getDelay() - 1;
            } else {
                // delayed
                if (model.isActive() != visible) {
                    visible = model.isActive();
                    showTime = graphics.getTime() - (model.isAbove() ? TooltipSettings.getDelay() : 0);
                }
            }
        } else {
            // never
            visible = false;
        }

        // does the tooltip need to be shown?
        if (visible) {
            boolean show = ((graphics.getTime() - showTime) > TooltipSettings.getDelay());
            cursorX = model.getOffsetX();
            cursorY = model.getOffsetY();

            if (show) {
                CharSequence tip = model.getText();
                if (tip == null) tip = "";

                Bounds bounds = model.getBounds();
                // x and y are the cursor position in the parent and serve only to choose sides;
                // drawing uses cursorX and cursorY, which are relative to the view.
                int x = model.getX() + cursorX;
                int y = model.getY() + cursorY;
                int right = bounds.getWidth();
                long delta = graphics.getTime() - showTime;

                // first place around top-right
                int w = width;
                int innerWidth = w - padL - padR;
                int innerHeight = font.getWrappedHeight(tip, innerWidth);
                int h = padTop + innerHeight + padBottom;
                boolean flippedHorizontal;
                int drawX;
                // The tooltip goes right of the cursor at offsetR while it fits before the bounds
                // width; otherwise its right edge moves to offsetL from the cursor.
                if (x + w + offsetR < right) {
                    flippedHorizontal = false;
                    drawX = cursorX + offsetR;
                } else {
                    flippedHorizontal = true;
                    drawX = cursorX + offsetL - w;
                }
                // When the model is above, a fixed gap of 46 is added. Above the cursor that gives
                // h + 46, and below it 46 * 110 / 100 = 50 after integer division.
                int horiz = model.isAbove() ? 46 : 0;

                // place top of bottom
                boolean flippedVertical;
                int drawY;
                int padY;
                // The tooltip goes above when the cursor leaves at least 5 pixels for its height.
                // For example, y 100 and h 40 give 60, so drawY = cursorY - 40 - horiz; y 30 gives
                // -10, so it goes below.
                if (y - h >= 5) {
                    flippedVertical = true;
                    drawY = cursorY - h - horiz;
                    padY = padTop;
                } else {
                    flippedVertical = false;
                    drawY = cursorY + (horiz * 110 / 100);
                    padY = padBottom;
                }

                // determine which drawable to use & draw
                Drawable drawable;
                // Each of the four flip combinations maps to exactly one corner frame.
                if (flippedVertical) {
                    if (flippedHorizontal) {
                        drawable = topLeftFrame;
                    } else {
                        drawable = topRightFrame;
                    }
                } else {
                    if (flippedHorizontal) {
                        drawable = bottomLeftFrame;
                    } else {
                        drawable = bottomRightFrame;
                    }
                }
                drawable.draw(graphics, drawX, drawY, w, h, delta);

                // draw text
                font.draw(graphics, tip, textColor, drawX + padL, drawY + padY, innerWidth, innerHeight, FlowType.POPULAR, FlowType.POPULAR);
            }
        }
    }

}
