/*
 * Builds a new AccountPanel for each context and wires its status output to StatusListener.NO_OP,
 * so errors and messages sent there are dropped.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.ViewBuilder;

class ProfileEditorFactory extends ProfileEditorFactoryBase {

	final ProfileEditorViewBaseFactory factory;

	ProfileEditorFactory(ProfileEditorViewBaseFactory factory) {
		this.factory = factory;
	}

	public ProfileEditorViewBase newEditor(Context context) {
		return new AccountPanel(context, StatusListener.NO_OP);
	}

	@Override
	public ViewBuilder build(Context context) {
		return newEditor(context);
	}

}
