/*
 * Holds a nation's influence picture as two grids plus three evaluators built over them. create
 * sizes both grids to the board and wires difference (primary minus secondary), sum and scaled.
 * The evaluators read the grids live, so they reflect whatever the latest apply calls stamped.
 * applySelfInfluence rebuilds the primary grid from the planning nation's own land and units.
 * applyAllInfluence rebuilds the secondary grid from unowned land and units and from other
 * nations.
 */
package com.elrefen.app.tactical.ai;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.core.game.board.nation.Nation;

//** This one keeps track of the given nation's influence map
//** that is needed for knowing where to go for attack or defense.
public final class InfluenceMap
{
	private InfluenceGrid primaryGrid;
	private InfluenceGrid secondaryGrid;
	
	private CompositeEvaluator difference;
	private CompositeEvaluator sum;
	private CompositeEvaluator scaled;
	
	// constructor
	private InfluenceMap(){
	}
	
	public static InfluenceMap create(PlanContext context) {
		InfluenceMap influenceMap = new InfluenceMap();
		
		Game2 game = context.getGame();
		Board board = game.getBoard();
		int width = board.getWidth();
		int height = board.getHeight();
		
		influenceMap.primaryGrid = new InfluenceGrid(width, height);
		influenceMap.secondaryGrid = new InfluenceGrid(width, height);
				
		influenceMap.difference = new DifferenceEvaluator(influenceMap.primaryGrid, influenceMap.secondaryGrid);
		influenceMap.sum = new SumEvaluator(influenceMap.primaryGrid, influenceMap.secondaryGrid);
		// Sum minus |difference| equals twice the smaller grid value, e.g. primary 30 and
		// secondary 10 give 40 - 20 = 20.
		influenceMap.scaled = new ScaledEvaluator(influenceMap.sum, influenceMap.difference);
		
		return influenceMap;
	}
	
	// create the local influence
	public void applySelfInfluence(PlanContext context) {
		Game2 game = context.getGame();
		Nation self = context.getNation();
		
		primaryGrid.clear();
		primaryGrid.applyInfluence(game, self, null);
	}
	
	// create the map influence
	public void applyAllInfluence(PlanContext context) {
		Game2 game = context.getGame();
		Nation self = context.getNation();
		
		secondaryGrid.clear();
		// A null first nation makes InfluenceGrid stamp only unowned land and units.
		secondaryGrid.applyInfluence(game, null, self);
		for (int n=0; n<game.getNationCount(); n++) {
			Nation nation = game.getNation(n);
			// InfluenceGrid adds this nation only when its own diplomacy is at war with self;
			// other relations add nothing.
			if (!self.equals(nation)) secondaryGrid.applyInfluence(game, nation, self);
		}
	}
	
	// accessors
	public Evaluator getDifference() {
		return difference;
	}
	
	public Evaluator getSum() {
		return sum;
	}
	
	public Evaluator getScaled() {
		return scaled;
	}
}
