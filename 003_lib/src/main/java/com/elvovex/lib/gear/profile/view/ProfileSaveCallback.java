/*
 * Controller-side save notification: ProfileUpdateTask and ProfileUpdatedTask call it, and
 * ProfileEditorDialogCallback implements it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

public interface ProfileSaveCallback {

	void onProfileChanged(Account profile, Link settings);

}
