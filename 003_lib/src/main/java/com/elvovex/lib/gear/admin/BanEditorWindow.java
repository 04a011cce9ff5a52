/*
 * Record view that frames a BanDialog in a scrollable option menu with Apply and Delete buttons.
 * Load stores the session and fills the dialog, then sets which buttons may be pressed. An edit in
 * the dialog reaches HighlightApplyListener, which re-enables Apply, and BanButtonHandler acts on
 * the buttons using this window's dialog, panel and account.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class BanEditorWindow extends RecordView {

	OptionMenu panel;
	BanDialog dialog;

	Session account;
	RecordViewListener listener;
	
	public BanEditorWindow() {
		this(Environment.DEFAULT);
	}

	public BanEditorWindow(ViewCache cache) {
		super(cache);

		// window
		WeightedLinearLayout layout = UiFactory.newVerticalStripSized(4);
		
		// editor
		dialog = new BanDialog((BanEditor)resolve(BanEditor.TYPE));
		// Any edit in the editor re-enables Apply, highlighted.
		dialog.setCloseListener(new HighlightApplyListener(this));
		layout.addWeighted(dialog);

		// buttons
		panel = new OptionMenu(getContext().getFontMetrics());
		panel.setTitle("IP & ID Ban Editor");
		panel.setLabel(UiFactory.newGrid(
			new ScrollView(getContext().getGestureDetector(), layout), 
			420, 250
		));
		panel.setLabels(new CharSequence[] {Messages.translate("Apply[i18n]: Apply"), Messages.translate("Delete[i18n]: Delete")});
		// The handler reads panel, dialog and account from this window, so those must be set
		// before a button is used.
		panel.setListener(new BanButtonHandler(this));
	}

	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(panel);
	}

	@Override
	public void setListener(RecordViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void load(Session session, AccessRule ban) {
		this.account = session;
		dialog.setBan(ban);
		// Apply starts disabled on each load and stays so until the first edit.
		panel.setItemState(0, Enablement.DISABLED);
		// ban must be non-null here. A rule without a target keeps Delete disabled; otherwise
		// Delete keeps its previous state.
		if (ban.getTarget() == null) {
			// not allowed
			panel.setItemState(1, Enablement.DISABLED);
		}
	}

}
