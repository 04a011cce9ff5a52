/*
 * Restore view that, on every paint, draws a restoring progress text and registers a new
 * RestoreTask with the inventory. That task later hides the text and reports the outcome to the
 * listener. setStore must be called before paint, because paint uses the store without a null
 * check. setListener must be called before the task completes.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.inventory.Inventory;

public class RestorePurchasesController extends RestorePurchasesControllerBase {
	private Inventory store;
	RestoreListener listener;

	public RestorePurchasesController() {
		this(Environment.DEFAULT);
	}

	public RestorePurchasesController(ViewCache cache) {
		super(cache);
	}

	@Override
	public void paint(Widget canvas, int x, int y) {
		// show progress while restoring...
		TextBlock restoring = Alerts.createText((CharSequence) (Messages.translate("restoring[i18n]: restoring") + "..."));
		canvas.draw(restoring);
		// restore purchases...
		this.store.addRestoreCallback(new RestoreTask(this, restoring));
	}

	@Override
	public void setListener(RestoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void setStore(Inventory store) {
		this.store = store;
	}
}
