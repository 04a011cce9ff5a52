/*
 * Text widget that reads the owning LoadingState's progress on each update and shows it as a
 * percentage. Its text is cleared once progress reaches 1.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class LoadingStatus extends TextValue {
    
    final LoadingState owner;
    
    LoadingStatus(LoadingState owner) {
        this.owner = owner;
    }
    
    @Override
    public void update(Clock clock) {
        super.update(clock);

        float progress = owner.getProgress();
        // Example: progress 0.4567 becomes the int 4567, which formatRatio formats against 100.
        // padLeft then fills the result to six characters with '0'.
        if (progress < 1) {
            // still loading...
            setText("loading " + StringUtil2.padLeft(SuffixedFormat.percentFormat.formatRatio((int)(progress * 10000), 100L), 6, '0'));
        } else {
            // loading complete
            setText(null);
        }
    }
    
    @Override
    public void setLayer(Toolkit toolkit) {
        // nothing
    }
    
}
