/*
 * A loading state whose displayed resource is whatever the registry holds under LoadScreen.TYPE
 * when the constructor runs. Its content is a stack layer with a centred WaitingLabel, which reads
 * the loading image and the progress back through getContent.
 */
package com.elvovex.lib.gear.loading;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.state.LoadState;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gear.app.RefreshRegistry;
import com.elvovex.lib.gear.state.StateFactory;

/**
 * A state in the state machine that displays a progress indicator while waiting.
 */
@Deprecated
public abstract class LoadScreenBase extends LoadState {
	
	protected LoadScreenBase(StateFactory stateFactory, boolean closeable) {
		super(RefreshRegistry.getRefreshable(LoadScreen.TYPE), stateFactory, closeable);
	}
	
	protected LoadScreen getContent() {
		// The cast assumes the refresher passed to the superclass is the LoadScreen looked up from
		// the registry.
		return (LoadScreen)super.getRefresher();
	}

	@Override
	protected Component createContent() {
		LoadScreenLayer layer = new LoadScreenLayer(this, 8);
		layer.addChild(UiFactory.newCellMiddleCenter(new WaitingLabel(this)));
		return layer;
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected Refreshable getRefresher() {
		return getContent();
	}


}
