/*
 * Abstract view-host side of the balloon editor, identified by the FACTORY key, whose factory
 * builds the concrete editor; callers must give each instance a drawing session and the balloon to
 * work on.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.balloon2.Balloon;

public abstract class BalloonEditorBase extends ViewHost {
    
    /** View factory adapter. */
    public static final ViewKey FACTORY = new BalloonEditorBaseType();
    
    protected BalloonEditorBase(ViewCache cache) {
        super(cache);
    }
    
    public abstract void setSession(DrawController session);
    
    public abstract void setBalloon(Balloon balloon);
    
}
