/*
 * Gives each ready, active unit of the planning nation at most one order per planTurn call. For
 * each unit, every option (hold, retreat, fight, support, or an attack or move to a reachable
 * tile) is scored with positionScore, spacingPenalty and attackScore, and the highest-scoring
 * option is issued and committed through the context's orders. With ranking on, a first pass
 * scores all units, orders the best one and queues the rest by score; each later round rescores
 * only the next queued unit. With ranking off, every round rescores all remaining units. In both
 * modes one unit leaves the list per round, and the loop stops once none is left.
 */
package com.elrefen.app.tactical.ai;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.core.ai.brain.turn.TurnPolicy;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.task.Task;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.AttackRange;
import com.elrefen.app.board2.HighlightType;
import com.elrefen.app.core.model.board.move.grid.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.core.game.board.nation.Vision;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.Path;
import com.elrefen.app.logic.game.model.unit.path.PathStep;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.util.math.data.Placement;

import java.util.ArrayList;
import java.util.List;

/**
 * Scores the possible actions of every unit and issues the best order, one unit at a time.
 */
public final class TurnPlanner
{
	/**
	 * The context supplies game, nation, plans, router, influence map and order sink; policy
	 * decides whether retreat, fight and support are allowed, prices them and applies them.
	 */
	public static void planTurn(PlanContext context, TurnPolicy policy) {
		Game2 game = context.getGame();
		Board board = game.getBoard();
		int width = board.getWidth();
		int height = board.getHeight();
		
		Nation self = context.getNation();
		
		// get a list of units
		List<Unit2> units = new ArrayList<Unit2>();
		// Only units that are ready, active and owned by the planning nation take part.
		for (int n=0; n<game.getUnitCount(); n++) {
			Unit2 unit = game.getUnit(n);
			if (unit.isReady() && unit.isActive() && self.equals(unit.getAllegiance().getOwner())) {
				units.add(unit);
			}
		}	
		
		// positions is a scratch list reused by collectTargets and computePath; path holds the
		// route toward the current unit's focus.
		List<Position> positions = new ArrayList<Position>(128);
		List<Position> path = new ArrayList<Position>(4 * (width + height));
		
		// PASS doubles as the zero that each score0 sum starts from; these finals are constant
		// variables, so they can serve as case labels in the switch below.
		final int PASS = 0;
		final int MOVE = 1;
		final int HOLD = 2;
		final int RETREAT = 3;
		final int FIGHT = 4;
		final int SUPPORT = 5;
		
		// units ranked by their score in the first pass
		List<Unit2> orderedUnits = null;
		List<Integer> orderedPrioritys = null;
		
		// False during the first pass, true for every later round.
		boolean kiStatus = false;
		
		// ranking is skipped only for the inhuman level under tournament rules
		if(context.getLevel() != AiLevel.SAVAGE || !AppHost.getInstance().isTournament()){
			// Non-null lists switch ranking on; both grow in step, orderedPrioritys holding each
			// queued unit's score at the same index.
			orderedUnits = new ArrayList<Unit2>(units.size());
			orderedPrioritys = new ArrayList<Integer>(units.size());
		}
		
		// These counters feed only the debug statistics at the end.
		final int unitsBefore = units.size();
		int unitsBlocked = 0;
		int unitsUnused = 0;
		
		// as long as there are units left to order...
		while (true) {
			Unit2 bestUnit = null;
			// Every unit's score starts at MIN_VALUE + 1, so it beats this start value, and a
			// non-empty list always yields a bestUnit.
			int bestScore = Integer.MIN_VALUE;
			int bestAction = -1;
			Unit2 bestOpponent = null;
			Position bestTarget = null;
			HighlightType bestMovement = null;
			
			// after the first pass, units are taken one by one in ranked order
			if(orderedUnits != null && kiStatus == true){
				// units is replaced by the single next-ranked unit, so this round scores and
				// orders just that one; once the queue is empty, units stays empty and the round
				// ends the loop.
				units.clear();
				if(orderedUnits.size() > 0){
					units.add(orderedUnits.remove(0));
				}
			}
			
			for (int n=0; n<units.size(); n++) {
				Unit2 unit = units.get(n);
				
				// get highest scored action given the unit...
				int score = Integer.MIN_VALUE + 1;
				int action = PASS;		// default value only.... since it is too low to get there!
				Unit2 opponent = null;
				Position target = null;
				HighlightType movement = null;
				
				// get commission (we need it for later!) and current position...
				int commission = unit.getStats().getDesign().getTerrainClass();
				Position position = unit.getLocation().getPosition();
				
				// position... check the influence and cumulate
				Position focus = null;
				path.clear();
				// Units with at least 38% of their moves left aim at the best attack target for
				// their design: 4 of 10 moves gives 40 and qualifies, 3 of 8 gives 37 and does
				// not. In tournament play the search uses AttackRange.DIRECT_EXACT.
				if (unit.getMovement().isMobile() && ((unit.getMovement().getRemainingMoves() * 100) / unit.getMovement().getMaxMoves()) >= 38) {
					Placement place = BrainUtility.findBestAttackByDesign(context, unit.getLocation().getPosition(), AppHost.getInstance().isTournament() ? AttackRange.DIRECT_EXACT : AttackRange.DIRECT, unit.getDefinition());
					if(place != null){
						if(place.getUnit() != null){
							focus = ((Unit2 )place.getUnit()).getLocation().getPosition();
						}
					}
				} 
				
				if (focus == null) {
					// otherwise use the target of the unit's current plan step
					Plan plan = context.getPlans().getPlanFor(unit);
					Task task = (plan == null) ? (null) : (plan.currentStep());
					if (task != null) {
						focus = task.resolveTarget(game, context.getRouter(), plan, unit);
					}
				}
				
				// do it - find a path and check influence
				if (focus != null) {
					// The route limit grows with board size, e.g. a 20×15 board gives 40 × 35 =
					// 1400.
					int range = 40 * (board.getWidth() + board.getHeight());
					Path found = context.getRouter().findRoute(unit, position.getX(), position.getY(), focus.getX(), focus.getY(), range);
					
					// no route found: try the fallback route
					if(found == null){
						found = context.getRouter().findFallbackRoute(unit, position.getX(), position.getY(), focus.getX(), focus.getY(), range);
					}
					
					// path stays empty when there is no focus or no route, which makes
					// spacingPenalty return 0.
					if (found != null) {
						for (int s=0; s<found.getLength(); s++) {
							PathStep step = found.getStep(s);
							path.add(board.tileAt(step.getX(), step.getY()).getCoordinates());
						}
					}
				}
				
				// score of staying where the unit is
				int score0 = PASS;
				// Staying put is scored as the current tile, with the current position as spacing
				// candidate.
				score0 += positionScore(context.getInfluence(), board, unit, focus, unit.getLocation().getTile());
				score0 += spacingPenalty(position, unit.getLocation().getPosition(), path);
				
				// analyse decisions to hold...
				if (!unit.getMovement().isStationary() && (score0 > score)) {
					score = score0;
					action = HOLD;
				}
				
				// analyse decisions to be retreated...
				if (!unit.getStats().isDisabled() && unit.getStats().getDesign().canAttack() && policy.canRetreat(context, unit)) {
					int score1 = score0;
					
					// bases is the missing health in percent, e.g. max 10 and health 4 give 600 /
					// 10 = 60.
					int bases = 100;
					bases *= (unit.getStats().getMaxHealth() - unit.getStats().getHealth());
					bases /= unit.getStats().getMaxHealth();
					
					// Squaring favours badly hurt units: bases 60 adds 3600 / 100 = 36, experience
					// 20 adds 5, and a threat of 30 makes the total score0 + 11, plus 50 more for
					// aggressive units.
					score1 += ((((bases * bases) / 100) + (unit.getStats().getExperience() / 4))) - policy.threatOf(context, unit);
					
					if (unit.getAllegiance().isAggressive()) {
						score1 += 50;
					}
					
					if (score1 > score) {
						score = score1;
						action = RETREAT;
					}
				}
				
				// flag to grant combat?
				if (policy.canFight(context, unit)) {
					int score1 = score0;
					
					// Fight adds the unit's attack value and subtracts five times the policy's
					// fight penalty; support below uses the defense value and three times its
					// penalty.
					score1 += unit.getStats().getAttackValue();
					score1 -= (policy.fightPenalty(context, unit) * 5);
					
					if (score1 > score) {
						score = score1;
						action = FIGHT;
					}
				}	

				// flag to defend given location?
				if (policy.canSupport(context, unit)) {
					int score1 = score0;
					
					score1 += unit.getStats().getDefenseValue();
					score1 -= (policy.supportPenalty(context, unit) * 3);
					
					if (score1 > score) {
						score = score1;
						action = SUPPORT;
					}
				}					
				
				// analyse attacking on targets that are possible...
				positions.clear();
				
				// Each tile with an attackable opponent is scored on position, spacing and the
				// fight itself.
				unit.getMovement().collectTargets(positions, context.getRouter(), game, HighlightType.ATTACK_UNIT);
				for (int p=0; p<positions.size(); p++) {
					score0 = PASS;
					Position candidate = positions.get(p);
					Tile tile = board.tileAt(candidate);
					
					score0 += positionScore(context.getInfluence(), board, unit, focus, tile);
					
					int factor = 1;
					// With more than 38% of moves left, spacing counts four times, so units with
					// plenty of moves follow their route more strongly.
					if(unit.getMovement().isMobile() && ((unit.getMovement().getRemainingMoves() * 100) / unit.getMovement().getMaxMoves()) > 38){
						factor = 4;
					}
					score0 += (spacingPenalty(position, candidate, path) * factor);
					
					final Unit2 adversary = unit.getStats().getOpponentAt(tile);
					
					// An opponent with health of at least 1 adds attackScore; otherwise 1000 is
					// taken off, which keeps that tile below almost every other option.
					if(adversary.getStats().getHealth() >= 1){
						score0 += attackScore(game, unit, commission, adversary, tile);
					}else{
						score0 -= 1000;
					}
					
					// An opponent that is not ready costs 10 more.
					if ((adversary != null) && !adversary.isReady()) {
						score0 -= 10;
					}
					// Comparisons are strict, so earlier options win ties: hold, retreat, fight
					// and support come before attack tiles, and attack tiles before move tiles.
					if (score0 > score) {
						score = score0;
						action = MOVE;
						opponent = adversary;
						target = candidate;
						movement = HighlightType.ATTACK_UNIT;
					}
				}
	
				// analyse moving on targets that are possible...
				positions.clear();
				unit.getMovement().collectTargets(positions, context.getRouter(), game, HighlightType.NORMAL_TILE);
				// The current position is dropped so that staying is scored only as hold.
				positions.remove(unit.getLocation().getPosition());
				for (int p=0; p<positions.size(); p++) {
					score0 = PASS;
					Position candidate = positions.get(p);
					Tile tile = board.tileAt(candidate);
					
					score0 += positionScore(context.getInfluence(), board, unit, focus, tile);
					
					int factor = 1;
					if(unit.getMovement().isMobile() && ((unit.getMovement().getRemainingMoves() * 100) / unit.getMovement().getMaxMoves()) > 38){
						factor = 4;
					}
					score0 += (spacingPenalty(position, candidate, path) * factor);
					
					final Unit2 adversary = unit.getStats().getOpponentAt(tile);
					
					score0 += attackScore(game, unit, commission, adversary, tile);
					// A move tile whose opponent is not ready and has at most 1 health gains 100.
					if ((adversary != null) && !adversary.isReady() && adversary.getStats().getHealth() <= 1) {
						score0 += 100;
					}
					if (score0 > score) {
						score = score0;
						action = MOVE;
						opponent = adversary;
						target = candidate;
						movement = HighlightType.NORMAL_TILE;
					}
				}
				
				// first pass: rank the unit by its best score (highest first)
				if(orderedUnits != null && kiStatus == false){
					// Keeps orderedPrioritys descending: with [50, 20], score 30 passes 50, stops
					// at 20 and gives [50, 30, 20]; an equal score goes after the existing ones.
					int insertAt = 0;
					while (insertAt < orderedPrioritys.size()) {
						if (score <= orderedPrioritys.get(insertAt)) {
							//not yet
						} else {
							break;
						}
						insertAt += 1;
					}
					orderedUnits.add(insertAt, unit);
					orderedPrioritys.add(insertAt, score);
					
					// A unit with a focus but only pass or hold counts as blocked; a unit without
					// a focus counts as unused.
					if(focus != null){
						if(action == PASS || action == HOLD){
							unitsBlocked++;
						}
					}else{
						unitsUnused++;
					}
				}
				
				// Strict comparison keeps the earliest unit on ties, the same unit that ranking
				// places first.
				if (score > bestScore) {
					bestUnit = unit;
					bestScore = score;
					bestAction = action;
					bestOpponent = opponent;
					bestTarget = target;
					bestMovement = movement;
				}
			}	
			
			// end of the first pass: the best unit is handled now, the others follow in ranked order
			if(orderedUnits != null && kiStatus == false){
				// The queue head is the unit ordered in this round, so it is dropped; the scores
				// are no longer read after this pass.
				if(orderedUnits.size() > 0){
					orderedUnits.remove(0);
					orderedPrioritys.clear();
				}
				kiStatus = true;
			}
			
			// is there anything to be done?
			if (bestUnit == null) {
				break;
			}
			
			// issue the actual order?
			switch (bestAction) {
				// No order is issued, but the unit is still removed below.
				case PASS:
					break;
				case HOLD:
					context.getOrders().issueHold(bestUnit);
					context.getOrders().commit();
					break;
				case MOVE:
					positions.clear();
					
					// computePath uses positions as scratch space; if it returns null, the problem
					// is logged only in debug mode and no order is issued.
					final Position[] links = bestUnit.getMovement().computePath(positions, context.getRouter(), game, bestMovement, bestTarget);
					if (links == null) {
						if(DebugFlags.isDebug()){
							Log.error("Tactical/Coding Error (path null for " + bestMovement + "): " + bestUnit + " --> " + bestTarget);
						}
						break;
					}
					
					// A plain move names the destination tile and no opponent; an attack names the
					// opponent and no tile.
					switch (bestMovement) {
						case NORMAL_TILE:
								context.getOrders().issueMove(bestUnit, bestMovement, links, board.tileAt(bestTarget), null);
							break;
						case ATTACK_UNIT:
								context.getOrders().issueMove(bestUnit, bestMovement, links, null, bestOpponent);
							break;
						default:
							throw new RuntimeException("Movement not implemented in Tactical: " + bestMovement);
					}
	
					context.getOrders().commit();
					break;
				case RETREAT:
					// Policy bookkeeping runs before the order is issued, and each order is
					// committed right after it is issued.
					policy.applyRetreat(context, bestUnit);
					context.getOrders().issueRetreat(bestUnit);
					context.getOrders().commit();
					break;
				case FIGHT:
					policy.applyFight(context, bestUnit);
					context.getOrders().issueFight(bestUnit);
					context.getOrders().commit();
					break;
				case SUPPORT:
					policy.applySupport(context, bestUnit);
					context.getOrders().issueSupport(bestUnit);
					context.getOrders().commit();
					break;
				default:
					throw new RuntimeException("Action not implemented: " + bestAction);
			}
			// remove unit from list to be processed..
			units.remove(bestUnit);
		}
		
		// The counters are filled only in the first pass, so with ranking off they stay 0; e.g. 7
		// units with 2 unused show 28%.
		if(DebugFlags.isDebug()){
			if(unitsBefore != 0){
				// The percentages use integer division; unitsBefore counts each unit once.
				Log.debug("Unit Stats (" + unitsBefore + " total): " + ((unitsUnused * 100) / unitsBefore) + "% unused | " + ((unitsBlocked * 100) / unitsBefore) + "% blocked");
			}else{
				Log.debug("Unit Stats (" + unitsBefore + " total): " + "N/A");				
			}
		}
	}
	
	// find out how good or bad a position is...
	// keep in mind, that this method is only used to measure "general" suitability to a position. The situation THERE itself will be measured lateron in the AI.
	private static int positionScore(InfluenceMap influence, Board board, Unit2 unit, Position focus, Tile tile) {
		// Adds separate terms for capture, fortification, cover, hazard and influence; cover and
		// hazard look at the terrain where the unit stands, and the other terms look at the
		// candidate tile.
		int score = 0;
		Position target = tile.getCoordinates();
		
		// land that can be captured
		if (unit.getMovement().getDesign().canCapture() && tile.isLand()) {
			final Nation ownership = tile.getOwner();
			if (tile.getOwner() == null) {
				score += 5;
			} else if (!tile.getOwner().equals(unit.getAllegiance().getOwner())) {
				if (unit.getAllegiance().getOwner().getDiplomacy().getRelationTo(ownership) == Relation.AT_WAR) {
					score += 6;
				}
			}	
		}

		// fortified units
		if (unit.isFortified()) {
			// A fortified unit in a walled city gains 150 for tiles adjacent to itself; otherwise
			// farther tiles score higher.
			if (target.isAdjacentTo(unit.getLocation().getPosition()) && unit.getCity().hasWalls()) {
				score += 150;
			} else {
				// For a contested active unit, a tile at distance 3 that its owner cannot see gets
				// 3 + 3 + 2 = 8; a seen but unrevealed tile gets 6.
				int distance = target.distanceTo(unit.getLocation().getPosition());
				score += distance;
				if (unit.isActive() && unit.getAllegiance().isContested()) {
					Vision visionOfEnemy = unit.getAllegiance().getOwner().getVision();
					if (!visionOfEnemy.canSee(target)) {
						score += distance;
						score += 2;	// full flood it...
					} else {
						if (!visionOfEnemy.isRevealed(target)) {
							score += distance;
						}
					}					
				}	
			}
		}
		
		// terrain that grants cover
		if(unit.getLocation().hasTerrain() && unit.getLocation().getTerrain().grantsCover()){
			// Without a focus, tiles adjacent to the unit gain 50; with a focus, every tile gains
			// 50 when the focus is adjacent to the unit, otherwise only tiles whose getRegion
			// result matches the focus's.
			if(focus == null){
				if(target.isAdjacentTo(unit.getLocation().getPosition())){
					score += 50;
				}
			}else{
				if(focus.isAdjacentTo(unit.getLocation().getPosition())){
					score += 50;
				}else{
					if(board.getRegion(focus, true) == board.getRegion(target, true)){
						score += 50;
					}
				}
			}
		}
		
		// hazardous terrain
		if(unit.getLocation().hasTerrain() && unit.getLocation().getTerrain().isHazard()){
			// Grounded flying or submersible designs gain 5 for adjacent tiles and lose 5 for
			// others; all other units get the reverse.
			if(unit.isGrounded() && (unit.getStats().getDesign().isFlying() || unit.getStats().getDesign().isSubmersible())){
				if(!target.isAdjacentTo(unit.getLocation().getPosition())){
					score -= 5;
				}else{
					score += 5;
				}
			}else{
				if(!target.isAdjacentTo(unit.getLocation().getPosition())){
					score += 5;
				}else{
					score -= 5;
				}
			}
		}
		
		
		// influence measure: integer square root of the influence difference, sign inverted
		final int value = influence.getDifference().evaluateTile(tile);
		// Value 49 (own influence ahead) gives -7; value -49 gives 7.
		final int influenceMeasure = (value >= 0) ? (-MathUtil.integerSqrt(value)) : (MathUtil.integerSqrt(-value));
		
		// offensive
		if (unit.isActive() && unit.getAllegiance().isAggressive()) {	
			// An aggressive unit on that 49 tile gains 28, while a defensive one loses 7, so
			// aggressive units lean toward tiles where their own side's influence leads.
			score -= influenceMeasure * 4;
		// defensive
		} else {
			score += influenceMeasure;
		}
		
		return score;
	}
	
	private static int spacingPenalty(Position proxima, Position target, List<Position> path) {
		// With an empty path, candidates get no spacing score at all.
		if (path.size() == 0) return 0;
		
		// MIN_VALUE marks "no path step nearby"; every near-path value is at least 10, because n ≥
		// 1 and distance ≤ 1.
		int penalty = Integer.MIN_VALUE;
		
		for (int n=1; n<path.size(); n++) {
			int distance = target.distanceTo(path.get(n));
			
			// only positions next to the path count
			if (distance <= 1) {
				// Steps farther along the route score higher: at n = 3, distance 1 gives -20 + 30
				// × 5 = 130 and distance 0 gives 160.
				int attack = -20 + (30 * ((n << 1) - distance));
				if (penalty < attack) {
					penalty = attack;
				}
			}
		}
		
		// not close to the path: use the distance to the current position
		if (penalty == Integer.MIN_VALUE) {
			// Off the route, distance from the unit's position counts against the candidate, e.g.
			// distance 2 gives -80.
			penalty = -20 + (30 * (-target.distanceTo(proxima)));
		}
		return penalty;
	}
	
	private static int attackScore(Game2 game, Unit2 unit, int commission, Unit2 adversary, Tile tile) {
		// Tiles without an opponent add nothing to the score.
		if (adversary == null) { // nobody to fight...
			return 0;
		}
		
		// damage is the unit's estimate against the adversary; affliction is the adversary's
		// estimate against the unit, with the flag set to true.
		int damage = unit.getStats().estimateDamage(game, false, adversary, tile, commission);
		
		int affliction = adversary.getStats().estimateDamage(game, true, unit, tile, commission);
		
		int attack = unit.getStats().getRank();
		int defense = adversary.getStats().getRank();
		// Each flag is 1 only for an active unit with aggressive allegiance.
		int attackAgro = (unit.isActive() && unit.getAllegiance().isAggressive()) ? 1 : 0; 
		int defenseAgro = (adversary.isActive() && adversary.getAllegiance().isAggressive()) ? 1 : 0; 
		
		int score = 0;
		// Both rank branches give the same result for the same damage comparison: damage ≥
		// affliction uses /5 and adds 1000 only if the defender is aggressive and the attacker is
		// not; damage < affliction uses /10 and adds 1000 whenever the defender is aggressive.
		if (attack > defense) {
			if (damage >= affliction) {
				// E.g. ranks 8 and 3, damage 6, affliction 2: (2 - 6) + (-5 / 5) = -5, or 995 with
				// the aggressiveness bonus.
				score += (affliction - damage) + ((defense - attack) / 5);
				if ((defenseAgro != 0) && (attackAgro == 0)) score += 1000;
			} else {
				// Integer division truncates toward zero, so a rank gap of 5 adds nothing here.
				score += (affliction - damage) + ((defense - attack) / 10);
				if (defenseAgro != 0) score += 1000;
			}
		} else {
			if (damage < affliction) {
				score += (affliction - damage) + ((defense - attack) / 10);
				if (defenseAgro != 0) score += 1000;
			} else {
				score += (affliction - damage) + ((defense - attack) / 5);
				if ((defenseAgro != 0) && (attackAgro == 0)) score += 1000;
			}
		}

		return score;
		
	}
}
