/*
 * Dialog for reporting a game. A topic dropdown, a screenshot upload and a free-text description
 * are stacked in a vertical strip, which becomes the content of an option menu with Report and
 * Cancel. updateReport stores the session and user and points the upload at the screenshot folder.
 * applyPreview stores the reporter view and resets the topic and the text. Topic changes go to
 * ButtonStateUpdater, and the menu's choice goes to ReportSubmitListener.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.boot.control.tool.layout.display.ScreenCapture;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.text.Messages;

public class ReportGameDialog extends ReportRenderer {
	
	final OptionMenu reportList;
	final Dropdown reasonBox;
	final DocumentUpload screenshotPanel;
	final MultiLineEdit descriptionField;
	
	/**
	 * Set by updateReport and null until it is called; reporterView is likewise set only by
	 * applyPreview.
	 */
	Session game;
	UserId user;
	GameSessionHandle reporterView;
	
	public ReportGameDialog() {
		this(Environment.DEFAULT);
	}

	public ReportGameDialog(ViewCache cache) {
		super(cache);
		
		WeightedLinearLayout newTopics = UiFactory.newVerticalStripSized(8);

		// These are untranslated keys. The dropdown's item at index i is the translation of
		// topics[i], and ReportSubmitListener gets this same array, so a selection maps back to
		// its key by index.
		String[] topics = {
				"Cheating[i18n]: Cheating",
				"BadBehavior[i18n]: Bad Behavior",
				"Spamming[i18n]: Spamming" };

		reasonBox = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...", 16);
		for (int i = 0; i < topics.length; i++) {
			reasonBox.add(Messages.translate(topics[i]));
		}
		reasonBox.setListener(new ButtonStateUpdater(this));
		newTopics.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newScaledBorder(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Topic[i18n]: Topic") + ": ")))), 8), 140), reasonBox }));
		
		// add screen shots
		screenshotPanel = new DocumentUpload((AbstractImageEditor)resolve(AbstractImageEditor.FACTORY), TileBuilder.createDefault().setMaxBytes(2*1024*1024), false);
		screenshotPanel.setOptimize(true);
		newTopics.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newScaledBorder(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Screenshot[i18n]: Screenshot") + ": ")))), 8), 140), UiFactory.newCellMiddleLeft(screenshotPanel) }));
		
		// incident description
		descriptionField = new MultiLineEdit(getContext().getDecoder(), "", 256);
		descriptionField.setPlaceholder(Messages.translate("DescribeTheIncident[i18n]: Describe the incident") + "...");
		newTopics.addWeighted(descriptionField);
		
		reportList = new OptionMenu(getContext().getFontMetrics(), Messages.translate("ReportGame[i18n]: Report Game"), new CharSequence[] { Messages.translate("Report[i18n]: Report"), Messages.translate("Cancel[i18n]: Cancel") });
		// Option index 0 is Report and index 1 is Cancel, in the order of the array passed above.
		reportList.setListener(new ReportSubmitListener(this, topics));
		reportList.setLabel(UiFactory.newGrid(newTopics, 460, 250));
	}
	
	@Override
	public void paint(Widget area, int cellHeight, int bodyHeight) {
		area.draw(reportList);
		// The Report option is set disabled on every paint, after the menu is drawn.
		reportList.setItemState(0, Enablement.DISABLED);
	}

	@Override
	public void updateReport(Session current, UserId user) {
		this.game = current;
		this.user = user;
		// Each update points the upload at the screenshot folder again.
		screenshotPanel.setFileData(ScreenCapture.screenshotFolder());
	}

	@Override
	public void applyPreview(GameSessionHandle reporter) {
		this.reporterView = reporter;
		// Index -1 clears the topic. The listener is then called by hand, so the
		// ButtonStateUpdater set in the constructor runs for the cleared choice.
		reasonBox.setSelectedIndex(-1);
		reasonBox.getListener().onSelect();
		descriptionField.replaceText("");
	}

}
