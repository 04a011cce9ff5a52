/*
 * Builds a read-only dialog that lists the happiness values held in the current world's map
 * settings, one labelled row per value. The constructor reads each value once, so the rows do not
 * follow later changes to the map settings. Rows are grouped by topic: base and elimination,
 * battles, declaring war, captures, alliances, protector relations and peace treaties. Horizontal
 * pickers separate the groups. Every row comes from createModifierRow, which picks between a turn
 * counter display and a plain percentage text depending on its flag. The finished strip of rows is
 * wrapped in a framed "Variables" box that becomes the panel content.
 */
package com.brineno.app.settings;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.map.MapSettings;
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

public class HappinessModifiersPanel extends ResizablePanel {
	
	/**
	 * The session's world must be a World whose tiles expose map settings, or the cast or the
	 * lookup below fails before any row is built.
	 */
	public HappinessModifiersPanel(GameSession game){
		// No parent is passed, the size is fixed at 480 by 420, and the title is translated
		// through Messages.
		super(null, 480, 420, Messages.translate("HappinessModifiers[i18n]: Happiness Modifiers"));
		
		// Each row below reads its value from this MapSettings object at construction time only.
		MapSettings mapSettings = ((World)game.getWorld()).getTiles().getSettings();
		
		// content
		WeightedLinearLayout row = UiFactory.newVerticalStripSized(32);
		
		// add data
		row.addChild(createModifierRow("BaseHappinessTaxesLevies[i18n]: Base Happiness (receive taxes/levies)", mapSettings.getBaseHappiness(), false));
		// The eliminated level is a literal 0 rather than a map setting, and its false flag
		// renders it as the text "0%".
		row.addChild(createModifierRow("NationEliminatedLevel[i18n]: Nation Eliminated Level (i.e. death)", 0, false));
		row.addChild(createModifierRow("ModifierAggressorPerTurn[i18n]: Aggressor (per turn)", mapSettings.getAggressorPerTurn(), true));
		row.addChild(createModifierRow("ModifierAggressorSecondaryPerTurn[i18n]: Aggressor/Secondary (per turn)", mapSettings.getAggressorSecondaryPerTurn(), true));
		row.addChild(createModifierRow("ModifierNoSettlement[i18n]: Landless (per turn)", mapSettings.getLandlessPerTurn(), true));
		
		// A horizontal picker goes between groups to act as a divider; it carries no value.
		row.addChild(new Picker(Orientation.HORIZONTAL));

		// From here on, rows pass true, so each value is shown in a TurnCounter instead of
		// percentage text.
		row.addChild(createModifierRow("BattleWon[i18n]: Battle Won", mapSettings.getBattleWon(), true));
		row.addChild(createModifierRow("BattleLostAggressorOnly[i18n]: Battle Lost (aggressor only)", mapSettings.getBattleLostAggressor(), true));
		row.addChild(createModifierRow("ProvinceOwnerChanges[i18n]: Province Owner Changes (local)", mapSettings.getProvinceOwnerChange(), true));
		
		row.addChild(new Picker(Orientation.HORIZONTAL));

		row.addChild(createModifierRow("DeclareWar[i18n]: Declare War", mapSettings.getDeclareWar(), true));
		row.addChild(createModifierRow("DeclareWarModifier[i18n]: Declare War, # of Enemies (modifier)", mapSettings.getDeclareWarEnemiesModifier(), true));
		row.addChild(createModifierRow("DeclareWarAddition[i18n]: Declare War, Extras (per turn)", mapSettings.getDeclareWarExtras(), true));
		row.addChild(createModifierRow("DeclareWarCowardly[i18n]: Declare War, Cowardly (modifier)", mapSettings.getDeclareWarCowardly(), true));
		row.addChild(createModifierRow("DeclareWarFarAway[i18n]: Declare War, Far Away (modifier)", mapSettings.getDeclareWarFarAway(), true));
		row.addChild(createModifierRow("DeclareWarOpponent[i18n]: Being Declared War Upon", mapSettings.getDeclaredWarUpon(), true));
		
		row.addChild(new Picker(Orientation.HORIZONTAL));

		row.addChild(createModifierRow("EnemyCapture[i18n]: Enemy Capture", mapSettings.getEnemyCapture(), true));
		row.addChild(createModifierRow("EnemyCaptureYourself[i18n]: Enemy Capture (yourself)", mapSettings.getEnemyCaptureYourself(), true));
		row.addChild(createModifierRow("EnemyEliminated[i18n]: Enemy Eliminated", mapSettings.getEnemyEliminated(), true));
		
		row.addChild(new Picker(Orientation.HORIZONTAL));

		row.addChild(createModifierRow("CreateAlliance[i18n]: Create Alliance", mapSettings.getCreateAlliance(), true));
		row.addChild(createModifierRow("CreateAllianceEnemies[i18n]: Create Alliance, # of Enemies (modifier)", mapSettings.getCreateAllianceEnemies(), true));
		row.addChild(createModifierRow("CancelAlliance[i18n]: Cancel Alliance", mapSettings.getCancelAlliance(), true));
		row.addChild(createModifierRow("CancelAllianceOther[i18n]: Having an Alliance Cancelled", mapSettings.getAllianceCancelled(), true));
		row.addChild(createModifierRow("AllyWasCaptured[i18n]: Ally was Captured", mapSettings.getAllyCaptured(), true));
		row.addChild(createModifierRow("AllyWasEliminated[i18n]: Ally was Eliminated", mapSettings.getAllyEliminated(), true));
		
		row.addChild(new Picker(Orientation.HORIZONTAL));

		row.addChild(createModifierRow("BecomeProtector[i18n]: Become Protector", mapSettings.getBecomeProtector(), true));
		row.addChild(createModifierRow("BecomeProtectorate[i18n]: Become Protectorate", mapSettings.getBecomeProtectorate(), true));
		row.addChild(createModifierRow("CancelRelationWithProtector[i18n]: Cancel Relation with Protector", mapSettings.getCancelWithProtector(), true));
		row.addChild(createModifierRow("CancelRelationWithProtectorate[i18n]: Cancel Relation with Protectorate", mapSettings.getCancelWithProtectorate(), true));
		row.addChild(createModifierRow("CancelRelationByProtector[i18n]: Cancel Relation by Protector", mapSettings.getCancelByProtector(), true));
		row.addChild(createModifierRow("CancelRelationByProtectorate[i18n]: Cancel Relation by Protectorate", mapSettings.getCancelByProtectorate(), true));
		row.addChild(createModifierRow("ProtectorWasCaptured[i18n]: Protector was Captured", mapSettings.getProtectorCaptured(), true));
		row.addChild(createModifierRow("ProtectorWasEliminated[i18n]: Protector was Eliminated", mapSettings.getProtectorEliminated(), true));
		row.addChild(createModifierRow("ProtectorateWasCaptured[i18n]: Protectorate was Captured", mapSettings.getProtectorateCaptured(), true));
		row.addChild(createModifierRow("ProtectorateWasEliminated[i18n]: Protectorate was Eliminated", mapSettings.getProtectorateEliminated(), true));
		
		row.addChild(new Picker(Orientation.HORIZONTAL));

		row.addChild(createModifierRow("CreatePeaceTreaty[i18n]: Create Peace Treaty", mapSettings.getCreatePeace(), true));
		row.addChild(createModifierRow("CancelPeaceTreaty[i18n]: Cancel PeaceTreaty", mapSettings.getCancelPeace(), true));
		row.addChild(createModifierRow("CancelPeaceTreatyOther[i18n]: Having a Peace Treaty Cancelled", mapSettings.getPeaceCancelled(), true));

		// The vertical strip is put in a VerticalBox before framing, and setContent installs the
		// result as the panel body.
		FramedPanel framedPanel = new FramedPanel(Messages.translate("Variables[i18n]: Variables"), new VerticalBox(row));
		setContent(framedPanel);
	}
	
	/**
	 * turn selects how the value is shown. When true, the value goes into a TurnCounter. When
	 * false, it becomes the text value + "%", so a base happiness of 50 shows as "50%". The key is
	 * translated here, so callers pass the raw key rather than translated text.
	 */
	private Component createModifierRow(String modifier, int value, boolean turn){
		Component node = null;
		if(turn){
			TurnCounter text = new TurnCounter();
			text.setValue(value);
			node = text;
		} else {
			node = new ColoredText(value + "%");
		}
		// The label is translated text in colour 0xff989898, with the value node after it; both
		// are placed in a spanned row built from the "-." spec.
		Component variable = UiFactory.newSpannedRow("-.", new Component[]{UiFactory.newLabel(new ColoredText(Messages.translate(modifier), 0xff989898)), node});
		return variable;
	}
}
