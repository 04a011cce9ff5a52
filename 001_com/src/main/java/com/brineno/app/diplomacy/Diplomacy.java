/*
 * Records one player's stance, attacker flag and bonus towards each other player in three maps
 * keyed by player. The lookup methods keep the three maps in step by inserting defaults (NEUTRAL,
 * false, 0) into all of them when an entry is missing. The first PROTECTOR found in the relations
 * map is cached, and setRelation and clearRelation mark that cache stale so that getProtector
 * rescans. DiplomacyCodec saves and restores the maps.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Holds the diplomatic relations towards the other players.
 *
 */
public final class Diplomacy {
  public final static ObjectSerializer codec = new DiplomacyCodec();

  private Player player;
  OrderedMap relations;
  OrderedMap attackFlags;
  OrderedMap bonuses;
  // cached protector
  private Player protector = null;
  private boolean stale = true;

  Diplomacy() {}

  static Diplomacy create(Player player) {
    // create instance
    Diplomacy diplomacy = new Diplomacy();
    diplomacy.player = player;
    diplomacy.relations = new OrderedMap(256);
    diplomacy.attackFlags = new OrderedMap(256);
    diplomacy.bonuses = new OrderedMap(256);
    return diplomacy;
  }

  /**
   * DiplomacyCodec.readDiplomacy does not set the owning player, so this attaches it;
   * countAttackers and describeRelation compare against it.
   */
  void setPlayer(Player player) {
    this.player = player;
  }

  public int countRelations(Stance relation) {
    int count = 0;
    for (int i = 0; i < relations.size(); i++) {
      Player actor = (Player)relations.keyAt(i);
      if (relations.get(actor) == relation) {
        count++;
      }
    }
    return count;
  }

  public int countThreats(Player player) {
    int count = 0;
    for (int i = 0; i < relations.size(); i++) {
      Player actor = (Player)relations.keyAt(i);
      // Counts wars this side wages against players other than the given one, where the given
      // player is allied with them or stands as their protector or protectorate.
      if (!player.equals(actor) && relations.get(actor) == Stance.AT_WAR) {
        Stance r2 = player.militaryState.getRelation(actor);
        if (r2 == Stance.ALLIANCE || r2 == Stance.PROTECTOR || r2 == Stance.PROTECTORATE) {
          count++;
        }
      }
    }
    return count;
  }

  public int countAttackers() {
    int count = 0;
    for (int i = 0; i < relations.size(); i++) {
      Player actor = (Player)relations.keyAt(i);
      if (!actor.equals(this.player) && this.getRelation(actor) == Stance.AT_WAR && isAttacker(actor)) {
        count++;
      }
    }
    return count;
  }

  public String describeRelation(Player player) {
    Stance relation = getRelation(player);
    switch (relation) {
      case AT_WAR:
        // Returns Attacker when this side holds the attack flag and Defender when the other side
        // holds it against this player; if neither flag is set, control falls through to the plain
        // stance name.
        if (isAttacker(player)) {
          return Messages.translate("Attacker[i18n]: Attacker");
        } else if (player.militaryState.isAttacker(this.player)) {
          return Messages.translate("Defender[i18n]: Defender");
        }
      case NEUTRAL:
      case ALLIANCE:
      case PROTECTOR:
      case PROTECTORATE:
      case AT_PEACE:
      case CEASE_FIRE:
        return relation.toString();
      default:
        throw new RuntimeBootException("Relation not implemented: " + relation);
    }
  }

  public Stance getRelation(Player player) {
    if (player == null) {
      throw new RuntimeBootException("No actor specified.");
    }

    Stance relation = (Stance)this.relations.get(player);
    if (relation == null) {
      relation = Stance.NEUTRAL;
      this.relations.put(player, relation);
      this.attackFlags.put(player, false);
      // Keeps any bonus already stored, so a bonus set before the first relation lookup survives.
      this.bonuses.put(player, this.bonuses.get(player, 0));
    }

    return relation;
  }

  public boolean isAttacker(Player player) {
    if (player == null) {
      throw new RuntimeBootException("No actor specified.");
    }

    return (Boolean)this.attackFlags.get(player, false);
  }

  public int getBonus(Player player) {
    // Returns the bonus for the player
    if (player == null) {
      throw new RuntimeBootException("No actor specified.");
    }

    Integer bonus = (Integer)this.bonuses.get(player);
    if (bonus == null) {
      bonus = 0;
      // Same defaulting as getRelation, keeping any relation and flag that already exist.
      this.relations.put(player, this.relations.get(player, Stance.NEUTRAL));
      this.attackFlags.put(player, this.attackFlags.get(player, false));
      this.bonuses.put(player, bonus);
    }

    return bonus;
  }

  public boolean hasProtector() {
    return this.getProtector() != null;
  }

  public Player getProtector() {
    if (this.stale) {
      this.protector = null;
      // Takes the first PROTECTOR in the map's index order; the result, null included, stays
      // cached until setRelation or clearRelation runs.
      for (int i = 0; i < this.relations.size(); i++) {
        Stance r = (Stance)this.relations.valueAt(i);
        if (r == Stance.PROTECTOR) {
          this.protector = (Player)this.relations.keyAt(i);
          break;
        }
      }
      this.stale = false;
    }

    return this.protector;
  }

  public boolean canProtect(World world, Player player) {
    if (world.getSettings().isDiplomacyEnabled()) {
      // True only when diplomacy is enabled and both players report the same protector.
      return this.hasProtector() && player.militaryState.hasProtector() && this.getProtector().equals(player.militaryState.getProtector());
    }

    return false;
  }

  public void setRelation(Player player, Stance relation, boolean attacker) {
    this.relations.put(player, relation);
    this.attackFlags.put(player, attacker);
    this.stale = true;
  }

  /**
   * Writes only the bonuses map and leaves the protector cache as it is, since bonuses do not
   * affect it.
   */
  public void setBonus(Player player, int bonus) {
    this.bonuses.put(player, bonus);
  }

  public void clearRelation(Player player) {
    this.relations.remove(player);
    this.attackFlags.remove(player);
    this.bonuses.remove(player);
    this.stale = true;
  }
}
