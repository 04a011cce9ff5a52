package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.world.World;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.gui.widget.Component;
import com.elvovex.lib.core.gui.widget.container.Panel;
import com.elvovex.lib.core.gui.widget.control.basic.Button;
import com.elvovex.lib.core.gui.widget.control.basic.ComboBox;
import com.elvovex.lib.core.gui.widget.control.basic.Label;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.util.collection.IntList;
import com.elvovex.lib.collection.ObjectList;

/**
 * Bulk update for every province. In each list, index 0 means "unchanged", and the Update button
 * is enabled only when some list picks a real value.
 */
public class ProvinceUtilityDialog extends AbstractLabelledComponent {

	Button button;

	public ProvinceUtilityDialog(final MapEditor editor, final World provinceTypes) {
		super(Messages.translate("ProvinceUtility[i18n]: Province Utility"));

		final Panel content0 = Components.createVertical(4);
		this.setContent(Components.createList(content0, 480, 310));

		final Panel content = Components.createVertical(16);
		content0.addFill(content);

		// create apply buttons
		this.button = new Button(Messages.translate("UpdateAll[i18n]: Update All"));
		this.button.setState(Enablement.ENABLED_HIGHLIGHTED);

		// create settlement type selection field
		final ComboBox settlementList = new ComboBox(16);
		// 64 is a capacity hint; the loop below adds 400 entries.
		final ComboBox populationList = new ComboBox(64);
		final ComboBox happinessList = new ComboBox(100);
		settlementList.addItem(Messages.translate("unchanged[i18n]: unchanged"));
		// The settlement listener also sets the button state, and the other two lists reuse it.
		settlementList.setChangeListener(new UpdateAllSettlementListener(this, settlementList, populationList, happinessList));
		ObjectList settlementValues = new ObjectList(16);
		for (int i = 0; i < editor.getWorld().getPieceTotal(); i++) {
			final SnapshotData snapshotData = editor.getWorld().getSettlement(i);
			if (snapshotData.hasEvents) {
				settlementList.addItem(snapshotData.toString());
				settlementValues.add(snapshotData);
			}
		}
		settlementList.setSelectedIndex(0);
		// Called directly to bring the button state in line with the initial selection.
		settlementList.getChangeListener().onChange();
		content.add(Components.createHorizontalSpan(".-", new Component[] { Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Settlement[i18n]: Settlement"))), 180), Components.createMiddleFillX(settlementList)}));


		// create population field
		populationList.addItem(Messages.translate("unchanged[i18n]: unchanged"));
		populationList.setChangeListener(new PopulationChangeListener(this, settlementList));
		IntList POPULATION_VALUES = new IntList(64);
		// Steps of 2500 from 2500 to 1,000,000 give 400 values; combo index k maps to
		// POPULATION_VALUES[k-1].
		for (int i = 2500; i <= 1000000; i += 2500) {
			populationList.addItem(String.valueOf(i));
			POPULATION_VALUES.add(i);
		}
		populationList.setSelectedIndex(0);
		populationList.getChangeListener().onChange();
		content.add(Components.createHorizontalSpan(".-", new Component[] { Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Population[i18n]: Population"))), 180), Components.createMiddleFillX(populationList)}));

		// create happiness field
		happinessList.addItem(Messages.translate("unchanged[i18n]: unchanged"));
		happinessList.setChangeListener(new HappinessChangeListener(this, settlementList));
		IntList HAPPINESS_VALUES = new IntList(100);
		for (int i = 1; i <= 100; i ++) {
			happinessList.addItem(String.valueOf(i));
			HAPPINESS_VALUES.add(i);
		}
		happinessList.setSelectedIndex(0);
		happinessList.getChangeListener().onChange();
		content.add(Components.createHorizontalSpan(".-", new Component[] { Components.createLine(Components.createMiddleLeft(new Label(Messages.translate("Happiness[i18n]: Happiness"))), 180), Components.createMiddleFillX(happinessList)}));

		content.addFill(Components.createGrid());
		content.add(new Label(Messages.translate("UpdateAllProvincesNoteETC[i18n]: NOTE: All provinces will be updated/overwritten to the above settings.")));

		// create action buttons
		content.add(Components.createGap(5));
		// Starts disabled because every list begins at "unchanged".
		this.button.setState(Enablement.DISABLED);
		this.button.setAction(new UpdateAllAction(this, provinceTypes, settlementList, settlementValues, editor, populationList, POPULATION_VALUES, happinessList, HAPPINESS_VALUES));
		final Button cancelButton = new Button(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setAction(new CancelAction(this));
		content0.add(Components.createMiddleCenter(Components.createHorizontalSpan("..", new Component[] { Components.createLine(this.button, 120), Components.createLine(cancelButton, 120) })));
	}

}
