/*
 * Receives the post panel's user actions and applies them to the controller's current thread.
 * Submitted text is priced first: a positive cost opens a spend confirmation whose confirm posts
 * through loadUser, and a zero cost posts directly. Posting pushes the controller's next poll one
 * interval out, and WallPostHandler then brings it forward once the store finishes. Status changes
 * are stored on the thread and then mirrored in the view. Actions that need a thread are ignored
 * when none is set.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.cache.page2.PageKey;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.WallCostCalculator;
import com.elvovex.lib.gear.product.editor.SpendConfirmDialog;

class WallControllerListener implements PostPanelCallback {

	final WallController controller;
	
	WallControllerListener(WallController controller) {
		this.controller = controller;
	}
	
	// post panel callback

	@Override
	public void showMessage(String data) {
		ItemCache thread = controller.thread;
		if (thread != null) {
			Session client = GameClient.getGame();
			if (client != null) {
				CoinInformation user = client.getNotifier().getHistory();
				long cost = WallCostCalculator.getTotalPostCost(thread.getKey(), data, user);
				if (cost > 0) {
					// request to spend coins for this transaction
					String description = WallCostCalculator.describePostCost(thread.getKey(), data, user);
					// The dialog's callback holds the thread captured here, so confirming after a
					// thread switch still posts to this thread.
					SpendConfirmDialog.open(StringUtil.format(Messages.translate(description)), cost, new LoadCallback(this, thread, data, client));
					
				} else {
					loadUser(thread, data);
				}
			} else {
				// Without a session no cost can be computed, so the text is posted without a
				// charge.
				loadUser(thread, data);
			}
		}
	}

	void loadUser(ItemCache item, String data) {
		// update the information:
		controller.nextRefresh = CalendarTime.now() + controller.refreshInterval;
		// store it the current thread
		item.fetchData(new WallPostHandler(this), data);
	}

	@Override
	public void updateStatus(PageKey user, boolean value) {
		ItemCache thread = controller.thread;
		if (thread != null) {
			// The flag is stored on the thread first and only then shown in the view.
			thread.store(VoidCallback.EMPTY, user, value);
			controller.getView().setStateWithFlag(user, value);
		}
	}

	@Override
	public void showStatus(PageKey user) {
		ItemCache thread = controller.thread;
		if (thread != null) {
			thread.store(VoidCallback.EMPTY, user);
			controller.getView().setDetails(user);
		}
	}
	
	@Override
	public void openUser(UserId user) {
		// dispatch the event
		if (controller.view != null) {
			// With no select listener set, the selection is dropped.
			controller.view.onSelect(user);
		}
	}
	
}
