package com.elvovex.lib.gear.ware.download.dialog;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.packinfo.PackSheet;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Lists the maps of the installed packs (the session's installed packs), one button per sheet
 * (scenario) that is neither hidden nor deleted; pressing one tells the listener the pack and the
 * sheet's key. Written from its caller (the map download screen).
 */
public class PackListPanel extends WeightedLinearLayout {

	public PackListPanel(Session session, PackListListener listener) {
		super(Orientation.VERTICAL, 32);
		AppHost installed = session.getDelegate();
		for (int i = 0; i < installed.getCount(); i++) {
			PackHandle handle = installed.getEntryAt(i);
			Pack pack = handle.getPack();
			for (int s = 0; s < pack.getSheetCount(); s++) {
				PackSheet sheet = pack.getSheet(s);
				if (!sheet.isHidden() && !sheet.isDeleted()) {
					Handle button = new Handle(Messages.translate(pack.getName()) + ": " + Messages.translate(sheet.getTitle()));
					button.setListener(new PackPickAction(listener, handle, sheet));
					addChild(button);
				}
			}
		}
	}

}
