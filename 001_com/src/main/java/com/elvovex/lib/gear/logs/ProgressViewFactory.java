package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewKind;
import com.elvovex.lib.gui.layout.view.ViewProvider;

/**
 * View kind for ProgressView; each call to create returns a new ProgressViewProvider.
 */
final class ProgressViewFactory extends ViewKind {

    public ProgressViewProviderBase create() {
        return new ProgressViewProvider(this);
    }

    @Override
    public ViewProvider createProvider() {
        return create();
    }

}
