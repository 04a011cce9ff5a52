package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.messages.Message;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.CivComponent;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

/** Event that moves a piece along a path and resolves the battle on the tile it reaches (if any). */
public final class MoveEvent extends Message {

  /** Default serializer. */
  public static final AbstractSerializer CREATOR = new AttackOrderSerializer();

  /** The unit Snapshot Id that is initiating movement. */
  ByteValue /*~null*/ sourceId;

  /** The path tiles the moving piece will travel on. */
  ByteValue[] pathIds;

  /** Key of the new piece created when only part of the source piece moves. */
  ByteValue /*~null*/ targetId;

  /** Number of units that move. */
  int stepCount;

  boolean attacking;

  /** The tile where the battle takes place, or null if there is no battle. */
  ByteValue landTileId;

  /** Pieces on the first side of the battle. */
  ByteValue[] defenderIds;

  /** Unit counts the pieces on the first side keep after the battle. */
  int[] defenderDamage;

  /** Pieces on the other side of the battle. */
  ByteValue[] attackerIds;

  /** Unit counts the pieces on the other side keep after the battle. */
  int[] attackerDamage;

  MoveEvent() {
  }

  /** Looks through all tiles and returns the battle event for the first tile where pieces of
   * opposing owners meet, or null if there is none. */
  public static MoveEvent findMovement(final World world, final Searcher searchEngine /*!null*/) {
    // For each tile, the land owner's view is tried first and then each piece owner's view. The
    // first battle found wins, so tile order decides which battle is reported.
    final MapState tiles = world.getTiles();
    for (int i=0; i<tiles.getItemCount(); i++) {
      Province tile = tiles.getItem(i);
      if (tile.isLand()) {
        MoveEvent message = buildPaths(null, world, searchEngine, tile, tile.getOwner());
        if (message != null) return message;
      }
      for (int p=0; p<tile.getPieceCount(); p++) {
        MoveEvent message = buildPaths(null, world, searchEngine, tile, tile.getPiece(p).ownership.getOwner());
        if (message != null) return message;
      }
    }

    // Still here?  No attack orders generated.
    return null;
  }

  /** Creates the movement event for the player's piece on the given tile, or null if the move is not allowed. */
  public static MoveEvent createMovement(final Player player, final World world,
                                         final Searcher searchEngine /*!null*/,
                                         final Province location,
                                         final Player location_player /*~null*/,
                                         final Province[] path, final ByteValue component,
                                         int stepCount, final boolean attacking) {

    // Find the piece that may move ...
    Snapshot subject = findUnitOnTile(location, location_player);
    if (subject == null) return null;

    // Validate the step count ...
    {
      // The step count has to lie in 0..5000000, and the piece has to hold cities.
      if (stepCount < 0 || stepCount > 5000000) return null;
      if (!subject.hasBattle) return null;
    }

    // The key for a possible split-off piece must not be in use yet. An existing snapshot under
    // that key is logged and the move is refused.
    Snapshot component_snapshot = world.getPieceListByKey(component);
    if (component_snapshot != null) {
      Log.warn("Transportation Bug for \"" + player + "\"?", new RuntimeBootException("Event/Piece ID already exists: " + component + " (Schema=" + component_snapshot.getData() + ", CompOwn=" + (component_snapshot.hasOwnership ? ("Y;" + component_snapshot.ownership.getOwner()) : "N") + ")"));
      return null;
    }

    // Only the subject's own unit may generate a movement event!
    if (!player.equals(location_player)) return null;

    // Findings validate that owner is this player (just sanity check) ...
    if (!subject.ownership.getOwner().equals(player))
      return null;

    // The owner has to be able to pay the upkeep ...
    if (world.getSettings().isActionPointsEnabled() &&
            subject.hasOwnership && subject.ownership.hasOwner()) {
      // The owner's gold has to cover the piece's cost before the move. applyMovement later
      // deducts that same cost.
      if (subject.ownership.getOwner().getGold() < subject.movement.getMoveCost(world)) {
        return null;
      }
    }

    // A piece that cannot split has to move with all its units ...
    if (!subject.map.canMove(world) && stepCount < subject.troops.getValue()) {
      return null;
    }

    // A leader that is not attacking cannot move away its last unit ...
    if (!attacking && subject.hasOwnership && subject.ownership.isCommando() && subject.troops.getValue() <= 1) {
      return null;
    }

    // Every tile but the last has to be enterable ...
    {
      // Only the tiles before the last are checked with canEnter; the last tile is not checked
      // here.
      for (int i=0; i<path.length-1; i++) {
        if (!subject.map.canPlaceOn(world, path[i])) {
          return null;
        }
      }
    }

    // Collect the tiles the piece can reach.
    ObjectList pathSearch = new ObjectList(50);
    subject.reachability.reach(pathSearch, searchEngine, world);

    ObjectList suggestedPath = new ObjectList(path.length);
    // With water travel, the path is cut at the first tile outside the reachable set, or just
    // after the first later tile holding one of the piece's cities. Without it, the whole path is
    // kept only if its last tile is reachable; otherwise the path is emptied.
    if (world.getSettings().allowsWaterTravel()) {
      // Keep the reachable prefix of the path ...
      for (int i=0; i<path.length; i++) {
        Province location2 = path[i];
        if (pathSearch.contains(location2)) {
          suggestedPath.add(location2);
          // Stop at the first tile (after the start) that contains one of the piece's cities ...
          if (i >= 1 && subject.troops.hasEffectOn(location2)) {
            break;
          }
        } else {
          break;
        }
      }
    } else {
      // Just check last tile as reachable!
      if (path.length > 0 && pathSearch.contains(path[path.length-1])) {
        for (int i=0; i<path.length; i++) {
          Province location2 = path[i];
          suggestedPath.add(location2);
        }
      }
    }

    // Make sure we have at least one path found ...
    if (path.length > 0 && suggestedPath.size() == 0) {
      if (DebugFlags.isDebug()) Log.debug("Event/Movement Error: No path for movement/attack for " + player + " and tiles \"" + path[0].getKey().getValue() + "\" --> \"" + path[path.length-1].getKey().getValue() + " (travelAqua=" + world.getSettings().allowsWaterTravel() + ").");
      return null;
    }

    Province[] suggestedMoves = (Province[])suggestedPath.toArray(Province.class);

    int actualStepCount;
    // A leader that is not attacking always keeps one unit behind ...
    if (!attacking && subject.hasOwnership && subject.ownership.isCommando() && stepCount >= subject.troops.getValue()) {
      // A non-attacking leader that would move all its units keeps one behind. For example, 5
      // units with stepCount 5 (or more) moves 4.
      actualStepCount = subject.troops.getValue()-1;
    } else {
      actualStepCount = stepCount;
    }

    MoveEvent event = new MoveEvent();
    event.sourceId  = subject.getKey();
    event.pathIds   = new ByteValue[suggestedMoves.length];
    for (int i=0; i<suggestedMoves.length; i++) {
      event.pathIds[i] = suggestedMoves[i].getKey();
    }
    event.targetId  = component;
    event.stepCount = actualStepCount;
    event.attacking = attacking;

    // Add the battle on the last tile of the path (or the current tile without path) ...
    return buildPaths(event, world, searchEngine,
            (suggestedMoves.length > 0) ? suggestedMoves[suggestedMoves.length-1] : subject.map.getLocation(), subject.ownership.getOwner());
  }

  /** Computes the battle on the given tile. Fills the given event (or a new one if null) with the
   * battle data; returns null if there is neither an event nor a battle. */
  private static MoveEvent buildPaths(MoveEvent event /*~null: will replace in-place if not null*/,
                                    final World world, final Searcher searchEngine /*!null*/,
                                    final Province location,
                                    final Player subject_player) {

    // Make sure there are enemies on the tile ...
    {
      ObjectList attackers = null;
      for (int i = 0; i < location.getPieceCount(); i++) {
        Snapshot subject = location.getPiece(i);
        if (!subject.hasBattle) continue;
        // For a player, enemies are unowned pieces and pieces of owners that player is at war
        // with. For a null player, enemies are any owned pieces. Pieces without cities never take
        // part.
        if ((subject_player != null &&
                (subject.ownership.getOwner() == null
                        || subject_player.militaryState.getRelation(subject.ownership.getOwner()) == Stance.AT_WAR)) ||
                (subject_player == null && subject.ownership.getOwner() != null)
                )
        {
          if (attackers == null) {
            // Capacity is sized to the pieces still left to scan from index i onward.
            attackers = new ObjectList(location.getPieceCount()-i);
          }
          attackers.add(subject.getKey());
        }
      }
      // No enemies means no battle. An existing event is returned with every battle field cleared,
      // so hasLandTile() reports false.
      if (attackers == null) {
        // No battle ...
        if (event == null) {
          return null;
        } else {
          event.landTileId   = null;
          event.defenderIds  = null;
          event.defenderDamage  = null;
          event.attackerIds = null;
          event.attackerDamage  = null;
          return event;
        }
      }

      ByteValue[] defenderKeys, attackerKeys;
      ByteValue actualPathEnd = null;
      ByteValue sourceKey = null;
      // With an event, the moving piece becomes the sole first side and the enemies found here
      // become the other side. Without an event, the roles are swapped: the enemies found become
      // the first side and subject_player's own pieces become the other side.
      if (event != null) {
        // The moving piece (or the new piece split off from it) ...
        defenderKeys = new ByteValue[1];
        Snapshot defPiece = world.getPieceListByKey(event.sourceId);
        // Moving fewer units than the piece holds means a split, so the battle lists targetId, the
        // key of the new piece, instead of the source. actualPathEnd marks that key so later loops
        // know to substitute the source snapshot.
        if (event.stepCount < defPiece.troops.getValue()) {
          defenderKeys[0] = event.targetId;
          actualPathEnd   = defenderKeys[0];
          sourceKey       = defPiece.getKey();
        } else {
          defenderKeys[0] = defPiece.getKey();
        }
        attackerKeys = (ByteValue[])attackers.toArray(ByteValue.class);
      } else {
        // The pieces of the subject player ...
        ObjectList pieces = new ObjectList(location.getPieceCount());
        for (int i = 0; i < location.getPieceCount(); i++) {
          Snapshot snapshot = location.getPiece(i);
          if (snapshot.hasBattle) {
            if ((subject_player != null && subject_player.equals(snapshot.ownership.getOwner()))
                    || (subject_player == null && snapshot.ownership.getOwner() == null)) {
              pieces.add(snapshot.getKey());
            }
          }
        }

        defenderKeys = (ByteValue[])attackers.toArray(ByteValue.class);
        attackerKeys = (ByteValue[])pieces.toArray(ByteValue.class);
      }
      int[] defenderValues = new int[defenderKeys.length];
      int[] attackerValues = new int[attackerKeys.length];

      boolean defenderLeader = false;
      boolean attackerLeader = false;
      boolean defenderPlayer = false;
      boolean attackerPlayer = false;
      boolean defenderWater  = false;
      boolean attackerWater  = false;

      int defenderNumber = 0;
      int attackerNumber = 0;

      for (int i=0; i<defenderKeys.length; i++) {
        // The split-off piece does not exist yet: use the source piece and the moving units ...
        if (defenderKeys[i].equals(actualPathEnd)) {
          if (event.attacking && world.getPieceListByKey(sourceKey).ownership.isCommando()) defenderLeader = true;
          if (world.getPieceListByKey(sourceKey).ownership.isOwnedBy(location.getOwner())) defenderPlayer = true;
          if (world.getPieceListByKey(sourceKey).map.getLocation().getTerrain().isWater()) defenderWater = true;
          defenderNumber += event.stepCount;
        } else {
          if (world.getPieceListByKey(defenderKeys[i]).ownership.isCommando()) defenderLeader = true;
          if (world.getPieceListByKey(defenderKeys[i]).ownership.isOwnedBy(location.getOwner())) defenderPlayer = true;
          if (world.getPieceListByKey(defenderKeys[i]).map.getLocation().getTerrain().isWater()) defenderWater = true;
          defenderNumber += world.getPieceListByKey(defenderKeys[i]).troops.getValue();
        }
      }
      for (int i=0; i<attackerKeys.length; i++) {
        if (world.getPieceListByKey(attackerKeys[i]).ownership.isCommando()) attackerLeader = true;
        if (world.getPieceListByKey(attackerKeys[i]).ownership.isOwnedBy(location.getOwner())) attackerPlayer = true;
        if (world.getPieceListByKey(attackerKeys[i]).map.getLocation().getTerrain().isWater()) attackerWater = true;
        attackerNumber += world.getPieceListByKey(attackerKeys[i]).troops.getValue();
      }

      // Water on both sides cancels out ...
      if (defenderWater && attackerWater) {
        defenderWater = false;
        attackerWater = false;
      }

      int defenderValue = CivComponent.adjustValue(true, location, defenderNumber, defenderLeader, defenderPlayer, defenderWater);
      int attackerValue = CivComponent.adjustValue(false, location, attackerNumber, attackerLeader, attackerPlayer, attackerWater);

      // Equal battle values leave every piece on both sides with zero units.
      if (defenderValue == attackerValue) {
        // Note: Equality = ALL losses!
        for (int i=0; i<defenderValues.length; i++) {
          defenderValues[i] = 0;
        }
        for (int i=0; i<attackerValues.length; i++) {
          attackerValues[i] = 0;
        }

      } else {

        int dominantValue;
        ByteValue[] dominantKeys;
        int[] dominantValues;

        int defendingValue;
        ByteValue[] defendingKeys;
        int[] defendingValues;

        if (defenderValue > attackerValue) {
          dominantValue  = defenderValue;
          dominantKeys   = defenderKeys;
          dominantValues = defenderValues;

          defendingValue = attackerValue;
          defendingKeys  = attackerKeys;
          defendingValues = attackerValues;

        } else {
          dominantValue = attackerValue;
          dominantKeys  = attackerKeys;
          dominantValues = attackerValues;

          defendingValue = defenderValue;
          defendingKeys  = defenderKeys;
          defendingValues  = defenderValues;
        }

        // The winners keep their units in proportion to the difference of the values ...
        for (int i=0; i<dominantKeys.length; i++) {
          if (dominantKeys[i].equals(actualPathEnd)) {
            // The winners keep units in proportion to the margin of the battle values. For
            // example, with 30 against 10 and 6 units, 6 * (30 - 10) / 30 = 4 units remain. The
            // long cast keeps the product from overflowing before the division, and the result is
            // rounded toward zero.
            dominantValues[i] = (int)((long)event.stepCount * (dominantValue - defendingValue) / dominantValue);
          } else {
            // The same proportion applies to an existing piece, but it uses that piece's full unit
            // count instead of the moving step count.
            dominantValues[i] = (int)((long)world.getPieceListByKey(dominantKeys[i]).troops.getValue() * (dominantValue - defendingValue) / dominantValue);
          }

          // A leader keeps at least one unit.
          if (dominantValues[i] <= 0) {
            Snapshot piece = world.getPieceListByKey(dominantKeys[i]);
            if (piece != null && piece.hasOwnership && piece.ownership.isCommando()) {
              dominantValues[i] = 1;
            }
            // The winning side keeps at least one unit.
            boolean noAttackers = true;
            for (int j=0; j<dominantValues.length; j++) {
              if (dominantValues[j] != 0) {
                noAttackers = false;
                break;
              }
            }
            if (noAttackers) {
              dominantValues[0] = 1;
            }
          }
        }

        // The losing side loses everything!
        for (int i=0; i<defendingKeys.length; i++) {
          defendingValues[i] = 0;
        }
      }

      if (event == null) {
        event = new MoveEvent();
        event.sourceId = null;
        event.pathIds   = null;
        event.stepCount = 0;
        event.attacking = false;
      }
      event.landTileId   = location.getKey();

      event.defenderIds     = defenderKeys;
      event.defenderDamage  = defenderValues;

      event.attackerIds     = attackerKeys;
      event.attackerDamage  = attackerValues;

      return event;
    }
  }

  @Override
  protected int getTypeId() {
    return 418;
  }

  /** Returns the first piece on the tile that the player may still move, or null. */
  public static Snapshot findUnitOnTile(final Province tile, final Player player) {

    Snapshot subject = null;
    {

      for (int i = 0; i < tile.getPieceCount(); i++) {
        Snapshot match = tile.getPiece(i);
        if (match.hasOwnership && match.ownership.isOwnedBy(player) &&
                match.hasBattle && !match.reachability.isSelected()) {
          subject = match;
          break;
        }
      }
    }

    return subject;
  }

  /**
   * The piece under targetId exists only after a split in applyMovement. Without it, the source
   * piece is the one that moved.
   */
  public Snapshot getActivePiece(final World world) {
    Snapshot piece = world.getPieceListByKey(this.targetId);
    if (piece != null) {
      return piece;
    }

    // Otherwise, the whole source piece moves ...
    return world.getPieceListByKey(this.sourceId);
  }

  /** The tiles of the movement path, or null if there is no movement. */
  public Province[] getPathTiles(final World world) {
    // Tile ids not found on the map leave null entries in the returned array.
    if (pathIds != null) {
      Province[] tiles = new Province[pathIds.length];
      for (int i = 0; i < pathIds.length; i++) {
        tiles[i] = world.getTiles().findItem(pathIds[i]);
      }
      return tiles;
    }

    // Default: no movement path.
    return null;
  }

  public Province getLandTile(final World world) {
    return world.getTiles().findItem(this.landTileId);
  }

  public boolean hasLandTile() {
    return (this.landTileId != null);
  }

  public int  getStepCount() {
    return stepCount;
  }

  public boolean  isAttacking() {
    return attacking;
  }

  public Snapshot getDefender(final World world, int index) {
    return world.getPieceListByKey(this.defenderIds[index]);
  }

  public int getDefenderDamage(int index) {
    return this.defenderDamage[index];
  }

  public boolean hasDefenderDamage() {
    return hasAnyDamage(this.defenderDamage);
  }

  public int getDefenderCount() {
    if (this.defenderIds != null) {
      return this.defenderIds.length;
    }

    return 0;
  }

  /**
   * This returns true if any entry is above zero; an empty array gives false.
   */
  public static boolean hasAnyDamage(final int[] damages) {
    for (int i=0; i<damages.length; i++) {
      if (damages[i] > 0) {
        return true;
      }
    }
    return false;
  }

  public Snapshot getAttacker(final World world, int index) {
    return world.getPieceListByKey(this.attackerIds[index]);
  }

  public int getAttackerDamage(int index) {
    return this.attackerDamage[index];
  }

  public static boolean hasAnyLoss(final int[] losses) {
    for (int i=0; i<losses.length; i++) {
      if (losses[i] > 0) {
        return true;
      }
    }
    return false;
  }

  public int getAttackerCount() {
    if (this.attackerIds != null) {
      return this.attackerIds.length;
    }

    return 0;
  }

  /** Counts the attacker entries that end up with zero units. */
  public int countSurvivors() {
    if (this.attackerDamage != null) {
      int count = 0;
      for (int i=0; i<this.attackerDamage.length; i++) {
        if (this.attackerDamage[i] == 0) {
          count++;
        }
      }
      
      return count;
    }

    return 0;
  }

  /** Moves the units: splits off a new piece if only part of the piece moves, pays the upkeep
   * and marks the piece as moved. */
  public static void applyMovement(final World world, Snapshot subject, final Province[] path, final ByteValue component, int stepCount, final boolean attacking) {

    // Clear the key used for a split-off piece.
    world.removeNextArmyId(component);

    if (subject != null) {
      // Only a partial move creates a new piece. From then on, subject refers to the moving part,
      // which pays the upkeep and is marked as moved.
      if (stepCount < subject.troops.getValue()) {
        // Split off a new piece with the moving units ...
        Snapshot new_piece = world.addSnapshot(component, subject.getData(), subject.map.getLocation());
        new_piece.ownership.setOwner(subject.ownership.getOwner());
        new_piece.troops.setValue(stepCount);

        subject.troops.setValue(subject.troops.getValue() - stepCount);
        new_piece.troops.setHosted(subject.troops.isHosted());
        // The leader goes along when attacking ...
        if (attacking && subject.ownership.isCommando()) {
          new_piece.ownership.setCommando(true);
          subject.ownership.setCommando(false);
        }

        subject = new_piece;
      }

      // Pay the upkeep for the move ...
      if (world.getSettings().isActionPointsEnabled() &&
              subject.hasOwnership && subject.ownership.hasOwner()) {
        subject.ownership.getOwner().setGold(
                subject.ownership.getOwner().getGold() - subject.movement.getMoveCost(world));
      }

      subject.reachability.setSelected(true);

      // Claim or release the moved units depending on the terrain along the path ...
      if (path.length > 0 && path[0].getTerrain().isWater()) {
        for (int i = 1; i < path.length; i++) {
          if (path[i].getTerrain().isWater()) {
            subject.movement.consumeFood(subject.ownership.getOwner(), stepCount);
            break;
          }
        }
      } else {
        for (int i = 1; i < path.length; i++) {
          if (path[i].getTerrain().isWater()) {
            subject.movement.supplyFood(subject.ownership.getOwner(), stepCount);
            break;
          }
        }
      }
    }
  }
  
  /** Moves the piece over each tile of the path (except the first). */
  public static void applyPathMoves(final World world, Snapshot subject, final Province[] path, boolean attack) {
    if (subject != null && path != null) {
      for (int i=1; i<path.length; i++) {
        moveAlongPath(world, subject, path[i], attack);
      }
    }
  }

  private static void moveAlongPath(final World world, Snapshot subject, final Province tile, final boolean attack) {
    // Tiles the piece already stands on, or cannot enter, are skipped without stopping the rest of
    // the path.
    if (!subject.map.getLocation().equals(tile) &&
              subject.map.canPlaceOn(world, tile)) {

      subject.map.place(world, tile);

      // When attacking, the piece may take over the land tile it enters ...
      if (attack && subject.hasOwnership && subject.ownership.hasOwner()) {
        if (subject.movement.isMoveable()) {
          if (tile.isLand()) {
            boolean hasCity = false;
            for (int p = 0; p < tile.getPieceCount(); p++) {
              if (subject.troops.isHostile(tile.getPiece(p))) {
                hasCity = true;
                break;
              }
            }

            Player subjectOwner = subject.ownership.getOwner();
            // A tile holding one of the piece's own cities is never taken over. Otherwise, capture
            // needs an unowned tile, an unowned mover, or war between the mover and the tile
            // owner.
            if (!hasCity && (tile.getOwner() == null || subjectOwner == null ||
                    subjectOwner.militaryState.getRelation(tile.getOwner()) == Stance.AT_WAR)) {
              tile.setOwner(subjectOwner);

              if (tile.hasCivPiece()) {
                Snapshot component = tile.getCivPiece();
                component.ownership.setOwner(subjectOwner); // the town goes with its province
                if (world.getSettings().getDebugMode()) {
                  component.province.setLoyalty(component.province.getLoyalty() + world.getTiles().getSettings().getProvinceOwnerChange());
                }
                component.ownership.setTurnCount(0);
                component.province.resetCooldowns();
              }
            }
          }
        }
      }

      if (attack) {
        world.updateVisibility(tile, true);
      }
    }
  }

  /** Applies the battle results to the pieces and updates the owner of the tile. */
  public static void resolveBattle(final World world, final Province location,
                                   final Snapshot[] defenders /*(!null)*/,
                                   final int[] defenderDamage, final Snapshot[] attackers /*(!null)*/, final int[] attackerDamage) {
    // If any listed piece no longer exists in the world, the whole battle is skipped and nothing
    // changes.
    for (int i=0; i<defenders.length; i++) {
      if (defenders[i] == null) {
        return;
      }
    }
    for (int i=0; i<attackers.length; i++) {
      if (attackers[i] == null) {
        return;
      }
    }

    if (location.hasCivPiece() && world.getSettings().getDebugMode()) {
      location.getCivPiece().province.setLoyalty(location.getCivPiece().province.getLoyalty() - world.getTiles().getSettings().getDecayRate());
    }

    // Only the attackers keep units ...
    boolean attackWasPointless = hasAnyLoss(attackerDamage) && !hasAnyDamage(defenderDamage);
    if (attackWasPointless) {
      for (int i=0; i<defenders.length; i++) {
        Snapshot defender = defenders[i];
        if (defender.hasOwnership && defender.ownership.hasOwner()) {
          Player defenderPlayer = defender.ownership.getOwner();
          boolean alreadyRaided = false;
          for (int j=0; j<attackers.length; j++) {
            Snapshot attacker = attackers[j];
            if (!attacker.hasOwnership || !attacker.ownership.hasOwner() || attacker.ownership.getOwner().militaryState.getRelation(defenderPlayer) == Stance.ALLIANCE) {
              alreadyRaided = true;
              break;
            }
          }
          if (alreadyRaided) {
            defenderPlayer.addBonus(world, world.getTiles().getSettings().getRecoveryRate());
          }
          defenderPlayer.incrementRaidCount();
        }
      }

      for (int i=0; i<attackers.length; i++) {
        Snapshot attacker = attackers[i];
        if (attacker.hasOwnership && attacker.ownership.hasOwner()) {
          Player attackingPlayer = attacker.ownership.getOwner();
          attackingPlayer.addBonus(world, world.getTiles().getSettings().getDamageRate());
          attackingPlayer.clearCachedIncome();
        }
      }
    }

    // Only the defenders keep units ...
    boolean defenderWasPointless = hasAnyDamage(defenderDamage) && !hasAnyLoss(attackerDamage);
    if (defenderWasPointless) {
      for (int i=0; i<attackers.length; i++) {
        Snapshot attacker = attackers[i];
        if (attacker.hasOwnership && attacker.ownership.hasOwner()) {
          Player attackingPlayer = attacker.ownership.getOwner();
          boolean alreadyRaided = false;
          for (int j=0; j<defenders.length; j++) {
            Snapshot defender = defenders[j];
            if (!defender.hasOwnership || !defender.ownership.hasOwner() || defender.ownership.getOwner().militaryState.getRelation(attackingPlayer) == Stance.ALLIANCE) {
              alreadyRaided = true;
              break;
            }
          }
          if (alreadyRaided) {
            attackingPlayer.addBonus(world, world.getTiles().getSettings().getRecoveryRate());
          }
          attackingPlayer.incrementRaidCount();
        }
      }

      for (int i=0; i<defenders.length; i++) {
        Snapshot defender = defenders[i];
        if (defender.hasOwnership && defender.ownership.hasOwner()) {
          Player defenderPlayer = defender.ownership.getOwner();
          defenderPlayer.addBonus(world, world.getTiles().getSettings().getDamageRate());
          defenderPlayer.clearCachedIncome();
        }
      }
    }

    int claimedGold = 0;
    int lostGold = 0;
    {
      // Sum up the units lost on each side and set the remaining counts ...
      for (int i=0; i<defenders.length; i++) {
        // The units lost by the defenders are summed into claimedGold and the units lost by the
        // attackers into lostGold. The remaining counts are then written back.
        claimedGold += (defenders[i].troops.getValue() - defenderDamage[i]);
        defenders[i].troops.setValue(defenderDamage[i]);
      }
      for (int i=0; i<attackers.length; i++) {
        lostGold += (attackers[i].troops.getValue() - attackerDamage[i]);
        attackers[i].troops.setValue(attackerDamage[i]);
      }

      // Each player is counted only once per side ...
      for (int i=0; i<defenders.length; i++) {
        Snapshot defender = defenders[i];
        if (defender.hasOwnership && defender.ownership.hasOwner()) {
          boolean countedEarly = false;
          Player defenderPlayer = defender.ownership.getOwner();
          for (int j=0; j<i; j++) {
            Snapshot prevDefender = defenders[j];
            if (prevDefender.hasOwnership && prevDefender.ownership.isOwnedBy(defenderPlayer)) {
              countedEarly = true;
              break;
            }
          }
          if (!countedEarly) {
            defenderPlayer.addGoldEarned(lostGold);
            defenderPlayer.addGoldSpent(claimedGold);
          }
        }
      }
      for (int i=0; i<attackers.length; i++) {
        Snapshot attacker = attackers[i];
        if (attacker.hasOwnership && attacker.ownership.hasOwner()) {
          boolean countedEarly = false;
          Player attackingPlayer = attacker.ownership.getOwner();
          for (int j=0; j<i; j++) {
            Snapshot prevAttacker = attackers[j];
            if (prevAttacker.hasOwnership && prevAttacker.ownership.isOwnedBy(attackingPlayer)) {
              countedEarly = true;
              break;
            }
          }
          if (!countedEarly) {
            attackingPlayer.addGoldEarned(claimedGold);
            attackingPlayer.addGoldSpent(lostGold);
          }
        }
      }
    }

    // A leader without units hands the leadership to another piece of the same owner ...
    for (int i=0; i<defenders.length; i++) {
      if (defenders[i].troops.getValue() == 0 && defenders[i].ownership.hasOwner() && defenders[i].ownership.isCommando()) {
        for (int j=0; j<defenders.length; j++) {
          if (defenders[j].troops.getValue() > 0 && defenders[j].ownership.isOwnedBy(defenders[i].ownership.getOwner())) {
            defenders[j].ownership.setCommando(true);
            defenders[i].ownership.setCommando(false);
            break;
          }
        }
      }
    }
    for (int i=0; i<attackers.length; i++) {
      if (attackers[i].troops.getValue() == 0 && attackers[i].ownership.hasOwner() && attackers[i].ownership.isCommando()) {
        for (int j=0; j<attackers.length; j++) {
          if (attackers[j].troops.getValue() > 0 && attackers[j].ownership.isOwnedBy(attackers[i].ownership.getOwner())) {
            attackers[j].ownership.setCommando(true);
            attackers[i].ownership.setCommando(false);
            break;
          }
        }
      }
    }

    // Remove the pieces without units ...
    for (int i=0; i<defenders.length; i++) {
      // Every piece left with zero units is destroyed after the leadership hand-over above,
      // whether or not it led.
      boolean leaderFalls = (defenders[i].troops.getValue() == 0);
      if (leaderFalls) {
        if (defenders[i].ownership.hasOwner() && defenders[i].ownership.isCommando()) {

          // A fallen leader is handed to the owner of the strongest piece on the other side ...
          if (attackWasPointless) {
            Snapshot maxAttacker = null;
            int maxValue = Integer.MIN_VALUE;
            // Starting at Integer.MIN_VALUE means the first piece is always taken. That makes
            // maxAttacker non-null whenever the other side has any piece.
            for (int j=0; j<attackers.length; j++) {
              if (attackers[j].troops.getValue() > maxValue) {
                maxAttacker = attackers[j];
                maxValue    = attackers[j].troops.getValue();
              }
            }
            Player defenderPlayer = defenders[i].ownership.getOwner();
            Player maxAttackerPlayer = maxAttacker.ownership.getOwner();
            defenderPlayer.setSuccessor(maxAttackerPlayer);
          }
        }

        world.removePiece(defenders[i]);
      }
    }
    for (int i=0; i<attackers.length; i++) {
      boolean leaderFalls = (attackers[i].troops.getValue() == 0);
      if (leaderFalls) {
        if (attackers[i].ownership.hasOwner() && attackers[i].ownership.isCommando()) {

          // A fallen leader is handed to the owner of the strongest piece on the other side ...
          if (defenderWasPointless) {
            Snapshot maxAttacker = null;
            int maxValue = Integer.MIN_VALUE;
            for (int j=0; j<defenders.length; j++) {
              if (defenders[j].troops.getValue() > maxValue) {
                maxAttacker = defenders[j];
                maxValue    = defenders[j].troops.getValue();
              }
            }
            Player attackerPlayer = attackers[i].ownership.getOwner();
            Player maxAttackerPlayer = maxAttacker.ownership.getOwner();
            attackerPlayer.setSuccessor(maxAttackerPlayer);
          }
        }

        world.removePiece(attackers[i]);
      }
    }

    // A land tile goes to the owner of the strongest remaining piece that may take it ...
    if (location.isLand() && hasAnyDamage(defenderDamage)) {
      Player defenderPlayer = null;
      boolean found = false;
      int maxValue = Integer.MIN_VALUE;
      for (int i=0; i<defenders.length; i++) {
        // Among pieces that can be taken, the one with the most units wins the tile. It qualifies
        // only if it is unowned, the tile is unowned, or the tile owner is at war with it.
        if (defenders[i] != null && defenders[i].movement.isMoveable()) {
          Player defender = defenders[i].ownership.getOwner();
          if ((defender == null || location.getOwner() == null
                  || location.getOwner().militaryState.getRelation(defender) == Stance.AT_WAR) &&
                (defenders[i].troops.getValue() > maxValue)) {
            defenderPlayer = defender;
            found = true;
            maxValue = defenders[i].troops.getValue();
          }
        }
      }

      // found is needed because an unowned winner leaves defenderPlayer null, which is still a
      // valid new owner.
      if (defenderPlayer != location.getOwner() && found) {
        location.setOwner(defenderPlayer);

        if (location.hasCivPiece()) {
          Snapshot component = location.getCivPiece();
          component.ownership.setOwner(defenderPlayer); // the town goes with its province
          if (world.getSettings().getDebugMode()) {
            component.province.setLoyalty(component.province.getLoyalty() + world.getTiles().getSettings().getProvinceOwnerChange());
          }
          component.ownership.setTurnCount(0);
          component.province.resetCooldowns();
          component.province.setOccupationTurns(2);
          component.province.setDefense(false);
        }
      }
    }

    world.updateVisibility(location, true);
  }

  @Override
  protected void onApply(final World world) {
    // onApply performs the split and upkeep payment. onNotify then moves the resulting piece,
    // which getActivePiece finds under targetId after a split.
    applyMovement(world, world.getPieceListByKey(sourceId), getPathTiles(world), targetId, getStepCount(), isAttacking());
  }

  /** Moves the piece along its path and resolves the battle, if any. */
  @Override
  protected void onNotify(final World world) {
    if (getPathTiles(world) != null) {
      // Path moves always run in attacking mode here, so tiles can be taken over on the way,
      // regardless of the event's attacking flag.
      applyPathMoves(world, getActivePiece(world), getPathTiles(world), true);
    }
    // The battle is resolved after the path moves, so pieces are looked up at their final state.
    if (landTileId != null) {
      Snapshot[] defenderPieces = new Snapshot[this.defenderIds.length];
      for (int i=0; i<this.defenderIds.length; i++) {
        defenderPieces[i] = world.getPieceListByKey(this.defenderIds[i]);
      }
      Snapshot[] attackerPieces = new Snapshot[this.attackerIds.length];
      for (int i=0; i<this.attackerIds.length; i++) {
        attackerPieces[i] = world.getPieceListByKey(this.attackerIds[i]);
      }
      MoveEvent.resolveBattle(world, world.getTiles().findItem(this.landTileId), defenderPieces, this.defenderDamage,
                                    attackerPieces, this.attackerDamage);
    }
  }
}
