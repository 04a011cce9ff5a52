/*
 * Report dialog built once in the constructor. A reason dropdown, a screenshot upload and a
 * description box are stacked in a strip, which becomes the label of an OptionMenu with Report and
 * Cancel. ReportReasonListener enables Report only while a reason is picked. ReportSubmitListener
 * receives the same reason keys and checks the input before sending. Callers set the session with
 * resolve and the reported account with setReportTarget, which also clears the reason and
 * description.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;

/**
 * Report user dialog.
 */
public class ReportUserDialog extends ReportUserDialogBase {

	// the actions
	final OptionMenu actionDialog;
	
	// the reason
	final Dropdown reasonBox;

	// the description
	final DocumentUpload screenshot;
	/**
	 * Description text; ReportSubmitListener rejects reports shorter than 25 characters and
	 * appends this text to the report title.
	 */
	final MultiLineEdit description;

	// user
	Session user;
	
	/**
	 * Account being reported; ReportSendTask puts its URI and localized alias into the report
	 * title.
	 */
	Account target;
	
	/**
	 * Uses the default environment as the view cache.
	 */
	public ReportUserDialog() {
		this(Environment.DEFAULT);
	}

	public ReportUserDialog(ViewCache cache) {
		super(cache);

		// Vertical strip that holds the three rows; the description is added weighted below, so it
		// takes the remaining height.
		final WeightedLinearLayout box = UiFactory.newVerticalStripSized(8); 

		// -- topic --
		final String[] reasons = new String[]{"Cheating[i18n]: Cheating", "BadBehavior[i18n]: Bad Behavior", "Spamming[i18n]: Spamming"};

		// The dropdown shows translated reasons, but ReportSubmitListener gets the untranslated
		// keys, so the two must stay in the same order for the selected index to match.
		reasonBox = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...", 16);
		for (int i = 0; i < reasons.length; i++) {
			reasonBox.add(Messages.translate(reasons[i]));
		}
		// Set before any selection, so setReportTarget can call getListener().onSelect() to
		// refresh the Report button.
		reasonBox.setListener(new ReportReasonListener(this));
		
		// -- layout reason row --
		final Component reasonRow = UiFactory.newSpannedRow(".-", new Component[]{
				UiFactory.newScaledBorder(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Topic[i18n]: Topic") + ": ")))), 8), 140),
				reasonBox  
		}); 
		box.addChild(reasonRow);
		
		// -- screenshot --
		screenshot = new DocumentUpload((AbstractImageEditor)resolve(AbstractImageEditor.FACTORY), TileBuilder.createDefault().setMaxBytes(1024 * 1024 * 2), false);
		screenshot.setOptimize(true);
		
		// Same label-and-control row layout as the reason row, with the upload centered vertically
		// on the left.
		final Component screenshotRow = UiFactory.newSpannedRow(".-", new Component[]{
				UiFactory.newScaledBorder(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Screenshot[i18n]: Screenshot") + ": ")))), 8), 140),
				UiFactory.newCellMiddleLeft(screenshot)
		}); 
		box.addChild(screenshotRow);
		
		// -- description --
		description = new MultiLineEdit(getContext().getDecoder(), "", 256);
		description.setPlaceholder(Messages.translate("DescribeTheIncident[i18n]: Describe the incident") + "...");
		box.addWeighted(description);
		
		// -- dialogs --

		actionDialog = new OptionMenu(getContext().getFontMetrics(), Messages.translate("ReportUser[i18n]: Report User"), 
				new CharSequence[]{Messages.translate("Report[i18n]: Report"), Messages.translate("Cancel[i18n]: Cancel")});
		// Item 0 is Report and item 1 is Cancel; the listener treats index 0 as send and any other
		// index as close.
		actionDialog.setListener(new ReportSubmitListener(this, reasons));
		// Places the strip in a 460 by 250 grid as the menu's content.
		actionDialog.setLabel(UiFactory.newGrid(box, 460, 250));
	}
	
	/**
	 * Each paint draws the menu and then sets Report back to disabled, whatever reason is
	 * currently selected.
	 */
	@Override
	public void paint(Widget widget, int originX, int originY) {
		// -- add dialog --
		widget.draw(actionDialog);

		// -- update state --
		actionDialog.setItemState(0, Enablement.DISABLED);
	}

	/**
	 * Stores the session used later for the manager and state messages, and points the screenshot
	 * chooser at the screen capture folder.
	 */
	@Override
	public void resolve(Session user) {
		this.user = user;

		// -- update initial directory --
		screenshot.setFileData(ScreenCapture.screenshotFolder());
	}

	/**
	 * Sets the reason to -1 and runs the reason listener so Report is disabled, then empties the
	 * description; the screenshot is not reset.
	 */
	@Override
	public void setReportTarget(Account target) {
		this.target = target;
		
		// -- reset data --
		reasonBox.setSelectedIndex(-1);
		reasonBox.getListener().onSelect();
		description.replaceText("");
	}

}
