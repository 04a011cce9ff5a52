package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.lang.region.nation.Nation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.app.Browser;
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
 * The implementation of the itch.io platform.
 */
public final class ItchIoPlatform extends ReviewService {
	
	@Override
	public Market getSession() {
		// Unlike GameJolt, itch.io supports the rating prompt; the other features report
		// unsupported or empty.
		return Market.ITCH_IO;
	}

	@Override
	public Locale getLocale() {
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
		Log.error("itch.io.getUserFriend not supported.");
		// An empty array is returned so a waiting caller always gets a result.
		callback.succeed(new FriendEntry[0]);  //TODO: implement!
	}

	// user invite

	@Override
	public boolean isReady() {
		return false;
	}
	
	@Override
	public void showDialog(VoidCallback callback, FriendEntry friend, String name) {
		Log.error("itch.io: .putUserInvite not supported.");
		// The callback is completed as done even though no invite was sent.
		callback.succeed(); //TODO: implement!
	}
	
	// user status

	@Override
	public void showMessage(String status, String friend) {
		Log.error("itch.io: .putUserStatus not supported.");
		//TODO: implement!
	}
	
	@Override
	public void reset() {
		Log.error("itch.io: .delUserStatus not supported.");
		//TODO: implement!
	}
	
	// user

	@Override
	public boolean isConnected() {
		return false;
	}
	
	@Override
	public boolean isSignedIn() {
		return false;
	}
	
	@Override
	public void setStatus(Callback callback, boolean signing) {
		// Sign-in always fails through the callback's error path.
		callback.fail(new GeneralException("itch.io: sign in not supported."));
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
		// No purchase is ever reported as owned.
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
	public boolean isAskable() {
		// Rating is the one feature this platform offers; showPopup opens a web page for it.
		return true;
	}
	
	@Override
	public boolean isPanelAvailable() {
		return true;
	}
	
	@Override
	public void showPopup() {
		// use the localized nation name if available, else the app name
		String name = Nation.getCurrent() != null ? Messages.translate(Nation.getCurrent().getName()) : null;
		if (name == null) {
			// Falls back to the app name when there is no nation or its name does not localize.
			name = BootController.getApp().getName();
		}
		
		// turn the name into a URL part
		name = StringUtil2.replace(StringUtil2.normalize(name), " ", "-");
		String url = "https://publisher.example/" + name + "/rate";

		// open the rating page
		Browser.open(url);
	}
	
	@Override
	public boolean isPending() {
		//TODO: implement!
		return false;
	}

	@Override
	public void loadStats(VoidCallback callback) {
		// Loading stats always reports an error, so callers must handle the failure path.
		callback.fail(new GeneralException("itch.io: stats not available."));
		//TODO: implement!
	}

	@Override
	public void clearState() {
		if (BootController.isDebug()) Log.debug("itch.io: stats not available.");
		//TODO: implement!
	}

	@Override
	public boolean isSupported() {
		return false;
	}

	@Override
	public long getCounter(Achievement archievement) {
		// Counters always read as 0 and writes are discarded, with logging only in debug mode.
		if (BootController.isDebug()) Log.debug("itch.io: stats not available.");
		//TODO: implement!
		return 0;
	}
	
	@Override
	public void setCounter(Achievement achievement, long count) {
		if (BootController.isDebug()) Log.debug("itch.io: stats not available.");
		//TODO: implement!
	}

}
