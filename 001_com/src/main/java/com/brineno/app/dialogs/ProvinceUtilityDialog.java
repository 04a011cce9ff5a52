/*
 * Builds the Province Utility dialog, which sets settlement type, population and happiness on many
 * provinces at once. Each of its three dropdowns starts with an "unchanged" entry at index 0,
 * followed by items whose values sit in a parallel list, so item k maps to list entry k-1. All
 * three dropdowns report to the settlement dropdown's UpdateAllSettlementListener, which enables
 * Update All only when at least one dropdown is off "unchanged". Update All runs UpdateAllAction
 * with those lists; Cancel closes the dialog.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.world.World;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.ObjectList;

public class ProvinceUtilityDialog extends AbstractLabelledComponent {

	/**
	 * Kept as a field because UpdateAllSettlementListener switches its enablement whenever a
	 * dropdown changes.
	 */
	Handle button;

	/**
	 * provinceTypes supplies the provinces that UpdateAllAction changes, while the settlement
	 * types below come from the editor's world.
	 */
	public ProvinceUtilityDialog(final MapEditor editor, final World provinceTypes) {
		super(Messages.translate("ProvinceUtility[i18n]: Province Utility"));

		final WeightedLinearLayout content0 = UiFactory.newVerticalStripSized(4);
		this.setContent(UiFactory.newGrid(content0, 480, 310));

		final WeightedLinearLayout content = UiFactory.newVerticalStripSized(16);
		content0.addWeighted(content);

		// create apply buttons
		this.button = new Handle(Messages.translate("UpdateAll[i18n]: Update All"));
		this.button.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);

		// create settlement type selection field
		final Dropdown settlementList = new Dropdown(16);
		final Dropdown populationList = new Dropdown(64);
		final Dropdown happinessList = new Dropdown(100);
		settlementList.add(Messages.translate("unchanged[i18n]: unchanged"));
		// The listener receives the population and happiness dropdowns before they are filled; it
		// only reads their selected index when fired.
		settlementList.setListener(new UpdateAllSettlementListener(this, settlementList, populationList, happinessList));
		// Holds only types with hasCivilization, so dropdown item k is entry k-1: item 1 is the
		// first such type.
		ObjectList settlementValues = new ObjectList(16);
		for (int i = 0; i < editor.getWorld().getPieceTotal(); i++) {
			final SnapshotData snapshotData = editor.getWorld().getPiece(i);
			if (snapshotData.hasCivilization) {
				settlementList.add(snapshotData.toString());
				settlementValues.add(snapshotData);
			}
		}
		settlementList.setSelectedIndex(0);
		// Fires the listener once so the button state reflects the starting selection.
		settlementList.getListener().onSelect();
		content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Settlement[i18n]: Settlement"))), 180), UiFactory.newCellMiddleFillX(settlementList)}));


		// create population field
		populationList.add(Messages.translate("unchanged[i18n]: unchanged"));
		// Population and happiness changes delegate to the settlement listener, so the button rule
		// lives in one place.
		populationList.setListener(new PopulationChangeListener(this, settlementList));
		IntList POPULATION_VALUES = new IntList(64);
		// 2500 to 1,000,000 in steps of 2500 gives 400 values; item 1 maps to 2500 and item 400 to
		// 1,000,000.
		for (int i = 2500; i <= 1000000; i += 2500) {
			populationList.add(String.valueOf(i));
			POPULATION_VALUES.add(i);
		}
		populationList.setSelectedIndex(0);
		populationList.getListener().onSelect();
		content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Population[i18n]: Population"))), 180), UiFactory.newCellMiddleFillX(populationList)}));

		// create happiness field
		happinessList.add(Messages.translate("unchanged[i18n]: unchanged"));
		happinessList.setListener(new HappinessChangeListener(this, settlementList));
		IntList HAPPINESS_VALUES = new IntList(100);
		// Values 1 to 100, so item k means happiness k; 0 is not offered.
		for (int i = 1; i <= 100; i ++) {
			happinessList.add(String.valueOf(i));
			HAPPINESS_VALUES.add(i);
		}
		happinessList.setSelectedIndex(0);
		happinessList.getListener().onSelect();
		content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Happiness[i18n]: Happiness"))), 180), UiFactory.newCellMiddleFillX(happinessList)}));

		content.addWeighted(UiFactory.newCanvas());
		content.addChild(new TextValue(Messages.translate("UpdateAllProvincesNoteETC[i18n]: NOTE: All provinces will be updated/overwritten to the above settings.")));

		// create action buttons
		content.addChild(UiFactory.newCanvasHeight(5));
		// All dropdowns sit on "unchanged" at this point, so the button stays disabled until a
		// choice is made.
		this.button.receiveEvent(Enablement.DISABLED);
		this.button.setListener(new UpdateAllAction(this, provinceTypes, settlementList, settlementValues, editor, populationList, POPULATION_VALUES, happinessList, HAPPINESS_VALUES));
		final Handle cancelButton = new Handle(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new CancelAction(this));
		content0.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSpannedRow("..", new Component[] { UiFactory.newRelativeWidth(this.button, 120), UiFactory.newRelativeWidth(cancelButton, 120) })));
	}

}
