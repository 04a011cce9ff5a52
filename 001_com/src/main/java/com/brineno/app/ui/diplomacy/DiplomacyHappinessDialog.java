/*
 * Builds a panel that explains the war-declaration happiness penalty and lists every other player
 * against whom a nation carries a nonzero war penalty. The explanatory text takes its percentages
 * from the map settings' aggressor values. The list is built once in the constructor by walking
 * the world's players and asking UnitStats for each penalty, and nothing refreshes it afterwards.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapSettings;
import com.brineno.app.ui.dialog2.Box;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.brineno.app.world.World;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class DiplomacyHappinessDialog extends ResizablePanel {
	
	public DiplomacyHappinessDialog(GameSession game) {
		// Uses the session data, cast to Player, as the nation; when it is null the list falls
		// through to the empty placeholder.
		this(game, (Player)game.getData());
	}

    public DiplomacyHappinessDialog(GameSession game, Player nation) {
    	super(null, 440, 380, Messages.translate("Diplomacy[i18n]: Diplomacy"));
    	
    	// refs
    	World world = (World)game.getWorld();
    	MapSettings settings = world.getTiles().getSettings();

    	// box
    	WeightedLinearLayout box = UiFactory.newVerticalStripSized(4);
    	add(box);
    	
    	// penalty
    	ColoredText penalty = new ColoredText(StringUtil.format(
    			Messages.translateFormat("DiplomacyHappinessModifierXYZ[i18n]: For each {BOLD}declaration of war{/BOLD} on a given nation, a happiness penalty of {TINT:{2}}{0}%{/TINT} (capped at {TINT:{2}}{1}%{/TINT}) is applied. No penalty, if you were not amongst the ones declaring war.",
    					settings.getAggressorPerTurn(),
    					settings.getAggressorPerTurn()+settings.getAggressorSecondaryPerTurn(),
    					ArgbColors.toHexString(-40960))),
    			-5197648);
    	// The cap shown is per-turn plus secondary per-turn; for example per-turn 5 and secondary
    	// 10 read as 5% capped at 15%, both tinted with the same colour argument.
    	box.addChild(new Box(UiFactory.newSplitFour(penalty, 10, 10, 8, 10)));
    	
    	// list penalties
		WeightedLinearLayout list = UiFactory.newVerticalStripSized(16);
    	// A null nation or a zero total weight skips the loop entirely and shows only a blank
    	// weighted canvas.
    	if (nation != null && UnitStats.totalWeight(world, nation) != 0) {
        	for(int i = 0; i < world.count(); i++) {
        		Player other = world.getPlayerAt(i);
        		// Skips the nation itself so it never lists a penalty against itself.
        		if (!nation.equals(other)) {
        			int penaltyValue = UnitStats.warPenalty(world, nation, other);
        			if (penaltyValue != 0) {
        				// create entry for nation with war penalty
        				TurnCounter bar = new TurnCounter(true, 10L);
        				// Integer division by 100, so a penalty of 250 sets the bar to 2, and any
        				// value between -99 and 99 shows 0 while still getting a row.
        				bar.setValue(penaltyValue / 100);
        				list.addChild(UiFactory.newSpannedRow("-.",
        						UiFactory.newLabel(new ColoredText('\u25ba'+describeNation(game, other), -5197648)),
        						bar));
        				// Each listed nation is followed by a horizontal separator, so the list
        				// alternates row, separator.
        				list.addChild(new Picker(Orientation.HORIZONTAL));
            		}
        		}
        	}
    	}
    	else {
    		// show empty
    		list.addWeighted(UiFactory.newCanvas());
    	}
    	// Weighted so the framed list takes the height left below the explanation.
    	box.addWeighted(new FramedPanel(Messages.translate("HappinessModifier[i18n]: Happiness Modifier"), new VerticalBox(list)));
    }
    
	private String describeNation(GameSession game, Player nation) {
		return nation.describe(game);
	}

}
