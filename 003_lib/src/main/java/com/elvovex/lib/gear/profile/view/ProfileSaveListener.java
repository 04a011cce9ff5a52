/*
 * Dialog-level save notification that ProfileEditorDialogCallback calls with the changed account
 * and link.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

public interface ProfileSaveListener {

	void onProfileSaved(Account profile, Link settings);

}
