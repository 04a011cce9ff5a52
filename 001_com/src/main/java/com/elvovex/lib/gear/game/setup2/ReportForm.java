/*
 * Builds the report dialog content once in the constructor: a choice of three fixed topics, an
 * editable screenshot field with a byte-size limit, and a description text area, stacked in a
 * vertical panel inside an OptionDialog with Report and Cancel options. build hands the dialog to
 * the visitor and disables Report, which the topic listener turns back on once a topic is chosen.
 * setGameInfo stores game and player and captures a screenshot; setReportData stores the data and
 * clears topic and description. The untranslated topic keys also go to the dialog listener.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.media.image.ImageField;
import com.elvovex.lib.base.media.image.ImageFieldBase;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Contexts;
import com.elvovex.lib.base.ui.view.ModelVisitor;
import com.elvovex.lib.base.ui.view.View;
import com.elvovex.lib.base.ui.view.dialog.OptionDialog;
import com.elvovex.lib.base.ui.view.layout.Panel;
import com.elvovex.lib.base.ui.view.state.EnableState;
import com.elvovex.lib.base.ui.view.widget.basic.ChoiceBox;
import com.elvovex.lib.base.ui.view.widget.basic.Label;
import com.elvovex.lib.base.ui.view.widget.basic.TextArea;
import com.elvovex.lib.boot.core.data.size.SizeLimits;
import com.elvovex.lib.boot.core.device.display.capture.ScreenCapture;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * This is the default report User Interface as it would be used in a dialog.
 *
 */
public class ReportForm extends ReportFormBase {

	/**
	 * Option 0 is Report and option 1 is Cancel, as given in the option array below.
	 */
	final OptionDialog dialog;
	
	final ChoiceBox topicBox;
	final ImageField screenshotField;
	final TextArea descriptionField;
	
	/**
	 * Set by setGameInfo and setReportData and null until those run.
	 */
	Session game;
	GearConfig player;
	GameSessionHandle reportData;
	
	public ReportForm() {
		this(Contexts.DEFAULT);
	}
	
	public ReportForm(Context context) {
		super(context);

		Panel panel = Components.createVertical(8);
		
		// topic
		String[] topics = new String[] {
			"Cheating[i18n]: Cheating",
			"BadBehavior[i18n]: Bad Behavior",
			"Spamming[i18n]: Spamming"
		};
		topicBox = new ChoiceBox(getStyle().choiceStyle(),  Localizer.get("Select[i18n]: Select") + "...", 16);
		// Items follow the order of topics, the same array handed to the dialog listener below.
		for(int i=0; i<topics.length; i++) {
			topicBox.addItem(Localizer.get(topics[i]));
		}
		// Attached before any selection, so every topic change updates the Report option.
		topicBox.setListener(new ReportFormAction(this));
		panel.add(Components.createHorizontalSpan(".-", new View[] {
			Components.createPadded(Components.createFlow2(Components.createMiddleLeft(Components.createButton2(Components.createLabel(new Label(getStyle().labelStyle(), Localizer.get("Topic[i18n]: Topic") + ": ")))), 8), 140), topicBox
		}));

		// screenshot
		screenshotField = new ImageField((ImageFieldBase)create(ImageFieldBase.FACTORY), SizeLimits.get().ofBytes(2097152), false);
		screenshotField.setEditable(true);
		panel.add(Components.createHorizontalSpan(".-", new View[] {
			Components.createPadded(Components.createFlow2(Components.createMiddleLeft(Components.createButton2(Components.createLabel(new Label(getStyle().labelStyle(), Localizer.get("Screenshot[i18n]: Screenshot") + ": ")))), 8), 140), Components.createMiddleLeft(screenshotField)
		}));
		
		// description of incident
		descriptionField = new TextArea(getStyle().textStyle(), "", 256);
		// An empty text plus this hint means the area starts blank with a prompt.
		descriptionField.setHint(Localizer.get("DescribeTheIncident[i18n]: Describe the incident") + "...");
		panel.addFill(descriptionField);
		
		// final dialog
		dialog = new OptionDialog(getStyle().dialogStyle(), Localizer.get("ReportGame[i18n]: Report Game"), new CharSequence[] { Localizer.get("Report[i18n]: Report"), Localizer.get("Cancel[i18n]: Cancel") });
		// The listener gets this form and the untranslated topic keys, not the displayed labels.
		dialog.setListener(new ReportFormListener(this, topics));
		// The panel is wrapped in a list sized 460 by 250 before it becomes the dialog content.
		dialog.setContent(Components.createList(panel, 460, 250));
	}
	
	@Override
	public void build(ModelVisitor visitor, int width, int height) {
		// Report is disabled after each visit, so each build leaves it off until the topic
		// listener enables it.
		visitor.visit(dialog);
		
		// disabled by default (can only enable via listener)
		dialog.setOptionState(0, EnableState.DISABLED);
	}

	@Override
	public void setGameInfo(Session game, GearConfig player) {
		this.game = game;
		this.player = player;
		// A new screenshot is taken on every call, replacing any image from before.
		screenshotField.setImage(ScreenCapture.take());
	}
	
	@Override
	public void setReportData(GameSessionHandle reportData) {
		this.reportData = reportData;
		
		// put into defined state
		topicBox.select(-1);
		// Together with select(-1) above and the emptied description, this returns a reused form
		// to a blank state.
		topicBox.getPopup().hide();
		descriptionField.setText("");
	}
}
