package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;

/**
 * Password prompt as a page shown as a dialog.
 * 
 */
public class PasswordPage extends PasswordGear {

	/**
	 * Built once in the constructor; paint only hands this same instance to the widget as its
	 * layer.
	 */
	final OptionMenu dialog;
	/**
	 * Null until setListener is called; PasswordDialogListener calls it on Enter without a null
	 * check, so it must be set first.
	 */
	PasswordSubmitListener listener;
	
	public PasswordPage() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * Builds a vertical strip with the translated label above a single-line field, wrapped in a
	 * two-button dialog.
	 */
	public PasswordPage(ViewCache defaults) {
		super(defaults);

		// content
    	WeightedLinearLayout layout = UiFactory.newVerticalStripSized(2);

    	TextValue label = new TextValue(Messages.translate("EnterPasswordAccessETC[i18n]: Enter password for access."));
    	layout.addChild(UiFactory.newSplitWith(label, 8));
    	
    	// Starts empty with the second argument set to 64.
    	SingleLineEdit box = new SingleLineEdit("", 64);
    	box.setPlaceholder(Messages.translate("Type password..."));
    	box.setLayer(KerningMode.POPULAR);
    	// Weighted so the field takes the remaining height, bottom-centred, with 20 on three sides
    	// and 0 on the fourth.
    	layout.addWeighted(UiFactory.newCellBottomCenter(UiFactory.newSplitFour(box, 20, 20, 0, 20)));
    	
		// The dialog keeps a reference to this page so that it is kept with its owner.
		dialog = new PasswordDialog(this, getContext().getFontMetrics());
		dialog.setTitle(Messages.translate("EnterPasswordTitle[i18n]: Enter Password"));
		dialog.setLabel(UiFactory.newGrid(layout, 400, 170));
		// The label order fixes the indices PasswordDialogListener checks: 0 is Enter, 1 is
		// Cancel.
		dialog.setLabels(new CharSequence[] {Messages.translate("Enter[i18n]: Enter"), Messages.translate("Cancel[i18n]: Cancel")});
		// The listener keeps the field itself and reads its text only when Enter is picked.
		dialog.setListener(new PasswordDialogListener(this, box));
	}
	
	@Override
	public void paint(Widget g, int width, int height) {
		// Draws nothing itself; it only sets the dialog as the layer on each paint.
		g.draw(dialog);
	}

	@Override
	public void setListener(PasswordSubmitListener handler) {
		this.listener = handler;
	}

}
