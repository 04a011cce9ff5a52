package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.base.graphics.geom.Dimension2;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.Widget;
import com.elvovex.lib.base.layout.widget.container.Panel;
import com.elvovex.lib.base.layout.widget.control.basic.Button;
import com.elvovex.lib.base.layout.widget.control.basic.CheckBox;
import com.elvovex.lib.base.layout.widget.control.basic.ComboBox;
import com.elvovex.lib.base.layout.widget.control.basic.Label;
import com.elvovex.lib.base.layout.widget.control.basic.Separator;
import com.elvovex.lib.base.layout.widget.control.basic.TextField;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.boot.core.BootSettings;

/**
 * Panel for editing bundle-wide rules: bundle and owner ids, trade rates, open-travel flags, ship
 * travel range and upkeep. Nothing is written back until Apply is pressed.
 */
public class ParametersPanel extends AbstractLabelledComponent {

	public ParametersPanel(final MapEditor game) {
		super(Messages.translate("Parameters[i18n]: Parameters"));

		final Panel p0 = Components.createVertical(4);
		setContent(Components.createLine2(Components.createPadded(p0, 500), 310));

		final Panel p1 = Components.createVertical(16);
		p0.addFill(p1);

		// add the bundle properties
		final TextField bundleModField;
		// The bundle id field exists only on desktop. Elsewhere it stays null, and the apply
		// action then leaves the bundle file unchanged.
		if (BootSettings.current.isDesktop()) {
			bundleModField = new TextField(36);          
			bundleModField.setText(((TimeUid) game.getBundle()
					.getInfo().getValue()).format());
			p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
					Components.createLine(Components.createMiddleLeft(new Label("Bundle ID")), 180),
					bundleModField }));
		} else {
			bundleModField = null;
		}

		// add the user/owner properties
		final TextField bundleUserField;
		// The owner field is likewise desktop-only. A null field means the gear config is not
		// rewritten on apply.
		if (BootSettings.current.isDesktop()) {
			bundleUserField = new TextField(36);
			bundleUserField.setText(((TimeUid) game.getBundle()
					.getOwner().getValue()).format());
			p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
					Components.createLine(Components.createMiddleLeft(new Label("User (Owner)")), 180),
					bundleUserField }));
		} else {
			bundleUserField = null;
		}

		// add commerce and taxes
		final TextField commerceField = new TextField();
		// Commerce and taxes are shown as plain integers and are parsed back with Integer.parseInt
		// on apply, so non-numeric text fails there.
		commerceField.setText(String.valueOf(game.getActiveSchemaSet().getRules().getTradeRates().getCommerce()));
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("CommercePer1Mio[i18n]: Commerce (per 1 Mio.)"))), 180),
				commerceField }));
		final TextField taxesField = new TextField();
		taxesField.setText(String.valueOf(game.getActiveSchemaSet().getRules().getTradeRates().getTaxes()));
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("TaxesPer1Mio[i18n]: Taxes (per 1 Mio.)"))), 180),
				taxesField }));

		// add separator
		p1.add(new Separator(Dimension2.HORIZONTAL));    

		// add the open travel rules
		final CheckBox friendlyCheck = new CheckBox();
		friendlyCheck.setChecked(game.getActiveSchemaSet().getTravel().isFriendly());
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Friendly")), 180),
				Components.createMiddleLeft(friendlyCheck) }));
		final CheckBox friendlyReserveCheck = new CheckBox();
		friendlyReserveCheck.setChecked(game.getActiveSchemaSet().getTravel().isFriendlyReserve());
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Friendly/R.")), 180),
				Components.createMiddleLeft(friendlyReserveCheck) }));
		final CheckBox otherCheck = new CheckBox();
		otherCheck.setChecked(game.getActiveSchemaSet().getTravel().isOther());
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Other")), 180),
				Components.createMiddleLeft(otherCheck) }));
		final CheckBox otherReserveCheck = new CheckBox();
		otherReserveCheck.setChecked(game.getActiveSchemaSet().getTravel().isOtherReserve());
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label("Open Travel: Other/R.")), 180),
				Components.createMiddleLeft(otherReserveCheck) }));
		final CheckBox penaltyCheck = new CheckBox();
		penaltyCheck.setChecked(game.getActiveSchemaSet().getTravel().isTravelPenalty());
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label("Open Travel Penalty")), 180),
				Components.createMiddleLeft(penaltyCheck) }));

		// load ship travel max
		int shipTravelMax = 1;
		for (int i = 0; i < game.getActiveSchemaSet().getSnapshotCount(); i++) {
			SnapshotData snapshot = game.getActiveSchemaSet().getSnapshot(i);
			if (snapshot.hasBuildings) {
				shipTravelMax = snapshot.buildings.getMaxTravel();
				break;
			}
		}

		// add ship travel max
		final ComboBox shipTravelMaxCombo = new ComboBox(5);
		// Item index c-1 stands for c tiles, so the apply action adds 1 back to the selected
		// index.
		for (int c = 1; c <= 3; c++) {
			shipTravelMaxCombo.addItem(c  + " Tile(s)");
		}
		// Clamped so a stored range outside 1..3 still selects a valid item; for example 0 selects
		// "1 Tile(s)" and 5 selects "3 Tile(s)".
		shipTravelMaxCombo.setSelectedIndex(MathUtil.clamp(shipTravelMax - 1, 0, shipTravelMaxCombo.getItemCount() - 1));
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label("Ship Travel Max.")), 180),
				shipTravelMaxCombo }));

		// add separator
		p1.add(new Separator(Dimension2.HORIZONTAL));    

		// add upkeep adjustable
		final CheckBox adjustableCheck = new CheckBox();
		adjustableCheck.setChecked(game.getActiveSchemaSet().getTravel().isUpkeepAdjustable());
		p1.add(Components.createHorizontalSpan(".-", new Widget[] { 
				Components.createLine(Components.createMiddleLeft(new Label("Upkeep Adjustable")), 180),
				Components.createMiddleLeft(adjustableCheck) }));

		// add grid (using all space - will be last)
		p1.addFill(Components.createGrid());

		// add confirm button
		final Button button = new Button(Messages.translate("Apply[i18n]: Apply"));
		button.setState(Enablement.ENABLED_HIGHLIGHTED);
		// Every field is handed over as it is, including the nulls on non-desktop builds; values
		// are read only when Apply is pressed.
		button.setAction(new ApplyParametersAction(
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
		p0.add(Components.createMiddleCenter(Components.createLine(button, 120)));
	}


}
