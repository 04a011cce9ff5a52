/*
 * Base factory whose key is fixed to ReportUserDialogBase.type; getKey is final so subclasses
 * cannot change it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ReportUserDialogDescriptor implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ReportUserDialogBase.type;
	}

}
