/*
 * Helpers for the AI planner that pick units and designs and work out where units can stop and
 * attack. Unit queries scan either the game's units or the plan context's or plan's units, and
 * match them to designs by equality or by each design's filter. Design queries scan the game's
 * enabled designs by slot kinds or movement flags. Route queries walk straight lines from an
 * origin across interior tiles to the first non-interior tile in each hex direction. scoreApproach
 * ranks those stops by weighted path costs, which are divided by 10 to get steps, and
 * findUnoccupiedTile then picks a tile and adds it to the caller's reserved set, so calls sharing
 * one set cannot return the same tile twice.
 */
package com.elrefen.app.brain.util;

import com.elrefen.app.ai.turn.PlanContext;
import com.elrefen.app.core.ai.brain.logic.action.AiAction;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board2.AttackRange;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.HighlightType;
import com.elrefen.app.core.world.board.map.geom.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.movement.ComponentPosition;
import com.elrefen.app.movement.SlotFlags;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.util.data.array.ObjectList;
import com.elvovex.lib.util.struct.pair.Placement;
import com.elvovex.lib.util.struct.pair.PlacementList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BrainUtility {
  
  /////////////////////////
  // FINDING OWN UNITS
  /////////////////////////
  
  public static List ownUnitsOfDesigns(PlanContext ai, List designs) {
    // Keeps only hosted units whose owner's nation is ours and whose design equals one of the
    // given designs; the break stops at the first match, so a unit is added once even if designs
    // holds duplicates.
    Game2 game = ai.getGame();
    Nation own = ai.getNation();
    
    List units = new ArrayList(own.countUnits(game));
    for (int i=0; i<game.getUnitCount(); i++) {
      Unit2 unit = game.getUnit(i);
      if (unit.isHosted() && unit.hasOwner() && own.equals(unit.getOwner().getNation())) {
        Scenario design = unit.getDesign();
        for (int j=0; j<designs.size(); j++) {
          if (design.equals(designs.get(j))) {
            units.add(unit);
            break;
          }
        }
      }
    }

    return units;
  }
    
  public static List unitsOfDesigns(PlanContext ai, List designs) {
    
    // Scans the plan context's own unit list rather than the whole game, with no owner check; each
    // unit is added at most once, on its first matching design.
    List units = new ArrayList(ai.getUnitCount());
    
    for (int i=0; i<ai.getUnitCount(); i++) {
      Unit2 unit = ai.getUnit(i);
      Scenario design = unit.getDesign();
      for (int j=0; j<designs.size(); j++) {
        if (design.equals(designs.get(j))) {
          units.add(unit);
          break;
        }
      }
    }
    
    return units;
  }
  
  /** Units of given designs within given steps of the position, paired with their distance (or path cost in steps) and sorted. */
  public static List findReachableUnits(PlanContext ai, List designs, Position position, int steps, boolean returnCost) {
    
    // path costs count 10 per step
    int maxCost;
    // Integer.MAX_VALUE is passed through unchanged because multiplying it by 10 would overflow;
    // otherwise steps 5 gives a cost limit of 50.
    if (steps == Integer.MAX_VALUE) {
      maxCost = Integer.MAX_VALUE;
    }
    else {
      maxCost = steps * 10;
    }
    PlacementList units = new PlacementList(ai.getUnitCount());
    
    for (int i=0; i<ai.getUnitCount(); i++) {
      Unit2 unit = ai.getUnit(i);
      Scenario design = unit.getDesign();
      
      boolean found = false;
      for (int j=0; j<designs.size(); j++) {
        if (design.equals(designs.get(j))) {
          found = true;
          break;
        }
      }
      
      if (found) {
        
        Position unitPosition = unit.getLocation().getPosition();
        int distance = position.distanceTo(unitPosition);
        
        // The straight hex distance is a cheap first filter, so pathing is only asked about units
        // already within steps.
        if (distance <= steps) {
          if (returnCost) {
            int cost = ai.getPathing().getDesignCost(design, ai.getNation(), unitPosition.getX(), unitPosition.getY(), position.getX(), position.getY(), maxCost);
            // A cost of Integer.MAX_VALUE drops the unit; any other cost is stored in whole steps,
            // so 37 becomes 3 through integer division.
            if (cost != Integer.MAX_VALUE) {
              // put real cost in instead of the distance
              units.add(new Placement(unit, Integer.valueOf(cost / 10)));
            }
          }
          else {
            units.add(new Placement(unit, Integer.valueOf(distance)));
          }
        }
      }
    }
    
    // sort units
    Collections.sort(units, byValue);
    
    // pick units
    return units.items();
  }

  public static List unitsOfPlanDesigns(PlanContext ai, Plan plan, List designs) {
    Game2 game = ai.getGame();
    
    List units = new ArrayList(plan.getUnitCount());
    
    // Resolves each of the plan's units through the game and keeps those whose design equals one
    // of the given designs, in plan order.
    for (int i=0; i<plan.getUnitCount(); i++) {
      Unit2 unit = plan.getUnit(game, i);
      Scenario design = unit.getDesign();
      for (int j=0; j<designs.size(); j++) {
        if (design.equals(designs.get(j))) {
          units.add(unit);
          break;
        }
      }
    }
    
    return units;
  }
  
  /////////////////////////
  // FINDING SCHEMAS
  /////////////////////////
  
  public static List findBaseTransportDesigns(Game2 game) {
    
    List designs = new ArrayList(4);
    
    for (int i=0; i<game.getDesignCount(); i++) {
      Scenario design = game.getDesign(i);
      
      // A design qualifies when some BASE slot allows C but neither B nor A, and no slot is UPPER,
      // because an UPPER slot clears addUnit and ends the scan. So slots BASE(C only) and BASE(A)
      // qualify, while BASE(C only) and UPPER do not.
      if (design.isEnabled()) {
        if (design.hasSlots()) {
          boolean addUnit = false;
          for (int j=0; j<design.getSlots().getSlotCount(); j++) {
            SlotFlags slot = design.getSlots().getSlot(j);
            
            if ((slot.getKind() == GroundLevel.BASE) && slot.getAllowC() && !slot.getAllowB() && !slot.getAllowA()) {
              addUnit = true;
            }
            
            if (slot.getKind() == GroundLevel.UPPER) {
              addUnit = false;
              break;
            }
          }
          
          if (addUnit) {
            designs.add(design);
          }
        }
      }
    }
    
    return designs;
  }

  public static List findUpperTransportDesigns(Game2 game) {
    
    List designs = new ArrayList(4);
    
    for (int i=0; i<game.getDesignCount(); i++) {
      Scenario design = game.getDesign(i);
      
      if (design.isEnabled()) {
        if (design.hasSlots()) {
          boolean addUnit = false;
          for (int j=0; j<design.getSlots().getSlotCount(); j++) {
            SlotFlags slot = design.getSlots().getSlot(j);
            
            // A single UPPER slot is enough to include the design.
            if (slot.getKind() == GroundLevel.UPPER) {
              addUnit = true;
              break;
            }
          }
          
          if (addUnit) {
            designs.add(design);
          }
        }
      }
    }
    
    return designs;
  }

  public static List filterDesigns(Game2 game, Boolean land, Boolean naval, Boolean air, Boolean champion, Boolean transport) {
    // each filter works like this:
    //   > true: property must be set
    //   > false: property mustn't be set
    //   > null: this property is not considered in search / may go either way
    List designs = new ArrayList(game.getDesignCount());
    
    // Only enabled designs are tested, and each non-null flag must equal the matching property;
    // air TRUE and transport FALSE keep enabled designs that allow air and are not transports.
    for (int i=0; i<game.getDesignCount(); i++) {
      Scenario design = game.getDesign(i);
      
      if (design.isEnabled()) {
        ComponentPosition flags = design.getComponentPosition();
        if (
          ((land == null) || (land.booleanValue() == flags.isLandAllowed())) && 
          ((naval == null) || (naval.booleanValue() == flags.isNavalAllowed())) && 
          ((air == null) || (air.booleanValue() == flags.isAirAllowed())) &&
          ((champion == null) || (champion.booleanValue() == design.getRank().isChampion())) &&
          ((transport == null) || (transport.booleanValue() == design.isTransport()))
        ) {
          designs.add(design);
        }
      }
    }
    
    return designs;
  }
  
  ////////////////////////
  // BOARD UTILITIES
  ////////////////////////
  
  public static List selectTransportUnits(PlanContext ai, Plan plan) {
    Game2 game = ai.getGame();
    Board board = game.getBoard();
    
    // captures holds the plan's capturable units that are on another level than the target; the
    // loop below removes the ones an empty transport of the plan can take, so the returned list
    // holds those left unmatched.
    List captures = findCapturingUnits(ai, plan);
    List transportSchemas = findBaseTransportDesigns(game);
    
    // Without transport designs this only logs in debug mode, and captures come back unchanged.
    if (transportSchemas.size() == 0) {
      // should never happen
      if (DebugFlags.isDebug()) {
        Log.debug("BrainUtility: no transport schemas found (seriously broken?).");
      }
    }
    
    for (int i=0; i<plan.getUnitCount(); i++) {
      Unit2 unit = plan.getUnit(game, i);
      
      if (transportSchemas.contains(unit.getDesign())) {
        // transport unit of 'plan'
        if (unit.getCargo().getLoadCount() == 0) {
          // transport unit is empty: seek transport targets
          int count = unit.getCargo().getHold().getCapacity();
          // Each empty transport takes at most its hold capacity of captures, and only captures
          // that have a route on the transport's own level; transports already carrying any load
          // are skipped.
          int level = board.getUnitLevel(unit);
          for (int j=0; j<captures.size(); j++) {

            if (count <= 0) {
              break;
            }
            
            if (hasRoute(ai, ((Unit2)captures.get(j)).getLocation().getPosition(), level)) {
              // Removing shifts later elements down, so j is stepped back to revisit the same
              // index.
              captures.remove(j);
              
              count--;
              j--;
            }
          }
        }
      }
    }
    
    return captures;
  }
  
  /** Returns the plan's capturable units that are not on the level of the plan's target. */
  public static List findCapturingUnits(PlanContext ai, Plan plan) {
    Game2 game = ai.getGame();
    Board board = game.getBoard();
    
    List units = new ArrayList(plan.getUnitCount());
    
    // The target's level is read with the flag true, while each unit's level comes from
    // getUnitLevel.
    int level = board.getLevel(plan.getTarget(game), true);
    for (int i=0; i<plan.getUnitCount(); i++) {
      Unit2 unit = plan.getUnit(game, i);
      
      // Only units that are capturable but not yet captured or claimed are candidates.
      if (unit.getLocation().getStatus().isCapturable() && !unit.getLocation().getStatus().isCaptured() && !unit.getLocation().getStatus().isClaimed()) {
        
        Unit2 capturer = unit.getLocation().getCapturer();
        if ((capturer != null) && capturer.isHosted()) {
          // capturer belongs to our plan
          if (plan.contains(capturer)) {
            // If the capturer is in our plan, this unit is skipped.
            continue;
          }
          
          // A hosted capturer outside the plan is only logged in debug mode; the unit is still
          // kept if its level differs.
          if (DebugFlags.isDebug()) {
            Log.debug("BrainUtility: coding error: our capturer is hosted in host not assigned to our plan!");
          }
        }
        
        if (board.getUnitLevel(unit) != level) {
          // unit is on another level
          units.add(unit);
        }
      }
    }
    
    return units;
  }
  
  public static List getTransportUnits(PlanContext ai) {
    
    // Returns the plan context's units of base transport designs; an empty design list only logs
    // in debug mode and yields an empty result.
    List transportSchemas = findBaseTransportDesigns(ai.getGame());
    
    if (transportSchemas.size() == 0) {
      // should never happen
      if (DebugFlags.isDebug()) {
        Log.debug("BrainUtility: no transport schemas found (seriously broken?).");
      }
    }
    
    return unitsOfDesigns(ai, transportSchemas);
  }
  
  public static List getLoadableUnits(PlanContext ai, Plan plan) {
    
    // Same as getTransportUnits, but limited to the plan's units.
    List transportSchemas = findBaseTransportDesigns(ai.getGame());
    
    if (transportSchemas.size() == 0) {
      // should never happen
      if (DebugFlags.isDebug()) {
        Log.debug("BrainUtility: no transport schemas found (seriously broken?).");
      }
    }
    
    return unitsOfPlanDesigns(ai, plan, transportSchemas);
  }

  public static Scenario findStrongestDesign(PlanContext ai, List schemas) {
    // find the transport design with the highest attack (null if none)
    
    int bestAttack = Integer.MIN_VALUE;
    Scenario best = null;
    
    // Non-transport designs are ignored; the strict comparison keeps the first design when attacks
    // tie.
    for (int i=0; i<schemas.size(); i++) {
      Scenario design = (Scenario)schemas.get(i);
      if (design.isTransport()) {
        int attack = design.getStats().getAttack();
        if (attack > bestAttack) {
          bestAttack = attack;
          best = (Scenario)schemas.get(i);
        }
      }
    }
    
    return best;
  }

  public static List getOwnBoardUnits(PlanContext ai) {
    Game2 game = ai.getGame();
    Nation own = ai.getNation();
    
    List units = new ArrayList(game.getUnitCount());
    
    for (int i=0; i<game.getUnitCount(); i++) {
      Unit2 unit = game.getUnit(i);
      
      // Only deployed units whose owner's nation is ours are returned.
      if (unit.isDeployed() && own.equals(unit.getOwner().getNation())) {
        units.add(unit);
      }
    }
    
    return units;
  }
  
  public static List getHostileUnits(PlanContext ai) {
    Game2 game = ai.getGame();
    Nation own = ai.getNation();
    
    List targets = new ArrayList(game.getUnitCount());
    
    for (int i=0; i<game.getUnitCount(); i++) {
      Unit2 target = game.getUnit(i);
    
      // Candidates must be unhosted, owned and visible.
      if (!target.isHosted() && target.hasOwner() && target.isVisible()) {
        
        // Units of a non-player owner count as hostile at every AI level except CASUAL; player
        // units count only when they belong to another nation that ours is at war with.
        if (!target.getOwner().isPlayer()) {
          // non-player units are skipped in casual games
          if (ai.getAiLevel() != AiLevel.CASUAL) {
            targets.add(target);
          }
        }
        else {
          // other player's units
          if (!own.equals(target.getOwner().getNation()) && (own.getRelations().getRelation(target.getOwner().getNation()) == Relation.AT_WAR)) {
            targets.add(target);
          }
        }
      }
    }
    
    return targets;
  }

  public static List designsApplicableTo(Game2 game, Unit2 unit, List designs) {
    List appliedDesigns = new ArrayList(designs.size());
    
    // Keeps, in their given order, the designs whose filter accepts the unit.
    for (int i=0; i<designs.size(); i++) {
      Scenario design = (Scenario)designs.get(i);
      if (design.getFilter().accepts(game, unit)) {
        appliedDesigns.add(design);
      }
    }
    
    return appliedDesigns;
  }
  
  public static Placement findBestAttackByDesign(PlanContext ai, Position position, AttackRange range, Scenario design) {
    // Wraps the single design in a one-element list for findBestAttack.
    return findBestAttack(ai, position, range, Arrays.asList(new Scenario[]{ design }));
  }
  
  public static Placement findBestAttack(PlanContext ai, Position position, AttackRange range, List designs) {
    // With no designs there is nothing to match, and designs.get(0) below needs at least one.
    if (designs.size() == 0) {
      return null;
    }
    
    Game2 game = ai.getGame();
    Nation own = ai.getNation();
    
    // find attacking units, of given schemas, that are ours and within given ground level
    List attackers = new ArrayList(2*own.countArmies(game));
    // Air mode comes from the first design only, and it decides how the levels of the target
    // position and of each unit are read.
    boolean air = ((Scenario)designs.get(0)).getComponentPosition().isAirAllowed();
    int toLevel = game.getBoard().getLevel(position, air);
    for (int i=0; i<game.getUnitCount(); i++) {
      Unit2 unit = game.getUnit(i);
      if (unit.getLocation().isOnBoard() && !unit.isHosted()) {
        // INDIRECT range accepts attackers on any level; every other range needs the attacker on
        // the target's level.
        if (range == AttackRange.INDIRECT || (toLevel == game.getBoard().getLevel(unit.getLocation().getPosition(), air))) {
          // Same ownership rule as findAttackersFor: the unit is owned by our nation, or it is
          // ownerless while its host is claimed and belongs to our nation.
          if ((unit.hasOwner() && own.equals(unit.getOwner().getNation())) ||
              (!unit.hasOwner() && (unit.getLocation().getHost().getStatus().isClaimed()) && own.equals(unit.getLocation().getHost().getNation(game)))) {
            for (int j=0; j<designs.size(); j++) {
              if (((Scenario)designs.get(j)).getFilter().accepts(game, unit)) {
                attackers.add(unit);
                break;
              }
            }
          }
        }
      }
    }
    
    // sort by distance
    Collections.sort(attackers, new DistanceComparator(position));
    
    // find attacker with lowest cost
    Unit2 attacker = null;
    // Costs here are in tenths of a step. Sorting by straight distance lets near units set
    // bestCost early, so the distance check below skips any farther unit whose estimate cannot
    // beat it.
    int bestCost = Integer.MAX_VALUE;
    for (int i=0; i<attackers.size(); i++) {
      Unit2 unit = (Unit2)attackers.get(i);
      
      Position attackerPosition = unit.getLocation().getPosition();
      
      // Straight distance times 10 serves as an estimate to skip path work; distance 4 gives 40,
      // which is skipped once bestCost is 40 or less.
      int distance = attackerPosition.distanceTo(position) * 10;
      if (distance < bestCost) {
        int cost;
        
        // DIRECT_EXACT uses path costs. With three or more attackers, a cost map computed from the
        // target is read at the attacker's tile and scaled by 10; otherwise one design path cost
        // from the attacker to the target is asked for. Other ranges keep the straight estimate.
        if (range == AttackRange.DIRECT_EXACT) {
          if (attackers.size() >= 3) {
            ai.getPathing().computeCosts(position.getX(), position.getY(), air);
            
            int best = ai.getPathing().getCostAt(attackerPosition.getX(), attackerPosition.getY());
            if (best != Integer.MAX_VALUE) {
              cost = best * 10;
            }
            else {
              cost = Integer.MAX_VALUE;
            }
          }
          else {
            cost = ai.getPathing().getDesignCost((Scenario)designs.get(0), ai.getNation(), attackerPosition.getX(), attackerPosition.getY(), position.getX(), position.getY(), Integer.MAX_VALUE);
          }
        }
        else {
          cost = distance;
        }
        
        // Attackers at distances 2 and 4 under DIRECT_EXACT with two attackers: the first gets
        // path cost 60, the second's estimate of 40 is lower so its path is priced, and a cost of
        // 50 would make it the best.
        if (cost < bestCost) {
          attacker = unit;
          bestCost = cost;
        }
      }
    }
    
    if (attacker != null) {
      // The value is the winning cost on the same tenths-of-step scale.
      return new Placement(attacker, Integer.valueOf(bestCost));
    }
    else {
      return null;
    }
  }
  
  public static List findAttackersFor(PlanContext ai, List designs) {
    Game2 game = ai.getGame();
    Nation own = ai.getNation();
    
    List units = new ArrayList(32);
    
    for (int i=0; i<game.getUnitCount(); i++) {
      Unit2 unit = game.getUnit(i);
      // Unlike findBestAttack there is no board, hosting or level check here; any unit under the
      // ownership rule that some design's filter accepts is returned.
      if ((unit.hasOwner() && own.equals(unit.getOwner().getNation())) ||
          (!unit.hasOwner() && (unit.getLocation().getHost().getStatus().isClaimed() && own.equals(unit.getLocation().getHost().getNation(game))))) {
        boolean found = false;
        for (int j=0; j<designs.size(); j++) {
          if (((Scenario)designs.get(j)).getFilter().accepts(game, unit)) {
            found = true;
            break;
          }
        }
        
        if (found) {
          units.add(unit);
        }
      }
    }
    
    return units;
  }

  public static Position findAdjacentTileTowards(Game2 game, PathFinder pathFinder, Unit2 unit, Position target) {
    Board board = game.getBoard();
    
    Position neighbor = null;
    
    // Returns the first neighbor of target, in HexDirection order, whose level read with flag true
    // equals the unit's level, or null if none matches.
    int level = board.getUnitLevel(unit);
    for (int i=0; i<HexDirection.getValues().length; i++) {
      HexDirection direction = HexDirection.getValues()[i];
      if (board.hasNeighbor(target, direction)) {
        Position candidate = board.neighborAt(target, direction).toPosition();
        if (board.getLevel(candidate, true) == level) {
          return candidate;
        }
      }
    }

    return neighbor;
  }
  
  public static Position findFarthestTile(Game2 game, PathFinder pathFinder, Unit2 unit, int level) {
    Board board = game.getBoard();
    
    // collect the unit's reachable tiles
    List tiles = new ArrayList(64);
    // Reachable tiles come from the unit's own movement, using the given path finder.
    unit.getMovement().collectTiles(tiles, pathFinder, game, HighlightType.NORMAL_TILE);
    
    // find tile matching criteria and largest distance
    Position point = null;
    Position unitPoint = unit.getLocation().getPosition();
    int maxDistance = Integer.MIN_VALUE;
    for (int i=0; i<tiles.size(); i++) {
      Position tile = (Position)tiles.get(i);
      // Candidates are interior tiles on the given level other than the unit's own tile; strict >
      // keeps the first tile when distances tie, and null is returned when none qualifies.
      if (board.getTile(tile).getTerrain().isInterior() && (board.getLevel(tile, true) == level) && !tile.isAt(unitPoint)) {
        int distance = tile.distanceTo(unitPoint);
        if (distance > maxDistance) {
          point = tile;
          maxDistance = distance;
        }
      }
    }
    
    return point;
  }

  public static Placement assignAttackers(PlanContext ai, Unit2 target, List orderedAttackers, Set reserved) {
    
    Board board = ai.getGame().getBoard();
    AiAction action = ai.getAction();
    
    Placement assign = null;
    
    List units = null;

    // Nothing is assigned when the target's cargo is already full; otherwise up to capacity minus
    // load attackers are picked, so capacity 3 with 1 loaded allows 2.
    int count = target.getCargo().getLoadCount();
    int maxCount = target.getCargo().getHold().getCapacity();
    if (count < maxCount) {
      // create list of attackers and routes
      PlacementList routes = new PlacementList(orderedAttackers.size());
      for (int i=0; i<orderedAttackers.size(); i++) {
        Unit2 attacker = (Unit2)orderedAttackers.get(i);
        
        // The target is the unit being routed and the attacker's tile is the point approached;
        // each successful call also reserves a tile, even for attackers that end up unused.
        Placement point = scoreApproach(ai, target, attacker.getLocation().getPosition(), reserved, true);
        
        if ((point != null) && (point.getItem() != null)) {
          // Each route pairs the stop tile with a placement of the attacker and its approach
          // score.
          routes.add(new Placement(point.getItem(), new Placement(attacker, Integer.valueOf(((Integer)point.getValue()).intValue()))));
        }
      }
      
      // find best route option
      if (routes.size() != 0) {
        // byRouteValue decides which route comes first, and so which attacker leads.
        Collections.sort(routes, byRouteValue);
        
        // add attackers
        Placement best = (Placement)routes.get(0);
        // The result pairs the first route's tile with the list of assigned attackers, starting
        // with that route's attacker.
        assign = new Placement(best.getItem(), units = new ArrayList(maxCount-count));
        
        count++;
        units.add(((Placement)best.getValue()).getItem());
        
        if (routes.size() >= 2) {
          // Further attackers join in sorted order until the hold is full, but only when they
          // stand on the lead attacker's level and their score is within the action's support
          // limit.
          int level = board.getUnitLevel((Unit2)((Placement)best.getValue()).getItem());

          for (int i=1; (count < maxCount) && (i<routes.size()); i++) {
            Unit2 currentAttacker = (Unit2)((Placement)((Placement)routes.get(i)).getValue()).getItem();

            if (board.getLevel(currentAttacker.getLocation().getPosition(), true) == level) {
              if (((Integer)((Placement)((Placement)routes.get(i)).getValue()).getValue()).intValue() <= action.getSupportLimit()) {
                units.add(currentAttacker);
                count++;
              }
            }
          }
        }
      }
    }
      
    return assign;
  }
  
  public static Placement planIntercept(PlanContext ai, Unit2 attacker, Position point, Set reserved) {
    // Intercept and retreat differ only in the nearer flag: only with true must the unit be able
    // to enter the chosen tile.
    return scoreApproach(ai, attacker, point, reserved, true);
  }
                                                             
  public static Placement planRetreat(PlanContext ai, Unit2 runner, Position point, Set reserved) {
    return scoreApproach(ai, runner, point, reserved, false);
  }
  
  /** Finds the stop tiles around the origin, each paired with its path cost in steps, sorted by cost. */
  public static PlacementList findRoutesFrom(PlanContext ai, Position origin) {
    return findRoutesWithin(ai, origin, -1);
  }
  
  /** Like findRoutesFrom, but the search stops at the first route that does not end on the given level (-1 for no level limit). */
  public static PlacementList findRoutesWithin(PlanContext ai, Position origin, int level) {
    return searchRoutes(ai, origin, level, false);
  }
  
  /**
   * Checks whether a route from the origin exists for the given level.
   */
  public static boolean hasRoute(PlanContext ai, Position origin, int level) {
    // With abort set, searchRoutes returns the NO_ROUTE marker as soon as any matching stop is
    // found and null otherwise, so identity with the marker means a route exists.
    return NO_ROUTE == searchRoutes(ai, origin, level, true);
  }
  
  private static PlacementList searchRoutes(PlanContext ai, Position origin, int level, boolean abort) {
    
    Game2 game = ai.getGame();
    Board board = game.getBoard();
    
    // Costs are priced with the first enabled design that allows air and is not a transport.
    List lands = BrainUtility.filterDesigns(game, null, null, Boolean.TRUE, null, Boolean.FALSE);
    Scenario design = (Scenario)lands.get(0);
    
    // The is the collection of our results
    PlacementList reachable = abort ? null : new PlacementList(HexDirection.getValues().length);

    // Loop through all hex directions
    int originLevel = board.getLevel(origin, true);
    // For each direction, walk from the origin while the current tile is interior; fromLevel
    // tracks the level of the last interior tile reached, and point ends on the first non-interior
    // tile, or null at the board edge.
    for (int i=0; i<HexDirection.getValues().length; i++) {
      // find furthest tile into direction
      Position point = origin;
      int fromLevel = originLevel;
      HexDirection direction = HexDirection.getValues()[i];
      while ((point != null) && board.getTile(point).getTerrain().isInterior()) {
        if (board.hasNeighbor(point, direction)) {
          point = board.neighborAt(point, direction).toPosition();
          if (board.getTile(point).getTerrain().isInterior()) {
            fromLevel = board.getLevel(point, true);
          }
        }
        else {
          point = null; // stop
        }
      }
      
      // continue if in principle there is a stop-able position
      if (point != null) {
        // tile taken by a unit: look for an eligible neighbor instead
        Unit2 unit = board.getTile(point).getUnit(GroundLevel.BASE);
        // If that tile holds a deployed BASE unit, the first eligible neighbor replaces it; when
        // there is none, the occupied tile is kept.
        if ((unit != null) && unit.isDeployed()) {
          stopLoop: for (int j = 0; j<HexDirection.getValues().length; j++) {
            if (board.hasNeighbor(point, HexDirection.getValues()[j])) {
              Position pointNeighbor = board.neighborAt(point, HexDirection.getValues()[j]).toPosition();
              if (isEligibleStop(board, pointNeighbor, originLevel)) {
                point = pointNeighbor;
                break stopLoop;
              }
            }
          }
        }
        
        // only routes on the origin's level
        if ((point != null) && (originLevel == fromLevel)) {
          // A route is kept only when the last interior tile is on the origin's level. Level -1
          // accepts any stop; otherwise a stop on another level ends the whole direction loop, so
          // later directions are not tried.
          if (level < 0 || level == board.getLevel(point, false)) {
            if (abort) {
              // a route exists
              return NO_ROUTE;
            }
            else {
              // The cost runs from the stop back to the origin and is stored in steps.
              int cost = ai.getPathing().getDesignCost(design, ai.getNation(), point.getX(), point.getY(), origin.getX(), origin.getY(), Integer.MAX_VALUE);
              reachable.add(new Placement(point, Integer.valueOf(cost / 10)));
            }
          }
          else {
            break;
          }
        }
      }
    }
    
    // Reaching here with abort set means nothing matched, so null signals that no route exists.
    if (abort) {
      // no route found
      return null;
    }

    // sort by cost
    Collections.sort(reachable, byPathCost);
    
    return reachable;
  }

  /**
   * A stop is eligible when it exists, holds no deployed BASE unit, is not interior itself, and
   * borders at least one interior tile on the given level.
   */
  private static boolean isEligibleStop(Board board, Position stop, int level) {
    if (stop == null) {
      return false;
    }

    Unit2 stopUnit = board.getTile(stop).getUnit(GroundLevel.BASE);
    if ((stopUnit != null) && stopUnit.isDeployed()) {
      return false;
    }
    else if (board.getTile(stop).getTerrain().isInterior()) {
      return false;
    }
    else {
      for (int i = 0; i<HexDirection.getValues().length; i++) {
        if (board.hasNeighbor(stop, HexDirection.getValues()[i])) {
          Position neighbor = board.neighborAt(stop, HexDirection.getValues()[i]).toPosition();
          if (board.getTile(neighbor).getTerrain().isInterior()) {
            if (board.getLevel(neighbor, true) == level) {
              return true;
            }    
          }
        }
      }
      
      return false;
    }
  }

  private static Placement scoreApproach(PlanContext ai, Unit2 unit, Position target, Set reserved, boolean nearer) {
    
    Board board = ai.getGame().getBoard();
    AiAction action = ai.getAction();

    Position unitPoint = unit.getLocation().getPosition();
    // The unit's level, read with flag false, limits which routes around the target are
    // considered.
    int level = board.getLevel(unitPoint, false);
    
    PlacementList points = findRoutesWithin(ai, target, level);
    
    // get best ranked approach point
    Position point = null;
    int bestScore = Integer.MAX_VALUE;
    for (int i=0; i<points.size(); i++) {
      Position positionDistance = (Position)((Placement)points.get(i)).getItem();
      int distance = ai.getPathing().getUnitCost(unit, unitPoint.getX(), unitPoint.getY(), positionDistance.getX(), positionDistance.getY(), Integer.MAX_VALUE) / 10;
      // Lower scores win: distance weight 2, route weight 1, a unit path cost of 30 (3 steps) and
      // a route cost of 4 give 2*3+1*4 = 10.
      int score = action.getDistanceWeight() * distance + action.getRouteWeight() * ((Integer)((Placement)points.get(i)).getValue()).intValue();
      
      if (score < bestScore) {
        point = positionDistance;
        bestScore = score;
      }
    }

    // pick a free tile near the approach point
    Position freePoint = findUnoccupiedTile(ai, unit, point, reserved, level, board.getLevel(target, true), nearer);
    
    // With no routes the score stays Integer.MAX_VALUE and the tile is null, which assignAttackers
    // checks for.
    return new Placement(freePoint, Integer.valueOf(bestScore));
  }
    
  private static Position findUnoccupiedTile(PlanContext ai, Unit2 unit, Position point, Set reserved, int level, int fromLevel, boolean nearer) {
    Game2 game = ai.getGame();
    Board board = game.getBoard();
    
    Position stopTile;
    
    // A null approach point gives null, and an unreserved point is taken as it is.
    if (point == null) {
      stopTile = null;
    }
    else if (!reserved.contains(point)) {
      // tile not reserved yet
      stopTile = point;
    }
    else {
      // depth-first search for an unreserved tile on the given level next to a tile on 'fromLevel'
      stopTile = null;
      // A stack-based depth-first search from the point; only stoppable tiles on level that border
      // an interior tile on fromLevel are accepted or expanded, so the search stays along that
      // edge.
      ObjectList list = new ObjectList(32);
      Set visited = new HashSet(32);
      
      list.add(point);
      while ((stopTile == null) && (list.size() > 0)) {
        Position current = (Position)list.get(list.size()-1);
        list.removeAt(list.size()-1);
        visited.add(current);
        
        if (board.getTile(current).getTerrain().isStoppable() && (board.getLevel(current, false) == level)) {
          boolean free = false;
          for (int i=0; i< HexDirection.getValues().length; i++) {
            HexDirection direction = HexDirection.getValues()[i];
            if (board.hasNeighbor(current, direction)) {
              Position neighbor = board.neighborAt(current, direction).toPosition();
              if (board.getTile(neighbor).getTerrain().isInterior() && (board.getLevel(neighbor, true) == fromLevel)) {
                free = true;
                break;
              }
            }
          }
          
          if (free) {
            // With nearer set, the unit must also be able to enter the tile.
            if (!reserved.contains(current) && (!nearer || unit.getLocation().canEnter(game, current))) {
              stopTile = current;
              break;
            }
            
            // search neighboring tiles
            for (int i=0; i< HexDirection.getValues().length; i++) {
              HexDirection direction = HexDirection.getValues()[i];
              if (board.hasNeighbor(current, direction)) {
                Position neighbor = board.neighborAt(current, direction).toPosition();
                if (!visited.contains(neighbor)) {
                  list.add(neighbor);
                }
              }
            }
          }
        }
      }
    }
    
    if (stopTile != null) {
      // Recording the chosen tile in the caller's set keeps later calls that share the set from
      // picking the same tile.
      reserved.add(stopTile);
    }
    
    return stopTile;
  }

  /**
   * Orders the placements in findReachableUnits.
   */
  private static final Comparator byValue = new ValueComparator();
  
  /**
   * Orders the routes found by searchRoutes.
   */
  private static final Comparator byPathCost = new PathCostComparator();
  
  /**
   * Orders the routes in assignAttackers, where the first one leads.
   */
  private static final Comparator byRouteValue = new RouteValueComparator();
  
  /** Marker returned by searchRoutes when a route was found while aborting early. */
  private static final PlacementList NO_ROUTE = new PlacementList(1);
  
}
