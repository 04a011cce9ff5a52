/*
 * Horizontal box that advances the adjustment preview icon's time on each update, looping Work
 * previews over their picture's end time.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.draw.Work;

class TimedPanel extends HorizontalBox {
    final TimedIcon icon;
    final AdjustmentEditor editor;

    TimedPanel(AdjustmentEditor editor, String layout, Component[] items, TimedIcon icon) {
        super(layout, items);
        this.editor = editor;
        this.icon = icon;
    }

    @Override
    public void update(Clock clock) {
        long time = clock.getMillis();
        Surface image = this.icon.getDelegate();
        // Delegates that are not a Work receive the raw clock time.
        if (image instanceof Work) {
            // loop animated previews over their duration
            long duration = ((Work) image).getPicture().getEndTime();
            // An end time of 0 keeps the raw time instead of taking a modulo by zero; otherwise
            // 2500 ms with a 1000 ms end time gives 500.
            if (duration != 0L)
                time = MathUtil.mod(time, duration);
        }
        icon.setDuration(time);

        // The icon time is set before super.update so that the children update with it.
        super.update(clock);
    }
}
