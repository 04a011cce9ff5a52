/*
 * Builds a read-only dialog of population values. The constructor takes the civilization of the
 * first world snapshot that has one and lists that civilization's maximum population, followed by
 * its yearly growth sampled at a series of population sizes. The samples are a fixed 500, a point
 * just above each resident limit from BASE to SIZE_7, the fixed values 150000 and 200000, and the
 * SIZE_8 limit itself. Values are read once, when the panel is built. Every row comes from
 * createModifierRow, which shows growth in a turn counter and plain figures as formatted numbers.
 */
package com.brineno.app.settings;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.component.CivilizationComponent;
import com.brineno.app.component.Province;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class PopulationModifiersPanel extends ResizablePanel {
	
	public PopulationModifiersPanel(GameSession game){
		// Fixed 480 by 420 size with no parent, titled as the province population modifiers.
		super(null, 480, 420, Messages.translate("PopulationModifiersProvince[i18n]: Population Modifiers (Province)"));
		
		// first snapshot that has civilization
		World world = (World)game.getWorld();
		// Uses the first snapshot with civilization; if none has civilization this stays null and only the
		// minimum row below is shown.
		SnapshotData snapshotData = null;
		// Snapshots are scanned in index order, so the earliest snapshot with civilization wins
		// when several have one.
		for(int i=0; i<world.getPieceTotal(); i++) {
			SnapshotData candidate = world.getPiece(i);
			if(candidate.hasCivilization){
				snapshotData = candidate;
				break;
			}
		}
		
		// content
		WeightedLinearLayout row = UiFactory.newVerticalStripSized(32);
		
		// add data
		row.addChild(createModifierRow("PopulationMinimum[i18n]: Population Minimum", 500, false));
		// Without a snapshot, the minimum row is still framed and installed, and the method
		// returns early. This avoids every row below, each of which reads
		// snapshotData.civilization.
		if(snapshotData == null){
			setContent(new FramedPanel(Messages.translate("Variables[i18n]: Variables"), new VerticalBox(row)));
			return;
		}
		// Maximum comes from the largest size in the snapshot's civilization, turned into a population
		// figure.
		row.addChild(createModifierRow("PopulationMaximum[i18n]: Population Maximum", CivilizationComponent.residentLimit(snapshotData.civilization.getLargenessMax()), false));
		// The picker divides the fixed limits from the growth samples.
		row.addChild(new Picker(Orientation.HORIZONTAL));
		// The title's {0} is filled with the formatted sample size, and the value is the
		// civilization's resident gain for the world at that size. Here a population of 500 is
		// used.
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(500)),
				snapshotData.civilization.residentGain(world, 500), true));
		// Each size step is sampled one above its resident limit, so the growth shown is just past
		// that step's threshold.
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.BASE)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.BASE)+1), true));
		// Further size levels follow the same pattern, one above each limit, until SIZE_7.
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_1)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_1)+1), true));
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_2)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_2)+1), true));
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_3)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_3)+1), true));
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_4)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_4)+1), true));
		// These two sample sizes are literal numbers rather than derived from any EnhanceLevel.
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(150000)),
				snapshotData.civilization.residentGain(world, 150000), true));
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(200000)),
				snapshotData.civilization.residentGain(world, 200000), true));
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_5)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_5)+1), true));
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_6)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_6)+1), true));
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_7)+1)),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_7)+1), true));
		// Unlike the other levels, the last row uses the SIZE_8 limit itself rather than one above
		// it, so this sample sits exactly on the limit.
		row.addChild(createModifierRow(
				Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", Province.formatNumber(CivilizationComponent.residentLimit(EnhanceLevel.SIZE_8))),
				snapshotData.civilization.residentGain(world, CivilizationComponent.residentLimit(EnhanceLevel.SIZE_8)), true));

		FramedPanel framedPanel = new FramedPanel(Messages.translate("Variables[i18n]: Variables"), new VerticalBox(row));
		setContent(framedPanel);
	}
	
	/**
	 * When turn is true, the value is shown in a TurnCounter. Otherwise it is formatted by
	 * Province.formatNumber, with no "%" suffix; the minimum of 500, for instance, is shown in
	 * that formatted form.
	 */
	private Component createModifierRow(String modifier, int value, boolean turn){
		Component node = null;
		if(turn){
			TurnCounter text = new TurnCounter();
			text.setValue(value);
			node = text;
		} else {
			node = new ColoredText(Province.formatNumber(value));
		}
		// The translated label is drawn in 0xff989898 and placed before the value node in a
		// spanned row using the "-." spec.
		Component variable = UiFactory.newSpannedRow("-.", new Component[]{UiFactory.newLabel(new ColoredText(Messages.translate(modifier), 0xff989898)), node});
		return variable;
	}
}
