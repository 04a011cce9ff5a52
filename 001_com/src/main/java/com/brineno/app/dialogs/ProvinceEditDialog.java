/*
 * Builds the Edit Province dialog for one province, reading each row's starting value from the
 * province's pieces, civilization piece and extra pieces. A row is created only when it applies,
 * and a row that is not shown is passed as null to ProvinceEditCommit, which then skips the
 * matching section. The troop total, the owner candidate and whether that owner is already present
 * are computed here and handed over too, since the commit compares against them to decide what
 * changed. The Apply button carries that commit.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;

public class ProvinceEditDialog extends AbstractLabelledComponent {

	public ProvinceEditDialog(final MapEditor editor, final Province province) {
		super(Messages.translate("EditProvince[i18n]: Edit Province"));

		final WeightedLinearLayout content0 = UiFactory.newVerticalStripSized(4);
		this.setContent(UiFactory.newGrid(content0, 480, 380));

		final WeightedLinearLayout content = UiFactory.newVerticalStripSized(16);
		content0.addWeighted(content);

		// create province troops
		final SingleLineEdit troopsField;
		int originalTroops;
		// Troops are editable when the province holds at least one piece or is not land; a land
		// province with no pieces gets no row, since the commit's land branch only changes
		// existing pieces.
		if ((province.getPieceCount() >= 1) || (!province.getTerrain().isLand())) {
			originalTroops = 0;
			for (int i = 0; i < province.getPieceCount(); i++) {
				final Snapshot snapshot = province.getPiece(i);
				// The field shows the sum over all pieces: pieces holding 3 and 4 troops show 7.
				originalTroops += snapshot.troops.getValue();
			}
			troopsField = new SingleLineEdit();
			troopsField.setText(String.valueOf(originalTroops));
			content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Troops[i18n]: Troops"))), 180), troopsField}));
		}
		else {
			originalTroops = 0;
			troopsField = null;
		}

		// create commando unit option
		final Toggle commandoCheckbox;
		// The commando row appears when the province has an owner, or when its first piece has
		// ownership and is already a commando.
		if (province.hasOwner() || ((province.getPieceCount() >= 1) && (province.getPiece(0).hasOwnership) && (province.getPiece(0).ownership.isCommando()))) {
			commandoCheckbox = new Toggle();
			boolean available = false;
			for (int i = 0; i < province.getPieceCount(); i++) {
				final Snapshot snapshot = province.getPiece(i);
				// The box starts checked if any piece with ownership is a commando unit; one match is
				// enough, so the loop stops there.
				if ((snapshot.hasOwnership) && (snapshot.ownership.isCommando())) {
					available = true;
					break;
				}
			}
			commandoCheckbox.setChecked(available);
			content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("CommandoUnit[i18n]: Commando Unit"))), 180), UiFactory.newCellMiddleLeft(commandoCheckbox)}));
		}
		else {
			commandoCheckbox = null;
		}

		// create settlement selection field
		final Dropdown settlementList;
		ObjectList settlementValues;
		// Only settlement types with hasCivilization are offered, so settlementValues indexes line up
		// one-to-one with combo items.
		if (province.hasCivPiece()) {
			settlementList = new Dropdown(16);
			settlementValues = new ObjectList(16);
			for (int i = 0; i < editor.getWorld().getPieceTotal(); i++) {
				final SnapshotData snapshotData = editor.getWorld().getPiece(i);
				if (snapshotData.hasCivilization) {
					settlementList.add(snapshotData.toString());
					settlementValues.add(snapshotData);
					if (province.getCivPiece().getData().equals(snapshotData)) {
						// getCount()-1 is the entry just added; if no type matches the current
						// settlement, no selection is set here.
						settlementList.setSelectedIndex(settlementList.getCount()-1);
					}
				}
			}
			content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Settlement[i18n]: Settlement"))), 180), UiFactory.newCellMiddleFillX(settlementList)}));
		}
		else {
			settlementList = null;
			settlementValues = null;
		}

		// create population field
		final SingleLineEdit populationField;
		if (province.hasCivPiece()) {
			populationField = new SingleLineEdit();
			// Population and happiness start from the civilization piece's current values and are
			// parsed again on Apply.
			populationField.setText(String.valueOf(province.getCivPiece().province.getPopulation()));
			content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Population[i18n]: Population"))), 180), populationField}));
		}
		else {
			populationField = null;
		}

		// create happiness field
		final SingleLineEdit happinessField;
		if (province.hasCivPiece()) {
			happinessField = new SingleLineEdit();
			happinessField.setText(String.valueOf(province.getCivPiece().province.getLoyalty()));
			content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Happiness[i18n]: Happiness"))), 180), happinessField}));
		}
		else {
			happinessField = null;
		}

		// create fortified option
		final Toggle fortifiedCheckbox;
		// Fortified is offered only when the settlement's civilization has build points.
		if ((province.hasCivPiece()) && (province.getCivPiece().civilization.hasBuildPoints())) {
			fortifiedCheckbox = new Toggle();
			fortifiedCheckbox.setChecked(province.getCivPiece().province.isDefense());
			content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Fortified[i18n]: Fortified"))), 180), UiFactory.newCellMiddleLeft(fortifiedCheckbox)}));
		}
		else {
			fortifiedCheckbox = null;
		}

		// create owner option
		final Toggle ownerCheckbox;
		SnapshotData owner;
		final boolean hasOwner;
		final World world = editor.getWorld();
		// With no extra piece, the owner is the first piece type that qualifies and the box starts
		// unchecked; otherwise it is the data of extra piece 0 and the box starts checked.
		if (province.getExtraPieceCount() < 1) {
			// check if owner possible
			owner = null;
			hasOwner = false;
			for (int i = 0; i < world.getPieceTotal(); i++) {
				final SnapshotData snapshot = world.getPiece(i);
				// Candidates need no civilization, no movement, and a generator that applies to this province.
				if ((!snapshot.hasCivilization) && (!snapshot.hasMovement) && (snapshot.hasGenerator) && (snapshot.generator.canBuildAt(world, province))) {
					owner = snapshot;
					break;
				}
			}
		}
		else {
			owner = province.getExtraPiece(0).getData();
			hasOwner = true;
		}

		// check if we display a owner option
		if (owner != null) {
			ownerCheckbox = new Toggle();
			ownerCheckbox.setChecked(hasOwner);
			// The row's label is the owner type's own text rather than a translated caption.
			content.addChild(UiFactory.newSpannedRow(".-", new Component[] { UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(owner.toString())), 180), UiFactory.newCellMiddleLeft(ownerCheckbox)}));
		}
		else {
			ownerCheckbox = null;
		}

		// create apply buttons
		content.addWeighted(UiFactory.newCanvas());
		final Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		// owner goes in before ownerCheckbox, matching the commit constructor's order of
		// selectedOwner then ownerCheckbox.
		applyButton.setListener(new ProvinceEditCommit(this, troopsField, commandoCheckbox, originalTroops, province, editor, settlementList, settlementValues, populationField, happinessField, fortifiedCheckbox, owner, ownerCheckbox, hasOwner));
		content0.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
