/*
 * Abstract host for a latchable image button with a single Applicable callback and an image. It is
 * registered under a FACTORY key built from AdjustmentFactory.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.bitmap.Surface;

public abstract class CheckBoxBase extends ViewHost {

    public static final ViewKey FACTORY = new AdjustmentFactory();

    protected CheckBoxBase(ViewCache cache) {
        super(cache);
    }

    /**
     * Implementations keep one callback; CheckBox installs its relay here.
     */
    public abstract void setListener(Applicable c);

    public abstract void setImage(Surface image);

    public abstract boolean isChecked();

    public abstract void setChecked(boolean value);
}
