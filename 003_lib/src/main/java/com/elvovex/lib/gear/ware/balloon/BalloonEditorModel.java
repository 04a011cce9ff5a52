/*
 * Abstract painter for the balloon dialog, identified by FACTORY, whose factory chain produces
 * BalloonEditorDialog; callers supply the session through setSession and the balloon, or null,
 * through setBalloon before it paints.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.balloon2.Balloon;

public abstract class BalloonEditorModel extends Painter {
    
    /** View factory adapter. */
    public static final ViewKey FACTORY = new BalloonEditorModelFactory();
    
    protected BalloonEditorModel(ViewCache cache) {
        super(cache);
    }
    
    public abstract void setSession(DrawController session);
    
    public abstract void setBalloon(Balloon balloon);
    
}
