/*
 * Fills the review service contract for the GameJolt store with fixed answers and no contact with
 * any outside service. Every query reports false, null or zero. Operations that take a callback
 * complete it at once, either succeeding with an empty result or failing with a GeneralException,
 * so callers never wait. Calls for status, invites and reviews are logged as errors, while stats
 * calls are logged only in debug mode. No fields are kept, so every call gives the same result.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.ware.achievement.Achievement;

/**
 * The implementation of the GameJolt platform.
 */
public final class GameJoltPlatform extends ReviewService {
	
	@Override
	public Market getSession() {
		return Market.GAME_JOLT;
	}

	@Override
	public Locale getLocale() {
		// A null locale means this service offers no language preference of its own.
		return null;
	}
	
	@Override
	public void setUser(Object userId) {
		//TODO: implement!
	}

	@Override
	public void pause() {
		//TODO: implement!
	}
		
	@Override
	public void resume() {
		//TODO: implement!
	}

	// user friend
	
	@Override
	public void setVisible(Callback<FriendEntry[]> callback, boolean active) {
		Log.error("GameJolt: .getUserFriend not supported.");
		// The callback succeeds with an empty array rather than failing, so friend lists simply
		// come up empty.
		callback.succeed(new FriendEntry[0]);  //TODO: implement!
	}

	// user invite

	@Override
	public boolean isReady() {
		return false;
	}
	
	@Override
	public void showDialog(VoidCallback callback, FriendEntry friend, String name) {
		Log.error("GameJolt: .putUserInvite not supported.");
		// The invite is logged as an error and never sent, but the callback still reports success.
		callback.succeed(); //TODO: implement!
	}
	
	// user status

	@Override
	public void showMessage(String status, String friend) {
		// The status text and friend are dropped after the error is logged.
		Log.error("GameJolt: .putUserStatus not supported.");
		//TODO: implement!
	}
	
	@Override
	public void reset() {
		Log.error("GameJolt: .delUserStatus not supported.");
		//TODO: implement!
	}
	
	// user

	@Override
	public boolean isConnected() {
		return false;
	}
	
	@Override
	public boolean isSignedIn() {
		// Never signed in, and setStatus fails every sign-in or sign-out request through its
		// callback.
		return false;
	}
	
	@Override
	public void setStatus(Callback callback, boolean signing) {
		callback.fail(new GeneralException("GameJolt: sign in not supported."));
	}

	/**
	 * Returns any third party user name for the current user.
	 */
	@Override
	public String getUserName() {
		return null;
	}
	
	/**
	 * Returns any third party user ID for the current user.
	 */
	@Override
	public String getUserId() {
		return null;
	}
	
	// user pro
	
	@Override
	public boolean hasPurchase(Product product) {
		// Every product reads as not purchased, whatever is passed to addPurchase.
		return false;
	}

	@Override
	public void addPurchase(DuplicatePurchaseChecker record) {
		//TODO: implement!
	}

	@Override
	public boolean isActive() {
		//TODO: implement!
		return false;
	}
	
	// rating
	
	@Override
	public boolean isDisplayed() {
		return false;
	}

	@Override
	public String getTitle() {
		//TODO: implement!
		return null;
	}
		
	@Override
	public void setTitle(String title) {
		//TODO: implement!
	}

	@Override
	public final boolean isAskable() {
		// Both answers are final and false, so no review prompt or panel is offered for this
		// store.
		return false;
	}
	
	@Override
	public final boolean isPanelAvailable() {
		return false;
	}
	
	@Override
	public void showPopup() {
		Log.error("GameJolt: cannot open review (not implemented).");
		//TODO: implement!
	}
	
	@Override
	public boolean isPending() {
		//TODO: implement!
		return false;
	}

	@Override
	public void loadStats(VoidCallback callback) {
		// Fails immediately, so callers waiting on stats get the error instead of a result.
		callback.fail(new GeneralException("GameJolt: stats not available."));
		//TODO: implement!
	}

	@Override
	public void clearState() {
		if (BootController.isDebug()) Log.debug("GameJolt: stats not available.");
		//TODO: implement!
	}

	@Override
	public boolean isSupported() {
		return false;
	}

	@Override
	public long getCounter(Achievement achievement) {
		// Every achievement counter reads as 0, and setCounter discards the value it is given.
		if (BootController.isDebug()) Log.debug("GameJolt: stats not available.");
		//TODO: implement!
		return 0;
	}
	
	@Override
	public void setCounter(Achievement achievement, long count) {
		if (BootController.isDebug()) Log.debug("GameJolt: stats not available.");
		//TODO: implement!
	}

}
