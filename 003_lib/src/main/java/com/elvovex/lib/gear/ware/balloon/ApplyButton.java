/*
 * Apply button whose enabled state follows the shared frame slot: each update marks it highlighted
 * while a preview frame exists and disabled otherwise.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ApplyButton extends Handle {
    final MovieFrame[] frames;
    final AdjustmentEditor editor;

    ApplyButton(AdjustmentEditor editor, HandleView style, CharSequence caption, MovieFrame[] frames) {
        super(style, caption);
        this.editor = editor;
        this.frames = frames;
    }

    @Override
    public void update(Clock clock) {
        // The state is set before super.update so that the current tick already uses it.
        this.receiveEvent((this.frames[0] != null) ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
        super.update(clock);
    }
}
