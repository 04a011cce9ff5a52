/*
 * Draws a fixed-size bar whose filled length follows the integer value, then lays the label over
 * it on a dark translucent strip. The size is the width and height of the image from
 * Music2.getStream17(), whatever set is passed to the size methods. The fields colored, label and
 * value are read on each render, so they must be assigned before drawing. With colored set, the
 * fill colour shows the sign and size of the value; otherwise the fill is white and its length
 * follows a root of the value.
 */
package com.brineno.app.city.ui;

import com.brineno.app.music.Music2;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.math.MathUtil;

final class HappinessBar extends AbstractController {

    boolean colored;
    String label;
    int value;

    @Override
    public int getPreferredWidth() {
        return Music2.getStream17().getWidth5();
    }

    @Override
    public int getWidthAt(int set) {
        return this.getPreferredWidth();
    }

    @Override
    public int getPreferredHeight() {
        return Music2.getStream17().getHeight5();
    }

    @Override
    public int getHeightAt(int set) {
        return this.getPreferredHeight();
    }

    @Override
    public void render(Renderer canvas) {
        // setup color
        int index2 = this.value;
        int color2;
        // Colour bands: exactly 0 is dark green, above 0 bright green, -1 down to -25 dark red,
        // below -25 bright red. The value is then shifted by 100, so -100..100 becomes 0..200 for
        // the length step.
        if (colored) {
            if (index2 == 0) {
                color2 = 0xff00a000;
            } else if (index2 > 0) {
                color2 = 0xff00ff00;
            } else if (index2 >= -25) {
                color2 = 0xffaa0000;
            } else {
                color2 = 0xffff0000;
            }

            index2 += 100;
        } else {
            color2 = 0xffffffff;
        }

        // draw
        int w = Music2.getStream17().getWidth5();
        int h = Music2.getStream17().getHeight5();
        // bar length grows in steps of 6 pixels
        int left;
        if (colored) {
            // Rounds to the nearest 20 and gives 6 px per step: value 0 becomes 100, (100+10)/20 =
            // 5 steps = 30 px; value 100 becomes 200, 210/20 = 10 steps = 60 px; value -100
            // becomes 0, 10/20 = 0 px.
            left = 6*((index2 + 10)/20);
        } else {
            // The root from MathUtil.intSqrt is scaled by 4/10 with integer truncation: a root of
            // 20 gives 80/10 = 8 steps, 48 px.
            left = 6*(MathUtil.intSqrt(index2)*4/10);
        }
        // Clamping keeps the background width w - left from going negative.
        if (left > w) left = w;
        // Both draws read source rows starting at y 1 and place them at y 0. The first tints
        // columns 0..left with the band colour, and the second paints the rest black.
        canvas.drawImageRegionTinted(Music2.getStream17(), 0, 1, left, h, 0, 0, left, h, color2);
        canvas.drawImageRegionTinted(Music2.getStream17(), left, 1, w - left, h, left, 0, w - left, h, 0xff000000); // background

        // draw text
        int width2 = Music2.getDialogPlayer().widthOf(label);
        // The backing starts 1 px left of the text at x 3, is 2 px wider than the text and leaves
        // 2 px at top and bottom.
        canvas.fillRect(2, 3, width2 + 2, h - 4, 0xc0000000);
        Music2.getDialogPlayer().draw(canvas, label, 0xfff0f0f0, 3, 3, width2, h, KerningMode.POPULAR, KerningMode.POPULAR);
    }
}
