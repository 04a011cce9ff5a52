/*
 * Completes a data load for one user of a UserManager's module. A loaded Placement is stored in
 * the module's userData map under the user id. On success and on error alike, the id is removed
 * from loadingUsers, so that user can be requested again. Errors are only logged, and handleObject
 * casts its argument to Placement.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.data.model.Placement;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.account.ObjectId;

class UserDataLoadCallback extends ThreadSafeCallback {

    final ObjectId user;
    final UserManager owner;

    UserDataLoadCallback(UserManager v, ObjectId u) {
        owner = v;
        user = u;
    }

    @Override
    public void handleFloat(float progress) {
        //do nothing
    }

    public void onLoaded(Placement placement) {
        owner.module.userData.put(user, placement);
        owner.module.loadingUsers.remove(user);
    }

    @Override
    public void handleError(LocalizedException error) {
        Log.warn("Error loading user data.", error);
        owner.module.loadingUsers.remove(user);
    }

    @Override
    public void handleObject(Object object) {
        onLoaded((Placement)object);
    }
}
