package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.core.layout.page.Environment;
import com.elvovex.lib.core.layout.page.Factory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.social.account.profile.ProfileBase;

/**
 * The basis for an investigation page.
 */
public abstract class InvestigationBase extends ProfileBase {

    /**
     * Shared by all pages. CheatInvestigationView builds its host from the page this factory
     * returns.
     */
    public static final Factory cellFactory = new CellFactory();

    protected InvestigationBase(Environment environment) {
        super(environment);
    }

    /**
     * Subclasses must supply the session used for loads and for profile updates.
     */
    public abstract void setResultListener(ResultListener listener);

    public abstract Session getContext();

    public abstract void setContext(Session context);

}
