/*
 * Map-download controller: a close is passed on as the load listener's onReady, and a map pick
 * replaces the page content with a game setup page for that realm, pack and map.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.campaign.Realm;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

final class MenuListener implements MapDownloadController {

	final MapLoadListener loadListener;
	final GameManager source;
	final Context builder;
	
	MenuListener(MapLoadListener loadListener, GameManager source, Context builder) {
		this.loadListener = loadListener;
		this.source = source;
		this.builder = builder;
	}

    @Override
	public void onClose() {
		loadListener.onReady();
	}

    @Override
	public void onMapSelected(Realm realm, PackHandle packHandle, ByteValue mapId) {
		// The pack handle supplies both the pack's name and the pack itself; mapId is passed
		// through unchanged.
		final GameSetupPage page = new GameSetupPage(source, realm, packHandle.getPack().getName(), packHandle.getPack().getPack(), mapId);
		page.setListener(new ForwardingMapHandler(this));

		// Clearing first leaves the setup page as the builder's only content, not added beside
		// what it showed before.
		builder.clear();
		builder.addContent(page, true);
	}

}
