package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.core.gui.view.View;
import com.elvovex.lib.ui.view.ViewCache;

class ReportUserDialogFactory extends ReportUserDialogDescriptor {

	final ReportUserDialogType type; 
	
	ReportUserDialogFactory(ReportUserDialogType type) {
		this.type = type;
	}

	public ReportUserDialogBase createView(ViewCache cache) {
		// The only concrete view this factory produces is ReportUserDialog.
		return new ReportUserDialog(cache);
	}

	@Override
	public View create(ViewCache cache) {
		return createView(cache);
	}

}
