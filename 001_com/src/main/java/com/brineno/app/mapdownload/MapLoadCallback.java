package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.base.data.number.fixed.FixedPoint;
import com.elvovex.lib.base.gui.Dialogs;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.Strings;
import com.elvovex.lib.boot.io.base.MainThreadCallback;

class MapLoadCallback extends MainThreadCallback {

	final LoadingDelayTask parent;
	
	MapLoadCallback(LoadingDelayTask parent) {
		this.parent = parent;
	}

	@Override
	public void doProgress(float progress) {
		// Progress 0..1 is scaled to hundredths of a percent; 0.4567 gives 4567, formatted with
		// two decimals as 45.67 and padded to six characters.
		String message = Messages.translate("loading[i18n]: loading") + "... " + Strings.padLeft(FixedPoint.format((int)(progress * 10000), 100), 6, '0');
		parent.loadingDialog.setMessage(message);
	}
	
	/**
	 * Closes the dialog before handing off, so it never stays open once the map is selected.
	 */
	public void onMapLoaded(Realm realm) {
		parent.loadingDialog.close();
		// Goes back up through the delay task and the loading task to the controller, passing the
		// pack and progress chosen at the start.
		parent.parent.parent.listener.onMapSelected(realm, parent.parent.campaignData, parent.parent.progress);
	}
	
	@Override
	public void doError(Exception exception) {
		// On failure the dialog is closed as well, so an error never leaves it open.
		parent.loadingDialog.close();

		Dialogs.showError(exception);
	}
	
	@Override
	public void doResult(Object result) {
		// The module load must return a Realm; any other type fails this cast.
		onMapLoaded((Realm)result);
	}
	
}
