/*
 * Builds the editor's parameters dialog: a column of labelled edit fields, toggles and a dropdown,
 * each filled from the map editor's bundle and active schema set, with an Apply handle below.
 * Nothing is written back while the user edits. The constructor passes every control to an
 * ApplyParametersAction, which reads them only when Apply is pressed. The bundle id and owner rows
 * exist only on desktop platforms; elsewhere those fields are null. Rows appear in the order the
 * controls are created, with separators between the groups and a weighted canvas taking any
 * leftover height.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;

public class ParametersPanel extends AbstractLabelledComponent {

	public ParametersPanel(final MapEditor game) {
		super(Messages.translate("Parameters[i18n]: Parameters"));

		// The outer strip p0 holds the parameter rows (p1) and, below them, the Apply button row.
		final WeightedLinearLayout p0 = UiFactory.newVerticalStripSized(4);
		setContent(UiFactory.newRelativeHeight(UiFactory.newScaledBorder(p0, 500), 310));

		final WeightedLinearLayout p1 = UiFactory.newVerticalStripSized(16);
		// Added as weighted, so p1 takes the space left over after the button row.
		p0.addWeighted(p1);

		// add the bundle properties
		final SingleLineEdit bundleModField;
		// Both desktop checks test the same platform category, so the two bundle rows are either
		// both present or both absent.
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
			bundleModField = new SingleLineEdit("", 36);          
			// The cast expects the pack value to be a Suid; any other type throws
			// ClassCastException and aborts the constructor.
			bundleModField.setText(((Suid) game.getBundle()
					.getPack().getValue()).format());
			p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Bundle ID")), 180),
					bundleModField }));
		} else {
			// Null tells ApplyParametersAction to skip writing the bundle ware.
			bundleModField = null;
		}

		// add the user/owner properties
		final SingleLineEdit bundleUserField;
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
			bundleUserField = new SingleLineEdit("", 36);
			// The owner field is filled from the bundle's options value, and Apply writes it back
			// as the config author.
			bundleUserField.setText(((Suid) game.getBundle()
					.getOptions().getValue()).format());
			p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("User (Owner)")), 180),
					bundleUserField }));
		} else {
			// Null tells ApplyParametersAction to skip writing the bundle author.
			bundleUserField = null;
		}

		// add commerce and taxes
		final SingleLineEdit commerceField = new SingleLineEdit();
		// Commerce is filled from the tile settings' gold factor and taxes from the food factor;
		// Apply parses both as ints and writes them back through setEconomy.
		commerceField.setText(String.valueOf(game.getActiveSchemaSet().getTiles().getSettings().getGoldFactor()));
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("CommercePer1Mio[i18n]: Commerce (per 1 Mio.)"))), 180),
				commerceField }));
		final SingleLineEdit taxesField = new SingleLineEdit();
		taxesField.setText(String.valueOf(game.getActiveSchemaSet().getTiles().getSettings().getFoodFactor()));
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("TaxesPer1Mio[i18n]: Taxes (per 1 Mio.)"))), 180),
				taxesField }));

		// add separator
		p1.addChild(new Slider3(Orientation.HORIZONTAL));    

		// add the open travel rules
		final Toggle friendlyCheck = new Toggle();
		// Each travel toggle mirrors one flag of the active schema set's settings. Apply passes
		// them to setTravelRules in this order: ally entry, ally hold, enemy entry, enemy hold,
		// penalty.
		friendlyCheck.setChecked(game.getActiveSchemaSet().getSettings().allowsAllyEntry());
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Friendly")), 180),
				UiFactory.newCellMiddleLeft(friendlyCheck) }));
		final Toggle friendlyReserveCheck = new Toggle();
		friendlyReserveCheck.setChecked(game.getActiveSchemaSet().getSettings().allowsAllyHold());
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Friendly/R.")), 180),
				UiFactory.newCellMiddleLeft(friendlyReserveCheck) }));
		final Toggle otherCheck = new Toggle();
		otherCheck.setChecked(game.getActiveSchemaSet().getSettings().allowsEnemyEntry());
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Other")), 180),
				UiFactory.newCellMiddleLeft(otherCheck) }));
		final Toggle otherReserveCheck = new Toggle();
		otherReserveCheck.setChecked(game.getActiveSchemaSet().getSettings().allowsEnemyHold());
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel: Other/R.")), 180),
				UiFactory.newCellMiddleLeft(otherReserveCheck) }));
		final Toggle penaltyCheck = new Toggle();
		penaltyCheck.setChecked(game.getActiveSchemaSet().getSettings().hasTravelPenalty());
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Open Travel Penalty")), 180),
				UiFactory.newCellMiddleLeft(penaltyCheck) }));

		// load ship travel max
		int shipTravelMax = 1;
		// The maximum is taken from the base move of the first piece that has movement; if no
		// piece has movement it stays at 1.
		for (int i = 0; i < game.getActiveSchemaSet().getPieceTotal(); i++) {
			SnapshotData snapshot = game.getActiveSchemaSet().getPiece(i);
			if (snapshot.hasMovement) {
				shipTravelMax = snapshot.movement.getBaseMove();
				break;
			}
		}

		// add ship travel max
		final Dropdown shipTravelMaxCombo = new Dropdown(5);
		// Three entries, "1 Tile(s)" to "3 Tile(s)", so index i stands for i + 1 tiles.
		for (int c = 1; c <= 3; c++) {
			shipTravelMaxCombo.add(c  + " Tile(s)");
		}
		// Clamping keeps an out-of-range base move selectable: a base move of 0 selects index 0 (1
		// tile) and 5 selects index 2 (3 tiles). Pressing Apply then writes the clamped value.
		shipTravelMaxCombo.setSelectedIndex(MathUtil.clamp(shipTravelMax - 1, 0, shipTravelMaxCombo.getCount() - 1));
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Ship Travel Max.")), 180),
				shipTravelMaxCombo }));

		// add separator
		p1.addChild(new Slider3(Orientation.HORIZONTAL));    

		// add upkeep adjustable
		final Toggle adjustableCheck = new Toggle();
		// The Upkeep Adjustable toggle is filled from the settings' getHideLabels value;
		// booleanValue throws NullPointerException if that value is null.
		adjustableCheck.setChecked(game.getActiveSchemaSet().getSettings().getHideLabels().booleanValue());
		p1.addChild(UiFactory.newSpannedRow(".-", new Component[] { 
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue("Upkeep Adjustable")), 180),
				UiFactory.newCellMiddleLeft(adjustableCheck) }));

		// add grid (using all space - will be last)
		p1.addWeighted(UiFactory.newCanvas());

		// add confirm button
		final Handle button = new Handle(Messages.translate("Apply[i18n]: Apply"));
		button.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		// The controls are passed by reference, so the action reads what the user has entered at
		// click time, not the initial values.
		button.setListener(new ApplyParametersAction(
				this,
				bundleModField,
				game,
				bundleUserField,
				commerceField,
				taxesField,
				friendlyCheck,
				friendlyReserveCheck,
				otherCheck,
				otherReserveCheck,
				penaltyCheck,
				shipTravelMaxCombo,
				adjustableCheck));
		// Added to p0 after p1, so the button sits below the parameter rows.
		p0.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(button, 120)));
	}


}
