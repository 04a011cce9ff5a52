/*
 * Abstract ban list view. Subclasses take a session through setSession, and the shared TYPE key is
 * what the ban list factory and window resolve the view by.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Base for the ban list panel.
 */
public abstract class BanListBase extends Painter {
    
    public static final ViewKey TYPE = new BanListType();
    
    protected BanListBase(ViewCache parent) {
        super(parent);
    }
    
    public abstract void setSession(Session device);

}
