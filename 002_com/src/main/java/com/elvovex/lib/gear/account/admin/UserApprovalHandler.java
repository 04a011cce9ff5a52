/*
 * Answers pending user requests for a group on behalf of a UserManager. decide shows an adding or
 * rejecting progress field, then sends approve or reject to the group's request list on the
 * module's session login. UserAddCallback or UserRejectCallback later dismisses that field. delete
 * does no server work and only notifies the module's user listener with the id.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.gear.user.access.AccessLevel;
import com.elvovex.lib.gear.account.ObjectId;

class UserApprovalHandler implements UserApproval {

    final UserManager manager;

    UserApprovalHandler(UserManager userManager) {
        manager = userManager;
    }

    @Override
    public void decide(ObjectId userId, boolean approved) {
        // show progress section
        final TextField progress = TextField.create(Messages.getMessage(approved ? "adding[i18n]: adding" : "rejecting[i18n]: rejecting") + "...");

        // add/reject user
        if (approved) {
            // Approved users are granted the GUEST access level.
            manager.module.session.getServer().getLogin().getRequests(manager.module.group).approve(new UserAddCallback(this, progress), userId, AccessLevel.GUEST);
        } else {
            manager.module.session.getServer().getLogin().getRequests(manager.module.group).reject(new UserRejectCallback(this, progress), userId);
        }
    }

    @Override
    public void delete(ObjectId userId) {
        manager.module.userListener.onUserChanged(userId);
    }
}
