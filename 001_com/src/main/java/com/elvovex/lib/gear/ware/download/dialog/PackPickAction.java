package com.elvovex.lib.gear.ware.download.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.packinfo.PackSheet;

/**
 * Reports the pressed map: its pack and its sheet's key.
 */
class PackPickAction extends HandleAdapter {

	final PackListListener listener;
	final PackHandle pack;
	final PackSheet sheet;

	PackPickAction(PackListListener listener, PackHandle pack, PackSheet sheet) {
		this.listener = listener;
		this.pack = pack;
		this.sheet = sheet;
	}

	@Override
	public void start() {
		listener.onPackSelected(pack, sheet.getSource());
	}

}
