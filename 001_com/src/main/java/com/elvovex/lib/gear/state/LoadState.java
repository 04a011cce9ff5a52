package com.elvovex.lib.gear.state;

import com.elvovex.lib.core.ui.widget.layout.FadeLayer;
import com.elvovex.lib.loader.LoaderStatus;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gui.container.Component;

/** Typical loading screen. */
@Deprecated
public abstract class LoadState extends AbstractState {
	
	final StateFactory factory;
	final boolean instant;
	float progress;

	protected LoadState(final Refreshable context, final StateFactory factory, final boolean instant) {
		super(context);
		this.factory = factory;
		// instant only if no background loading is running
		this.instant = instant && !LoaderStatus.isLoading();
		progress = 0f;
	}

	@Override
	public final void onResume() {
		// nothing to do
	}

	@Override
	public final void onHide() {
		// nothing to do
	}

	@Override
	public final void onSuspend() {
		// nothing to do
	}
	
	@Override
	protected final Component createScene() {
		FadeLayer fade = new LoadStateFade(this);
		// When instant, no content is shown, only the fade layer.
		if (!instant) {
			Component content = this.createContent();
			if (content != null) {
				fade.setContent(content);
			}
		}
		return fade;
	}

	protected abstract Component createContent();
	
	/** Returns the loading progress. */
	public float getProgress() {
		// Ranges from 0 to 1, filled in by the fade, loading and boot tasks.
		return progress;
	}
	
	@Override
	public void onStop() {
		// nothing to do
	}

	@Override
	public String toString() {
		return "StateLoad";
	}

}
