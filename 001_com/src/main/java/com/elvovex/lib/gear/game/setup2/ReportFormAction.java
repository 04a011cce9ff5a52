package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.view.state.EnableState;
import com.elvovex.lib.base.ui.view.widget.basic.ChangeListener;

class ReportFormAction implements ChangeListener {

	final ReportForm form;

	ReportFormAction(ReportForm form) {
		this.form = form;
	}
	
	@Override
	public void onChange() {
		// Option 0 (Report) is enabled only while a topic index is selected.
		form.dialog.setOptionState(0, form.topicBox.getSelectedIndex() >= 0 ? EnableState.ENABLED_HIGHLIGHTED : EnableState.DISABLED);
	}
}
