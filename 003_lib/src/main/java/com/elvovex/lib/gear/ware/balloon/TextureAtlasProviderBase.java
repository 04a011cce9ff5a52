/*
 * Base factory whose final getKey returns TextureAtlasWare.factory, so subclasses implement only
 * create.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TextureAtlasProviderBase implements ViewFactory {
    @Override
    public final ViewKey getKey() {
        return TextureAtlasWare.factory;
    }
}
