package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.gui.layout.view.ViewProvider;
import com.elvovex.lib.gui.widget.ProgressView;

/**
 * View kind for ProgressView; each call to create returns a new ProgressViewProvider.
 */
final class ProgressViewFactory extends ComponentKey {

    public ProgressViewProviderBase create() {
        return new ProgressViewProvider(this);
    }

    @Override
    public ViewProvider createProvider() {
        return create();
    }

}
