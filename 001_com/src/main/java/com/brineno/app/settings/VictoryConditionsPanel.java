/*
 * Shows the world's victory rules in three stacked sections: the objective's own description, a
 * fixed translated victory explanation, and a turn-limit note. Spacers of fixed height separate
 * the sections. The constructor creates the three text fields once and calls update to fill them.
 * Callers must call update again to show later changes to the objective or turn rule.
 */
package com.brineno.app.settings;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.ui.dialog2.Box;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;

public class VictoryConditionsPanel extends WeightedLinearLayout {
	
	private ColoredText winCondition;
	private ColoredText victoryDescription;
	private ColoredText turnLimitDescription;
	
	private GameSession game;
	
	public VictoryConditionsPanel(GameSession game){
		// QueueSlot.instance is given as the first layout argument and the orientation is
		// vertical.
		super(QueueSlot.instance, Orientation.VERTICAL);
		
		this.game = game;
		
		// win condition
		winCondition = new ColoredText();
		this.addChild(new Box(UiFactory.newSplitFour(winCondition, 12, 12, 10, 10)));
		// Canvases of fixed height (7, 3 and 2) serve as vertical gaps after each section.
		this.addChild(UiFactory.newCanvasHeight(7));
		
		// victory
		victoryDescription = new ColoredText(0xff989898);
		this.addChild(new FramedPanel(Messages.translate("Victory[i18n]: Victory"), victoryDescription));
		this.addChild(UiFactory.newCanvasHeight(3));
		
		// turn limit
		turnLimitDescription = new ColoredText(0xff989898);
		this.addChild(new FramedPanel(Messages.translate("MaximumTurns[i18n]: Maximum Turns"), turnLimitDescription));		
		this.addChild(UiFactory.newCanvasHeight(2));
		
		// update must run after all three text fields exist, because it writes to each of them.
		update();

	}
	
	public void update(){
		
		// update win condition
		winCondition.setText(((World)game.getWorld()).getObjective().describeFor(null, Locale.getDefault()));
		// The victory text is the same translated constant on every update; only the win condition
		// and the turn limit depend on the world.
		victoryDescription.setText(Messages.translate("VictoryETC[i18n]: Victory condition is reached if one or more players (or groups) reach 100 points. The game also ends if one or less players (or groups) are left alive."));
		
		// A limited rule shows its turn limit through {0}. An unlimited rule shows a fixed
		// sentence and never reads getLimit.
		if(!((World)game.getWorld()).getSettings().getCache().getRule().isUnlimited()){
			turnLimitDescription.setText(Messages.translateFormat("TurnLimitXETC[i18n]: This game ends at turn {0} if no winner has been found.", ((World)game.getWorld()).getSettings().getCache().getRule().getLimit()));	
		} else {
			turnLimitDescription.setText(Messages.translate("UnlimitedTurnsETC[i18n]: This game has no turn limits."));
		}
		
	}

}
