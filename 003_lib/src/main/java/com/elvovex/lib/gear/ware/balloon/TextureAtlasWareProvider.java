/*
 * Factory for TextureAtlasWare.factory: create forwards to createView, which returns a new
 * TextureAtlasEditor on the given ViewCache, matching the cast in TextureAtlasWidget.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TextureAtlasWareProvider extends TextureAtlasProviderBase {
    final TextureAtlasWareFactory factory;

    TextureAtlasWareProvider(TextureAtlasWareFactory factory) {
        this.factory = factory;
    }

    public TextureAtlasWare createView(ViewCache cache) {
        return new TextureAtlasEditor(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createView(cache);
    }
}
