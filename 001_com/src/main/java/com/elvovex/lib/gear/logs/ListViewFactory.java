package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.gui.layout.view.ViewProvider;
import com.elvovex.lib.gui.widget.ListView;

/**
 * View kind for ListView; each call to create returns a new ListViewProvider.
 */
final class ListViewFactory extends ComponentKey {

    public ListViewProviderBase create() {
        return new ListViewProvider(this);
    }

    @Override
    public ViewProvider createProvider() {
        return create();
    }

}
