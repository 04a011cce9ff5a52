package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.investigation.InvestigationScreen;

/**
 * The basis for an investigation page.
 */
public abstract class InvestigationBase extends ViewHost {

    /**
     * Shared by all pages. InvestigationScreen builds its host from the page this factory
     * returns.
     */
    public static final ViewKey cellFactory = new CellFactory();

    protected InvestigationBase(ViewCache environment) {
        super(environment);
    }

    /**
     * Subclasses must supply the session used for loads and for profile updates.
     */
    public abstract void setResultListener(ResultListener listener);

    public abstract Session getContext();

    public abstract void setContext(Session context);

}
