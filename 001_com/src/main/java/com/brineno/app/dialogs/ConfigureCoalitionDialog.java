/*
 * Builds the form for one coalition: name, people name, color, a 32 by 32 icon and a 24 by 24
 * flag. The form is filled from an existing coalition, or left blank when coalition is null. The
 * dialog never reads these controls back. The Apply button hands the controls, the original
 * coalition, the editor and the save callback to CoalitionApplyAction, which reads the values when
 * pressed. The form sits in a scroll view inside a 450 by 340 grid.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.ui.control.picker.PicturePicker;
import com.elvovex.lib.text.Messages;
import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.clipboard.ColorChooser;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.scroll.ScrollView;

public class ConfigureCoalitionDialog extends AbstractLabelledComponent {

	public ConfigureCoalitionDialog(final CoalitionSaveCallback saveCallback, final com.brineno.app.editor.MapEditor game, final com.brineno.app.diplomacy.ProvinceType coalition) {
		super(Messages.translate("ConfigureCoalition[i18n]: Configure Coalition"));

		// baseline panel...
		WeightedLinearLayout panel = UiFactory.newVerticalStripSized(16);
		// Unlike the other dialogs here, the panel is installed through setLabel and wrapped in a
		// ScrollView, so rows taller than 340 scroll.
		setLabel(UiFactory.newGrid(new ScrollView(panel), 450, 340));
		
		// name...
		final SingleLineEdit nameField = new SingleLineEdit("", Integer.MAX_VALUE);
		// A null coalition passes null to translateKey; the null check only guards the getName
		// call.
		nameField.setText(Messages.translateKey(coalition != null ? coalition.getName() : null));
		nameField.setPlaceholder("e.g. \"Rebels\"");
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Name[i18n]: Name"))), 180), 
				nameField));

		// people...
		final SingleLineEdit peopleField = new SingleLineEdit("", Integer.MAX_VALUE);
		// This field is filled from the coalition's description, not its name, and it shows the
		// same placeholder as the name field.
		peopleField.setText(Messages.translateKey(coalition != null ? coalition.getDescription() : null));
		peopleField.setPlaceholder("e.g. \"Rebels\"");
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("NamePeople[i18n]: Name (People)"))), 180), 
				peopleField));

		// color, icon and flag...
		final ColorChooser colorSelector = new ColorChooser();
		// An existing coalition supplies its rank as the color value; a new one starts at -1.
		colorSelector.setColor(coalition != null ? coalition.getRank() : -1);
		// The pickers show 32 by 32 and 24 by 24 pictures and stay empty until an image is chosen.
		final PicturePicker iconSelector = new PicturePicker(32, 32, true);
		final PicturePicker symbolSelector = new PicturePicker(24, 24, true);
		
		// The file dialog opens in the pack-asset folder.
		iconSelector.setLibrary(CoreStorage.openCoreStore("pack-asset"));
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Icon[i18n]: Icon")+" (32x32px)")), 180), 
				UiFactory.newCellMiddleLeft(iconSelector)));
		// An existing coalition shows its own icon.
		if (coalition != null)	iconSelector.setPicture(game.getSettings().leagueLook(coalition).getStart());

		// Both pickers browse the same pack-asset store, each through its own openCoreStore call.
		symbolSelector.setLibrary(CoreStorage.openCoreStore("pack-asset"));
		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Flag[i18n]: Flag")+" (24x24px)")), 180), 
				UiFactory.newCellMiddleLeft(symbolSelector)));
		// As above, an existing coalition shows its own flag.
		if (coalition != null)	symbolSelector.setPicture(game.getSettings().leagueLook(coalition).getEnd());

		panel.addChild(UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Color[i18n]: Color"))), 180), 
				UiFactory.newCellMiddleLeft(colorSelector.getView())));

		// baseline panel for bottom alignment and space...
		panel.addWeighted(UiFactory.newCanvas());

		// apply button...
		Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		// Marks Apply as the highlighted main action.
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		// The controls themselves are passed, not their values, so the action sees whatever the
		// user has entered at the moment of pressing.
		applyButton.setListener(new CoalitionApplyAction(this, nameField, peopleField, colorSelector, iconSelector, symbolSelector, coalition, game, saveCallback));
		panel.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
