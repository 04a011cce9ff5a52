/*
 * Declares the controller that each member panel resolves through FACTORY, for which
 * RosterControllerProvider supplies a MemberEditPanel. Callers set the clan with its permissions
 * and verified user, add members, and reset or refresh it. The listener hears about removals and
 * role changes.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;

public abstract class RosterController extends ViewHost {
    public static final ViewKey FACTORY = new RosterControllerFactory();

    protected RosterController(ViewCache cache) {
        super(cache);
    }

    public abstract void setListener(RosterListener listener);

    public abstract void addMember(TeamMember user, boolean allRoles);

    public abstract void reset();

    public abstract Account getClan();

    public abstract void setClan(Account member, Permissions enabled, UserId verifiedUser);

    public abstract void refresh();

    public abstract void setCallback(UserManager userManager);

    public abstract void setEnabled(boolean enabled);
}
