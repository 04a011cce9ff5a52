/*
 * Shows the current values of six rule settings from the active schema set as toggles in labelled
 * rows of a scrollable column. All toggles are handed to OptionsApplyAction on Apply. None of the
 * toggles gets a listener here; they are read only through the apply action.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.e.layout.Orientation;

/**
 * The parameters dialog.
 */
public class ParametersDialog extends AbstractLabelledComponent {

	public ParametersDialog(MapEditor game) {
		super(Messages.translate("Parameters[i18n]: Parameters"));
		
		// create content
		WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);
		setContent(UiFactory.newGrid(content, 600, 400));
		
		// parameters
		WeightedLinearLayout mainPanel = UiFactory.newVerticalStripSized(16);
		// The settings column scrolls, while content holds the apply button below it, outside the
		// scroll view.
		ScrollView scroll = new ScrollView(mainPanel);
		content.addWeighted(scroll);
		
		// Passed as the relative width of every label cell, so all six labels get the same width
		// argument.
		final int pad = 400;
		
		// fog of war
		Toggle fogOfWar = new Toggle();
		// Each toggle is seeded from the active schema set's settings, not from the editor-level
		// getSettings used by the other dialogs.
		fogOfWar.setChecked(game.getActiveSchemaSet().getSettings().isFogOfWar());
		// These labels are plain literals and are not passed through Messages.
		Component[] f = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Fog of War")), pad), UiFactory.newCellMiddleLeft(fogOfWar)};
		mainPanel.addChild(UiFactory.newSpannedRow(".-",f));

		// separator
		mainPanel.addChild(new Slider3(Orientation.HORIZONTAL));
				
		// commando ruler
		Toggle commando = new Toggle();
		commando.setChecked(game.getActiveSchemaSet().getSettings().isCommandoEnabled());
		Component[] c = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Commando Unit (Ruler)")), pad), UiFactory.newCellMiddleLeft(commando)};
		mainPanel.addChild(UiFactory.newSpannedRow(".-",c));

		// separator
		mainPanel.addChild(new Slider3(Orientation.HORIZONTAL));
		
		// open travel: friendly
		Toggle openTravelFriendly = new Toggle();
		// The four open-travel toggles map in order: Friendly to allowsAllyEntry, Friendly/Ruler
		// to allowsAllyHold, Other to allowsEnemyEntry and Other/Ruler to allowsEnemyHold. No
		// separators are placed between these rows.
		openTravelFriendly.setChecked(game.getActiveSchemaSet().getSettings().allowsAllyEntry());
		Component[] otf = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Friendly")), pad), UiFactory.newCellMiddleLeft(openTravelFriendly)};
		mainPanel.addChild(UiFactory.newSpannedRow(".-",otf));
		
		// open travel: friendly/ruler
		Toggle openTravelFriendlyRuler = new Toggle();
		openTravelFriendlyRuler.setChecked(game.getActiveSchemaSet().getSettings().allowsAllyHold());
		Component[] otfr = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Friendly/Ruler")), pad), UiFactory.newCellMiddleLeft(openTravelFriendlyRuler)};
		mainPanel.addChild(UiFactory.newSpannedRow(".-",otfr));
		
		// open travel: other
		Toggle openTravelOther = new Toggle();
		openTravelOther.setChecked(game.getActiveSchemaSet().getSettings().allowsEnemyEntry());
		Component[] oto = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Other")), pad), UiFactory.newCellMiddleLeft(openTravelOther)};
		mainPanel.addChild(UiFactory.newSpannedRow(".-",oto));
				
		// open travel: other/ruler
		Toggle openTravelOtherRuler = new Toggle();
		openTravelOtherRuler.setChecked(game.getActiveSchemaSet().getSettings().allowsEnemyHold());
		Component[] otor = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Other/Ruler")), pad), UiFactory.newCellMiddleLeft(openTravelOtherRuler)};
		mainPanel.addChild(UiFactory.newSpannedRow(".-",otor));
		
		// open travel: penalty
		Toggle openTravelPenalty = new Toggle();
		// The penalty toggle reads hasTravelPenalty and closes the open-travel group.
		openTravelPenalty.setChecked(game.getActiveSchemaSet().getSettings().hasTravelPenalty());
		Component[] otp = {UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel Penalty")), pad), UiFactory.newCellMiddleLeft(openTravelPenalty)};
		mainPanel.addChild(UiFactory.newSpannedRow(".-",otp));

		// Weighted filler placed after the last settings row.
		mainPanel.addWeighted(UiFactory.newCanvas());
		
		// apply button to continue
		Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		// Argument order matters: fogOfWar comes before game, then commando and the five travel
		// toggles in on-screen order. Swapping two Toggle arguments still compiles but links the
		// wrong settings.
		applyButton.setListener(new OptionsApplyAction(this, fogOfWar, game, commando, openTravelFriendly, openTravelFriendlyRuler, openTravelOther, openTravelOtherRuler, openTravelPenalty));
		content.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
