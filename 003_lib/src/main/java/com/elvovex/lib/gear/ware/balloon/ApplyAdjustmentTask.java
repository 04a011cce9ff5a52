/*
 * Renders the adjustment preview from the editor's current slider values and publishes it to the
 * preview icon and the shared frame slot.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.color.AdjustFilter;
import com.elvovex.lib.color.ColorAdjustment;
import com.elvovex.lib.color.DesaturateFilter;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.ware.draw.Work;

class ApplyAdjustmentTask extends ScheduledWork {
    final TimedIcon icon;
    final MovieFrame[] frames;
    final AdjustmentEditor editor;

    ApplyAdjustmentTask(AdjustmentEditor editor, TimedIcon icon, MovieFrame[] frames) {
        this.editor = editor;
        this.icon = icon;
        this.frames = frames;
    }

    @Override
    public void run() {
        // Each run starts from a new copy of the stored picture, so filter results never build up
        // across slider moves.
        MovieFrame frame = editor.ware.getPicture().copy();
        if (frame != null) {
            // This repeat count affects only the preview; ApplyAction2 restores the picture's own
            // count when the frame is applied.
            frame.setRepeatCount(3);
            // Hue, saturation and brightness share one AdjustFilter, which is built only when at
            // least one of them is non-zero; each value is divided by 100, so a hue of -25 becomes
            // -0.25F.
            if (editor.hueSlider.getValue() != 0 || editor.saturationSlider.getValue() != 0 || editor.brightnessSlider
                    .getValue() != 0) {
                ColorAdjustment adjustment = new ColorAdjustment(editor.hueSlider.getValue() / 100.0F, editor.saturationSlider
                        .getValue() / 100.0F, editor.brightnessSlider.getValue() / 100.0F);
                AdjustFilter f = new AdjustFilter(adjustment);
                f.filter(frame.getImage());
            }
            // Contrast is passed to the bitmap's brighten method as value / 100, so 40 gives 0.4F;
            // a value of 0 skips this step.
            if (editor.contrastSlider.getValue() != 0)
                frame.getImage().brighten(editor.contrastSlider.getValue() / 100.0F);
            if (editor.sepiaSlider.getValue() > 0) {
                // Sepia is passed to DesaturateFilter undivided, in the range 1 to 100.
                DesaturateFilter f = new DesaturateFilter(editor.sepiaSlider.getValue());
                f.filter(frame.getImage());
            }
            // preview shows the adjusted copy; the original stays untouched until applied
            Work workspace = Work.newInstance();
            workspace.setPicture(frame, editor.ware.getScaling());
            this.icon.setDelegate(workspace);
            frames[0] = frame;
        } else {
            // With no copy, the icon shows the editor's own Work, and the null slot keeps Apply
            // disabled.
            icon.setDelegate(editor.ware);
            frames[0] = null;
        }
    }
}
