package com.elvovex.lib.gear.ware.map.dialog;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Lists the installed bundles (the session's installed packs), one row each: the name and the
 * version. Written from its caller (the modding menu's installed bundles section).
 */
public class BundleList extends WeightedLinearLayout {

	public BundleList(Session session) {
		super(Orientation.VERTICAL, 32);
		AppHost installed = session.getDelegate();
		for (int i = 0; i < installed.getCount(); i++) {
			PackHandle handle = installed.getEntryAt(i);
			addChild(UiFactory.newSpannedRow("-.",
					UiFactory.newCellMiddleLeft(new TextValue(Messages.translate(handle.getPack().getName()))),
					UiFactory.newCellMiddleRight(new TextValue("v" + handle.getPack().getAddress()))));
		}
	}

}
