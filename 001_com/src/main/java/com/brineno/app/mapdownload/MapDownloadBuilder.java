/*
 * Fills a screen with the map download layout. It adds a title, then a dialog launcher whose event
 * closes the screen through the controller, then a list of available packs whose picks start
 * loading a map.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.dialog.DialogLauncher;
import com.elvovex.lib.gear.ware.download.dialog.PackListPanel;

final class MapDownloadBuilder {

	public static void buildScreen(Context ui, MapDownloadController listener) {
		ui.add(new TextValue(Messages.translate("MapDownloads[i18n]: Map Downloads")));
		ui.add(DialogLauncher.create(BrineNoApp.getSettings(), new ScreenCloseAdapter(listener)));
		
		// available maps
		ui.add(new TextValue(Messages.translate("AvailableMaps[i18n]: Available Maps")));
		// Picks here go to AvailableMapsListener and end in listener.onMapSelected.
		ui.add(new PackListPanel(BrineNoApp.getSettings(), new AvailableMapsListener(listener)), true);
	}

}
