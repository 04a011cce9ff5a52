/*
 * Concrete factory returned by ReportUserDialogType.create; each create call builds a new
 * ReportUserDialog on the given cache.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ReportUserDialogFactory extends ReportUserDialogDescriptor {

	final ReportUserDialogType type; 
	
	ReportUserDialogFactory(ReportUserDialogType type) {
		this.type = type;
	}

	public ReportUserDialogBase createView(ViewCache cache) {
		return new ReportUserDialog(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
