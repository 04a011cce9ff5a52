/*
 * Second stage of the account save, reached after the link update succeeds. Each of the two
 * picture checkboxes is compared with whether its picture exists and is inactive. Only on a
 * mismatch is a record loaded through the language cache, with the negated checkbox as its last
 * argument. Picture one runs first and its callback calls uploadOptionalPicture for picture two,
 * which ends the parent task.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.ware.article.Version2;

class AccountUpdateChain extends ThreadSafeVoidCallback {

	final AccountUpdateTask parent; 

	AccountUpdateChain(AccountUpdateTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSucceed() {
		// Picture(1)
		if (parent.listener.page.translateAppBox.isChecked() != (parent.listener.page.firstPicture != null && !parent.listener.page.firstPicture.isActive())) { // changed: set/update or delete first picture
			parent.listener.page.context.getManager().getFriends().getLanguageCache(Version2.earlier).loadRecord(new PictureUpdateCallback(this), parent.listener.page.user.getUser(), !parent.listener.page.translateAppBox.isChecked());
		} else {
			// move to next one...
			uploadOptionalPicture();
		}
	}
	
	/**
	 * Reached either from the else branch of onSucceed or from PictureUpdateCallback, so picture
	 * two is handled only after picture one's step is done.
	 */
	final void uploadOptionalPicture() {
		// Picture(2)
		if (parent.listener.page.translateWebBox.isChecked() != (parent.listener.page.secondPicture != null && !parent.listener.page.secondPicture.isActive())) { // changed: set/update or delete second picture
			parent.listener.page.context.getManager().getFriends().getLanguageCache(Version2.later).loadRecord(new NameUpdateCallback(this), parent.listener.page.user.getUser(), !parent.listener.page.translateWebBox.isChecked());
		} else {
			// move to next one...
			parent.finishUpdate();
		}
	}
	
	/**
	 * A failed link update ends the chain through the parent's failUpdate, which closes the
	 * progress block and shows the error.
	 */
	@Override
	public void onFail(Exception e) {
		// fail...
		parent.failUpdate(e);
	}
	
}
