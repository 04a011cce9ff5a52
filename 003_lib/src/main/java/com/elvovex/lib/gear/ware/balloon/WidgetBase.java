/*
 * Abstract host for an image widget with a single ChangeListener. It is registered under a FACTORY
 * key whose provider builds ChartWidget instances.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.bitmap.Surface;

public abstract class WidgetBase extends ViewHost {

    public static final ViewKey FACTORY = new WidgetFactory();

    protected WidgetBase(ViewCache cache) {
        super(cache);
    }

    /**
     * Implementations keep one listener; ListenerHolder installs its relay here.
     */
    public abstract void setListener(ChangeListener c);

    public abstract Surface getImage();

    public abstract void setImage(Surface image);
}
