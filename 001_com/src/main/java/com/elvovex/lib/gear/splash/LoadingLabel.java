/*
 * Text over the boot clip showing loading progress, hidden once loading is complete. It refreshes
 * only while the clip view reports ready, and only when progress differs from the value seen last.
 */
package com.elvovex.lib.gear.splash;

import com.elvovex.lib.boot.core.gfx.draw.Tick;
import com.elvovex.lib.kit.text.Numbers;
import com.elvovex.lib.kit.ui.core.Event;
import com.elvovex.lib.kit.ui.core.look.text.Renderable;
import com.elvovex.lib.kit.ui.widget.control.label.Label;
import com.elvovex.lib.kit.ui.widget.state.Visibility;
import com.elvovex.lib.kit.util.number.Scaled;

class LoadingLabel extends Label {

    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one, so a first progress of 0
     * still counts as a change and sets the text.
     */
    private float lastProgress = Float.MIN_VALUE;

    final SplashScene scene;
    
    LoadingLabel(SplashScene scene, Renderable style) {
    	super(style);
    	this.scene = scene;
    }
    
    @Override
	public void update(Tick tick) {
		super.update(tick);
		if (scene.clipView.isReady()) {
			float progress = scene.getProgress();
			if (lastProgress != progress) {
	            lastProgress = progress;
	            if (progress < 1f) {
	                // Progress is scaled by 10000 before formatting, so 0.5 passes 5000 together
	                // with 100, and the result is zero-padded to 6 characters.
	                scene.loadingLabel.setText("loading " + Numbers.pad(Scaled.Steps.of((int)(scene.getProgress() * 10000), 100L), 6, '0'));
	            } else {
	                // At full progress the label is hidden, and it stays hidden because later
	                // ticks with the same progress skip this branch.
	                scene.loadingLabel.setVisibility(Visibility.INVISIBLE_GONE);
	            }
			}
		}
	}
    
	@Override
	public void onEvent(Event e) {
		// events are ignored
	}

}
