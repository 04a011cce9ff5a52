/*
 * Abstract view host for a profile view that is given a SearchMarker listener, a session and a
 * user id; its FACTORY key is a ProfileEditorPanelFactory.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class ProfileView extends ViewHost {

    /*
     * The 'abstract' factory supplier of this type of view.
     */
    public static final ViewKey FACTORY = new ProfileEditorPanelFactory();

    protected ProfileView(ViewCache viewCache) {
        super(viewCache);
    }

    public abstract void setListener(SearchMarker listener);

    public abstract void setSession(Session session);

    public abstract void setUser(UserId profile);
    
}
