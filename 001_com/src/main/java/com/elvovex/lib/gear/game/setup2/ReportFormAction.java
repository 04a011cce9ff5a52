/*
 * Topic change listener: on each selection it sets the dialog's first option to enabled and
 * highlighted when the topic index is 0 or more, and to disabled otherwise.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.base.ui.view.widget.basic.ChangeListener;
import com.elvovex.lib.gear.game.ui.ReportGameDialog;

class ReportFormAction implements ChangeListener {

	final ReportGameDialog form;

	ReportFormAction(ReportGameDialog form) {
		this.form = form;
	}
	
	@Override
	public void onSelect() {
		form.dialog.setOptionState(0, form.topicBox.getSelectedIndex() >= 0 ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
	}
}
