/*
 * View key behind TextureAtlasWare.factory; its factory is a TextureAtlasWareProvider that creates
 * TextureAtlasEditor views.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class TextureAtlasWareFactory extends ViewKey {
    public TextureAtlasProviderBase createProvider() {
        return new TextureAtlasWareProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return this.createProvider();
    }
}
