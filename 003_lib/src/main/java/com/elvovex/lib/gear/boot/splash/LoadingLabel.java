/*
 * Text value that, on each clock update while the splash group is visible, rewrites the splash
 * screen's progress label as a zero-padded percentage. Once progress reaches 1, it hides that
 * label instead.
 */
package com.elvovex.lib.gear.boot.splash;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

/** Shows the loading percentage while the splash content is visible. */
class LoadingLabel extends TextValue {


	/**
	 * Last progress written to the label; it is updated only when the value changes, so frames
	 * with the same progress skip the formatting.
	 */
	private float lastProgress = Float.MIN_VALUE;

	final SplashScreen owner;

	LoadingLabel(SplashScreen owner, Ticker source) {
		super(source);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		if (this.owner.container.isVisible()) {
			float progress = this.owner.getProgress();
			if (lastProgress != progress) {
				lastProgress = progress;
				if (progress < 1.0f) {
					// Progress is scaled by 10000 and formatted as a ratio over 100, so 0.4567
					// becomes 4567 over 100. The result is then left-padded with '0' to six
					// characters.
					this.owner.progressLabel.setText(
						"loading " +
                            StringUtil2.padLeft(SuffixedFormat.percentFormat
                                    .formatRatio((int)(this.owner.getProgress() * 10000), 100L),
                                        6, '0')
					);
				}
				else {
					// At 1.0 or more, the label is hidden and removed from layout rather than
					// updated.
					this.owner.progressLabel.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		}
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		// intentionally empty
	}
	
	
}
