/*
 * itch.io store service whose only real action is opening a rating page through
 * BootController.debugTools.openUrl: isAskable and isPanelAvailable report true, and showPopup
 * builds the page address from the app name. Apart from its market, the other queries report
 * false, null or 0, sign-in and stats connection fail their callbacks, and invite and friend
 * requests succeed with no effect and an empty friend list.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.gear.inventory.Product;

/** itch.io store service for desktop platforms. */
public final class ItchIoService extends StoreService {

	public ItchIoService() {
	}

	@Override
	public Market getHandler() {
		return Market.ITCH_IO;
	}
	
	@Override
	public Locale getContext() {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public boolean isLoaded() {
		return false;
	}

	@Override
	public void start() {
		// nothing
	}

	@Override
	public void stop() {
		// nothing
	}

	@Override
	public void restore(Object data) {
		// nothing
	}

	@Override
	public void onResult(Callback callback, boolean resume) {
		callback.fail(new GeneralException("itch.io: sign in not supported."));
	}

	@Override
	public void setStoreName(String name) {
		// nothing
	}

	@Override
	public String getStoreName() {
		return null;
	}

	@Override
	public void connect(VoidCallback callback) {
		// Always fails with a GeneralException, so stats sync never starts here.
		callback.fail(new GeneralException("itch.io: stats not available."));
	}
	
	@Override
	public boolean isSynced() {
		return false;
	}

	@Override
	public boolean isAskable() {
		// True, matching showPopup, which has a rating page to open.
		return true;
	}
	
	@Override
	public boolean isPanelAvailable() {
		return true;
	}
	
	@Override
	public void showPopup() {
		// the rating page is named after the app
		String name = BootController.systemInfo.getBuildConfig().getAppName();
		
		// turn the name into a URL part
		name = StringUtil2.replace(name, " ", "-");
		// With spaces already turned into hyphens, an app name such as "My Game" gives the segment
		// "My-Game" ahead of /rate; other characters are inserted as they are.
		String url = "https://publisher.example/" + name + "/rate";

		// open the rating page
		BootController.debugTools.openUrl(url);
	}

	@Override
	public void disconnect() {
		Log.debug("itch.io: stats not available.");
	}
	
	@Override
	public boolean isConnected() {
		return false;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public long getLastModified(Achievement achievement) {
		Log.trace("itch.io: stats not available.");
		// 0 stands for no recorded modification; the setter below drops its value.
		return 0;
	}

	@Override
	public void setLastModified(Achievement achievement, long modified) {
		Log.trace("itch.io: stats not available.");
		return;
	}
	
	@Override
	public void addPurchase(DuplicatePurchaseChecker checker) {
		// keeps no record of purchases
	}

	@Override
	public boolean isOwned(Product product) {
		return false;
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	@Override
	public void showFriend(VoidCallback callback, FriendEntry friend, String data) {
		Log.warn("itch.io: .putUserInvite not supported.");
		callback.succeed();
	}

	@Override
	public void onComplete(Callback callback, boolean silent) {
		Log.warn("itch.io.getUserFriend not supported.");
		// An empty array, never null, so callers can loop over the result directly.
		callback.succeed(new FriendEntry[0]);
	}
	
}
