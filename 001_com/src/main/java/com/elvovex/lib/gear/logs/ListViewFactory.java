package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewKind;
import com.elvovex.lib.gui.layout.view.ViewProvider;

/**
 * View kind for ListView; each call to create returns a new ListViewProvider.
 */
final class ListViewFactory extends ViewKind {

    public ListViewProviderBase create() {
        return new ListViewProvider(this);
    }

    @Override
    public ViewProvider createProvider() {
        return create();
    }

}
