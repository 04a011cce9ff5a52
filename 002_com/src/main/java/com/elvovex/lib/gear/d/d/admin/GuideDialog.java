/*
 * Dialog whose settings object comes from the controller registry by default. show() builds one
 * with those default settings and opens it.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.kit.ui.view.Controller;
import com.elvovex.lib.kit.ui.view.DialogController;
import com.elvovex.lib.kit.ui.view.DialogView;

public class GuideDialog extends DialogController {

	public GuideDialog() {
		this((DialogSettings) Controller.REGISTRY.build(DialogSettings.TYPE));
	}
	
	public GuideDialog(DialogSettings settings) {
		super(settings);
	}
	
	/**
	 * This calls super.dialogView() directly, because calling dialogView() would go through the
	 * override below and call itself without end.
	 */
	public DialogSettings getSettings() {
		return (DialogSettings) super.dialogView();
	}

	public static void show() {
		new GuideDialog().open();
	}

	@Override
	public DialogView dialogView() {
		return getSettings();
	}
	
}
