package com.elvovex.lib.gear.state;

import com.elvovex.lib.core.ui.widget.Widget;
import com.elvovex.lib.core.ui.widget.layout.FadeLayer;
import com.elvovex.lib.core.data.BackgroundLoader;

/** Typical loading screen. */
@Deprecated
public abstract class LoadState extends AppState {
	
	final StateFactory factory;
	final boolean instant;
	float progress;

	protected LoadState(final AppContext context, final StateFactory factory, final boolean instant) {
		super(context);
		this.factory = factory;
		// instant only if no background loading is running
		this.instant = instant && !BackgroundLoader.isLoading();
		progress = 0f;
	}

	@Override
	public final void onEnter() {
		// nothing to do
	}

	@Override
	public final void onUpdate() {
		// nothing to do
	}

	@Override
	public final void onExit() {
		// nothing to do
	}
	
	@Override
	protected final Widget createWidget() {
		FadeLayer fade = new LoadStateFade(this);
		// When instant, no content is shown, only the fade layer.
		if (!instant) {
			Widget content = this.createContent();
			if (content != null) {
				fade.setContent(content);
			}
		}
		return fade;
	}

	protected abstract Widget createContent();
	
	/** Returns the loading progress. */
	public float getProgress() {
		// Ranges from 0 to 1, filled in by the fade, loading and boot tasks.
		return progress;
	}
	
	@Override
	public void onStart() {
		// nothing to do
	}

	@Override
	public String toString() {
		return "StateLoad";
	}

}
