/*
 * Draws a knob control and, while it is not in the normal mode, a tooltip beside it. Skin data is
 * copied once from an appearance in the constructor. A model must be set through setModel before
 * contains, draw or update run, since each of them reads it. draw tracks the current mode and
 * enable state and restarts the animation clock when either changes. update reuses the mode and
 * clock that draw last stored to decide whether and where to place the tooltip, so it reacts to
 * state only after a draw has seen it.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.component.model.control.widget.Mode;
import com.elvovex.lib.app.ui.dropdown.ClickDelay;
import com.elvovex.lib.ui.component.model.control.widget.ViewModel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.component.view.control.widget.KnobRenderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ScrollingTextStyle;

public class KnobView implements KnobRenderer {

    /** Skin key. */
    public static final ComponentKey KEY = new ComponentKey();

    /** Need a model for this view. */
    private ViewModel model;

    /* animation */
    private final Surface frames[] = new Surface[3];
    /**
     * Used in place of the mode frames whenever the model reports Enablement.DISABLED.
     */
    private final Surface disabledFrame;
    /**
     * Wraps and draws the tooltip text; the wrapped height at the inner width sets the tooltip's
     * height.
     */
    private final TextRenderer textRenderer;
    private final int textColor;

    // tool-tip
    private final int width;
    private final int offsetL;
    private final int offsetR;
    private final int padL;
    private final int padR;
    private final int padTop;
    private final int padBottom;
    private final Surface topLeftFrame;
    private final Surface topRightFrame;
    private final Surface bottomLeftFrame;
    private final Surface bottomRightFrame;

    /* variables */
    private Mode state;
    /**
     * Enable state last seen by draw; a change restarts the clock just as a mode change does.
     */
    private Enablement zone;
    /**
     * Renderer time of the last change in mode or enable state; the frame animation and the roll
     * tooltip delay are both measured from it.
     */
    private long stateTime;

    public KnobView(ViewFactory factory) {
        // The factory must hold a ScrollingTextStyle under KEY, otherwise the cast throws
        // ClassCastException.
        this((ScrollingTextStyle)factory.get(KEY));
    }

    /**
     * The first three appearance frames become the mode frames in order, and the fourth becomes
     * the frame shown while disabled.
     */
    public KnobView(ScrollingTextStyle appearance) {
        this.frames[0] = appearance.frame0;
        this.frames[1] = appearance.frame1;
        this.frames[2] = appearance.frame2;
        this.disabledFrame = appearance.frame3;
        this.textRenderer = appearance.font;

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
    public void setModel(ViewModel model) {
        this.model = model;
    }

    @Override
    public int getWidth() {
        // The preferred size is the first frame's natural size, whatever height or width is
        // offered.
        return frames[0].getWidth();
    }

    @Override
    public int getWidth(int height) {
        return getWidth();
    }

    @Override
    public int getHeight() {
        return frames[0].getHeight();
    }

    @Override
    public int getHeight(int width) {
        return getHeight();
    }

    @Override
    public boolean contains(int x, int y) {
        // The hit test uses the model's size in local coordinates, not the frame size, so a
        // stretched knob responds over its whole area.
        return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
    }

    @Override
    public void draw(Renderer graphics) {
        Mode s = model.getMode();
        // A pushed model overrides whatever mode it reports, so the push frame is shown.
        if (model.isPushed()) s = Mode.PUSH;
        // A change restarts the clock so the new frame animates from its start. For example,
        // switching to push at time 5000 gives delta 0 at 5000 and 40 at 5040.
        if (s != state) {
            state = s;
            stateTime = graphics.getTime();
        }
        if (model.getEnableState() != zone) {
            zone = model.getEnableState();
            stateTime = graphics.getTime();
        }

        // The mode's ordinal picks the frame, so frame order follows the declaration order of
        // Mode.
        int i = state.ordinal();
        int w = model.getWidth();
        int h = model.getHeight();

        // get duration
        long delta = graphics.getTime() - stateTime;

        // draw frame
        if (zone != Enablement.DISABLED) {
            // Frames are stretched to the model's size rather than drawn at their own size.
            frames[i].draw(graphics, 0, 0, w, h, delta);
        } else {
            disabledFrame.draw(graphics, 0, 0, w, h, delta);
        }
    }

    @Override
    public void update(Renderer graphics) {
        // In the normal mode no tooltip is drawn at all.
        if (state != Mode.NORM) {
            boolean show;
            if ((state == Mode.ROLL)) {
                // In roll mode the tooltip appears only after the ClickDelay delay has passed
                // since the mode began, and never when ClickDelay is disabled; other modes show it
                // at once. For example, with a delay of 500 and roll entered at 1000, it shows
                // from time 1501.
                if (ClickDelay.isEnabled()) {
                    show = ((graphics.getTime() - stateTime) > ClickDelay.getDelay());
                } else {
                    show = false;
                }
            } else {
                show = true;
            }
            CharSequence tip = model.getText();
            // A null text becomes empty so that the wrapping and drawing calls always get a value.
            if (tip == null) tip = "";

            if (show) {
                // Drawing coordinates below are relative to the knob's origin; x and the bounds
                // width serve only to choose the horizontal side.
                Pane bounds = model.getBounds();
                int x = model.getX();
                int y = model.getY();
                int right = bounds.getWidth();
                long delta = graphics.getTime() - stateTime;

                // first place around top-right
                int w = width;
                int innerWidth = w - padL - padR;
                int innerHeight = textRenderer.getWrappedHeight(tip, innerWidth);
                int h = padTop + innerHeight + padBottom;
                boolean flippedHorizontal;
                int drawX;
                // The tooltip sits at offsetR to the right while it fits inside the bounds width;
                // otherwise its right edge goes to offsetL. For example, with x 300, width 120,
                // offsetR 10 and bounds 400, 430 is not below 400, so drawX = offsetL - 120.
                if (x + w + offsetR < right) {
                    flippedHorizontal = false;
                    drawX = offsetR;
                } else {
                    flippedHorizontal = true;
                    drawX = offsetL - w;
                }

                // place top of bottom
                boolean flippedVertical;
                int drawY;
                int padY;
                // The tooltip goes above when its top, with its bottom at a quarter of the knob
                // height, stays at least 5 pixels into the parent. For example, y 40, knob height
                // 64 and h 30 give 26, so drawY = 16 - 30 = -14. Otherwise it starts at three
                // quarters down the knob: 64 - 16 = 48.
                if (y + model.getHeight() / 4 - h >= 5) {
                    flippedVertical = true;
                    drawY = model.getHeight() / 4 - h;
                    padY = padTop;
                } else {
                    flippedVertical = false;
                    drawY = model.getHeight() - model.getHeight() / 4;
                    padY = padBottom;
                }

                // determine which drawable to use & draw
                Surface drawable;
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
                textRenderer.draw(graphics, tip, textColor, drawX + padL, drawY + padY, innerWidth, innerHeight, KerningMode.POPULAR, KerningMode.POPULAR);
            }
        }
    }

}
