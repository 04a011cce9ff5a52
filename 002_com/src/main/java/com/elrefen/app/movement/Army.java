/*
 * Holds a unit's troop count and its defending, attacking and retreating flags, and derives combat
 * numbers from these and from the armor of the unit's type. The checks canDefend, canAttack and
 * canReinforce follow one pattern. Each tests the capability, then a movement-order gate, garrison
 * and carrier restrictions and a hosted check, then either the owner's build permission or, for
 * reinforcing, a blocked path. calculateAttackValue splits a rules-defined pool of attack points
 * between two units by their modified strengths and shrinks it with distance. The level label is
 * cached against the last total troop count, and SERIALIZER persists the four state fields.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.economy.Province;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.brineno.app.data.Label;
import com.elrefen.app.model.UnitOrder;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.util.text.format.NumberFormatter;

/**
 * Army state of a unit: troops and the defending, attacking and retreating flags.
 */
public final class Army extends ArmyBase {

	/**
	 * Codec that writes and reads troops and the three flags; see ArmySerializer.
	 */
	public static final PairCodec SERIALIZER = new ArmySerializer();

	/**
	 * setTroops clamps this to 0..getMaxTroops, but create and the serializer assign it directly
	 * without clamping.
	 */
	int troops;
	boolean defending;
	boolean attacking;
	boolean retreating;

	//performance caching
	private int cachedLevel = -1330;
	/**
	 * Label computed for cachedLevel; getLevelLabel rebuilds it only when the total troop count
	 * differs from cachedLevel.
	 */
	private String levelLabel;

	/**
	 * Package-private, so instances come from create or from the serializer, which fills the
	 * fields itself.
	 */
	Army() {
	}

	public static Army create(Scenario scenario) {
		Army army = new Army();
		army.setDefending(false);
		// Starts at the rules' army size rather than getMaxTroops, and is not clamped.
		army.troops = scenario.getRules().getArmySize();
		army.defending = false;
		army.attacking = false;
		army.retreating = false;
		return army;
	}

    /**
     * Armor of the unit's type; power, range, shield, counter, restore and bonus values below are
     * all read through it.
     */
    public Armor getStats() {
        return getUnit().getType().getArmor();
    }


    // combat tests

	public boolean hasTarget(Tile tile) {
		return (findTarget(tile) != null);
	}

	/**
	 * Walks the ground levels in GroundLevel.getValues() order, swaps a stacked unit for its stack
	 * leader, and returns the first one this army can attack, or null. Empty levels give null,
	 * which canAttackTile rejects.
	 */
	public Unit2 findTarget(Tile tile) {
		for (int i=0; i<GroundLevel.getValues().length; i++) {
			Unit2 t = tile.getUnitAt(GroundLevel.getValues()[i]);
			if (t != null && t.isStacked()) {
				t = t.getStack().getLeader();
			}
			if (canAttackTile(t)) {
				return t;
			}
		}
		return null;
	}
	
	public boolean isInRange(Unit2 other, int distance) {
		if (canAttackTile(other)) {
			// A carried unit whose carrier has an order reaches only distance 0 or 1; otherwise
			// the armor's range applies.
			if (getUnit().getLocation().isCarrying() && getUnit().getLocation().getCarrier().hasOrder()) {
				return (distance <= 1);
			} else {
				return (distance <= getStats().getRange());
			}
		}
		return false;
	}

	/**
	 * Returns if this army could harm the given unit.
	 */
	public boolean canAttackTile(Unit2 unit) {
		// Needs a present target and an armed attacker that has an order. An unarmed target can
		// always be attacked. Against an armed target, the same nation never can. A nationless
		// target can be attacked unless it is garrisoned with exactly 1 troop. Otherwise the
		// attack needs war between the nations.
		if (unit != null && unit.isPresent()) {
			if (getUnit().isArmed()) {
				if (getUnit().hasOrder()) {
					if (unit.isArmed()) {
						Nation nation1 = getUnit().getCommand().getNation();
						Nation nation2 = unit.getCommand().getNation();
						if (nation1 == nation2) return false;
						if (nation2 == null) {
							if (unit.isGarrisoned() && unit.getArmy().getTroops() == 1) {
								// special case for unarmed forts!
								return false;
							}
							return true;
						}
						// A null own nation skips the relation check, so a nationless attacker may
						// attack any other nation.
						if (nation1 != null && nation1.getRelations().getRelation(nation2) != Relation.AT_WAR) {
							return false;
						}
						return true;
					} else {
						// can always attack unarmed units!
						return true;
					}
				}
			}
		}
		return false;
	}


	// basic costs

	public String getTroopsText() {
		return NumberFormatter.format(getTroops());
	}

    public String getMaxTroopsText() {
        return NumberFormatter.format(getMaxTroops());
    }

	public int getTroops() {
		return troops;
	}

	public void setTroops(int value) {
		// With a maximum of 80, a value of 95 stores 80 and a value of -5 stores 0.
		this.troops = MathUtil.clamp(value, 0, getMaxTroops());
	}

	/**
	 * Adds the troops of present stack members, and only when the stack formation is mobile.
	 */
	public int getTotalTroops() {
		int sum = getTroops();
		if (getUnit().isStacked() && getUnit().getStack().getFormation().isMobile()) {
			for (int i=0; i<getUnit().getStack().getCount(); i++) {
				Unit2 other = getUnit().getStack().getUnitAt(i);
				if (other.isPresent()) {
					sum += other.getArmy().getTroops();
				}
			}
		}
		return sum;
	}

	public String getLevelLabel() {
		int totalTroops = getTotalTroops();
		if (cachedLevel != totalTroops) {
			cachedLevel = totalTroops;
			// Total troops 457 gives "45"; 1200 gives 120, capped to "99".
			int level = totalTroops / 10;
			if (level > 99) level = 99;
			levelLabel = String.valueOf(level);
		}
		return levelLabel;
	}

	public int getLowThreshold() {
		// Integer quarter of the maximum: a maximum of 90 gives 22.
		return (getMaxTroops() * 25) / 100;
	}

	public boolean isFull() {
		return getTroops() == getMaxTroops();
	}

	/**
	 * Maximum troops is the armor's power value.
	 */
	public int getMaxTroops() {
		return getStats().getPower();
	}

	// basic war

	public boolean canDefend() {
		// Requires not already defending and a shield. If the armor's defense value is positive
		// and at most the order's movement distance, the order's progress must reach
		// getDefenseRange. Otherwise a halted order blocks. Then a fortified, entrenched or
		// besieged own garrison blocks, as does a fortified or entrenched garrisoned carrier, or a
		// hosted-restore unit that is not carried. Last, the owner must be able to build the
		// defense building if one is set. A null owner yields false.
		if (!defending && getStats().hasShield()) {
			// any blocking orders set?
			if (getStats().getDefense() > 0) {
				if (getStats().getDefense() <= getUnit().getOrder().getMovement().getDistance()) {
					if (getUnit().getOrder().getProgress() < getDefenseRange()) return false;
				} else {
					if (getUnit().getOrder().isHalted()) return false;
				}
			}

			if (getUnit().isGarrisoned()) {
				Unit2 garrison = getUnit();
				if (garrison.getGarrison().isFortified()) {
					return false;
				}
				if (garrison.getGarrison().isEntrenched()) {
					return false;
				}
				if (garrison.getGarrison().isBesieged()) {
					return false;
				}
			}

			// carrier restrictions
			if (getUnit().getLocation().isCarrying() && getUnit().getLocation().getCarrier().isGarrisoned()) {
				Unit2 garrison = getUnit().getLocation().getCarrier();
				if (garrison.getGarrison().isFortified()) {
					return false;
				}
				if (garrison.getGarrison().isEntrenched()) {
					return false;
				}
			}

			if (getStats().isRestoreHosted()) {
				if (!getUnit().getLocation().isCarrying()) {
					return false;
				}
			}

			// only possible if allowed for unit owner!
			Nation owner;
			if (getUnit().isArmed()) {
				owner = getUnit().getCommand().getNation();
			} else {
				// Unarmed units fall back to the owning nation of their region.
				owner = getUnit().getLocation().getRegion().getOwnerNation();
			}
			if (owner != null) {
				Building owned = getDefenseOwner();
				if (owned != null) {
					return owner.canBuild(owned);
				} else {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isDefending() {
		return defending;
	}

	/**
	 * Starts or stops defending.
	 */
	public void setDefending(boolean value) {
		// Enabling throws when the armor has no shield; disabling always succeeds; an unchanged
		// value does nothing.
		if (this.defending != value) {
			if (value) {
				if (!getStats().hasShield()) {
					throw new RuntimeException("Setting defense is not possible for "+getUnit().getType()+".");
				}
				this.defending = true;
			} else {
				this.defending = false;
			}
		}
	}

	/**
	 * Returns the defense bonus, or 0 when not defending.
	 */
	public int getDefenseStrength() {
		if (defending) {
			return getStats().getShield();
		} else {
			return 0;
		}
	}

	/**
	 * Only charges shield costs through the armor; the defending flag is not changed here.
	 */
	public void addDefenseNation(Nation nation) {
		getStats().applyShieldCosts(nation);
	}

	public boolean isDefenseAllowed(Nation owner) {
		return getStats().canAffordShield(owner);
	}

	public int getDefenseFloraBonus(Province province) {
		return getStats().getShieldCost(province);
	}

	public int getDefenseRange() {
		return getStats().getDefense();
	}

	public Building getDefenseOwner() {
		return getStats().getDefenseEffect();
	}

	public boolean canAttack() {
		// Same gates as canDefend, using the counter, the offense value, getAttackRange and the
		// attack building.
		if (!attacking && getStats().hasCounter()) {
			// any blocking orders set?
			if (getStats().getOffense() > 0) {
				if (getStats().getOffense() <= getUnit().getOrder().getMovement().getDistance()) {
					if (getUnit().getOrder().getProgress() < getAttackRange()) return false;
				} else {
					if (getUnit().getOrder().isHalted()) return false;
				}
			}

			if (getUnit().isGarrisoned()) {
				Unit2 garrison = getUnit();
				if (garrison.getGarrison().isFortified()) {
					return false;
				}
				if (garrison.getGarrison().isEntrenched()) {
					return false;
				}
				if (garrison.getGarrison().isBesieged()) {
					return false;
				}
			}

			// carrier restrictions
			if (getUnit().getLocation().isCarrying() && getUnit().getLocation().getCarrier().isGarrisoned()) {
				Unit2 garrison = getUnit().getLocation().getCarrier();
				if (garrison.getGarrison().isFortified()) {
					return false;
				}
				if (garrison.getGarrison().isEntrenched()) {
					return false;
				}
			}

			if (getStats().isRestoreHosted()) {
				if (!getUnit().getLocation().isCarrying()) {
					return false;
				}
			}

			// only possible if allowed for unit owner!
			Nation owner;
			if (getUnit().isArmed()) {
				owner = getUnit().getCommand().getNation();
			} else {
				owner = getUnit().getLocation().getRegion().getOwnerNation();
			}
			if (owner != null) {
				Building owned = getAttackOwner();
				if (owned != null) {
					return owner.canBuild(owned);
				} else {
					return true;
				}
			}
		}
		return false;
	}

	public boolean isAttacking() {
		return attacking;
	}

	/**
	 * Starts or stops attacking.
	 */
	public void setAttacking(boolean value) {
		// Same rule as setDefending, but enabling requires a counter.
		if (this.attacking != value) {
			if (value) {
				if (!getStats().hasCounter()) {
					throw new RuntimeException("Setting offense is not possible for "+getUnit().getType()+".");
				}
				this.attacking = true;
			} else {
				this.attacking = false;
			}
		}
	}

	/**
	 * Returns the attack bonus, or 0 when not attacking.
	 */
	public int getAttackStrength() {
		if (attacking) {
			return getStats().getCounter();
		} else {
			return 0;
		}
	}

	public void addAttackNation(Nation nation) {
		getStats().applyCounterCosts(nation);
	}

	public boolean isAttackAllowed(Nation owner) {
		return getStats().canAffordCounter(owner);
	}

	public int getAttackFloraBonus(Province province) {
		return getStats().getCounterCost(province);
	}

	public int getAttackRange() {
		return getStats().getOffense();
	}

	public Building getAttackOwner() {
		return getStats().getCounterEffect();
	}


	// reinforcing

	public boolean canReinforce(Game2 game) {
		// Needs restore capability and missing troops. It applies the order, garrison, carrier and
		// hosted gates of canDefend, with restore points as the distance test and
		// getReinforceBonus as the progress threshold. It then succeeds only if the location has
		// no blocked path, with no owner permission check.
		if (getStats().hasRestore()) {
			if (troops < getMaxTroops()) {
				// any blocking orders set?
				if (getStats().getRestorePoints() > 0) {
					if (getStats().getRestorePoints() <= getUnit().getOrder().getMovement().getDistance()) {
						if (getUnit().getOrder().getProgress() < getReinforceBonus()) return false;
					} else {
						if (getUnit().getOrder().isHalted()) return false;
					}
				}

				if (getUnit().isGarrisoned()) {
					Unit2 garrison = getUnit();
					if (garrison.getGarrison().isFortified()) {
						return false;
					}
					if (garrison.getGarrison().isEntrenched()) {
						return false;
					}
					if (garrison.getGarrison().isBesieged()) {
						return false;
					}
				}

				// carrier restrictions
				if (getUnit().getLocation().isCarrying() && getUnit().getLocation().getCarrier().isGarrisoned()) {
					Unit2 garrison = getUnit().getLocation().getCarrier();
					if (garrison.getGarrison().isFortified()) {
						return false;
					}
					if (garrison.getGarrison().isEntrenched()) {
						return false;
					}
				}

				if (getStats().isRestoreHosted()) {
					if (!getUnit().getLocation().isCarrying()) {
						return false;
					}
				}

				if (!getUnit().getLocation().hasBlockedPath(game)) {
					return true;
				}

			}
		}
		return false;
	}

	public int getReinforceFloraBonus(Province province) {
		return getStats().getRestoreCost(province, getReinforceAmount());
	}

	/**
	 * Charges the owner the restore cost for getReinforceAmount; troops are not raised here.
	 */
	public void reinforce(Nation owner) {
		getStats().applyRestoreCosts(owner, getReinforceAmount());
	}

	public boolean isReinforceAllowed(Nation owner) {
		return getStats().canAffordRestore(owner, getReinforceAmount());
	}

	/**
	 * Returns the troops restored per reinforcement, limited by the missing troops.
	 */
	public int getReinforceAmount() {
		// Restore count 20, maximum 100: troops 90 gives 10 and troops 50 gives the full 20.
		int fullRecoverCount = getStats().getRestoreCount();
		if (getMaxTroops() - troops < fullRecoverCount) {
			return getMaxTroops() - troops;
		} else {
			return fullRecoverCount;
		}
	}

	/**
	 * Scales restore points by the share of a full restore actually needed: 10 of 20 with 30
	 * points gives 15.
	 */
	public int getReinforceBonus() {
		int recover = getReinforceAmount();
		int restorePoints = getStats().getRestorePoints();
		int fullRecoverCount = getStats().getRestoreCount();
		return (recover * restorePoints) / fullRecoverCount;
	}


	// BATTLE

	public boolean isRetreating() {
		return retreating;
	}

	public void setRetreating(boolean retreating) {
		this.retreating = retreating;
	}

	// ai

	public int getAverageStrength() {
		// Integer mean of troops and each armor bonus value: troops 60 with bonuses 20 and 10
		// gives 90 / 3 = 30.
		int sum = getTroops();
		for (int i=0; i<getStats().bonuses.size(); i++) {
			Label bonus = getStats().bonuses.keyAt(i);
			sum += getStats().bonuses.get(bonus);
		}
		return sum / (1 + getStats().bonuses.size());
	}


	// battle calculation

	public int calculateAttackValue(Game2 game, boolean attack, Unit2 other, Tile tile, int distance) {
		// Returns 0 unless the other unit can attack this one. For defense, this unit's defending
		// strength and the other's attacking strength are computed. The value is the other's share
		// of attackPoints: with 100 points, 30 and 70, it is 70 * 100 / 100 = 70. A zero sum
		// splits the points evenly. For attack, the roles are swapped and the complement taken, so
		// both directions add up to attackPoints.
		if (other.getArmy().canAttackTile(getUnit())) {
			int attackPoints = game.getRules().getCombat().getAttackPoints();

			int attackValue;

			if (!attack) {
				// defense

				// determine attack/defense strength: combat types + tile bonus
				boolean rangeRestrictAttack = !attack ? true : getUnit().getLocation().getDistances().getCost(tile.getCoordinates()) <= getStats().getRange();
				boolean rangeRestrictDefense = attack ? true : other.getLocation().getDistances().getCost(tile.getCoordinates()) <= other.getArmy().getStats().getRange();

				int attacker = calculateModifiedStrength(attack, tile, other.getArmy().getStats().getCombatType(), rangeRestrictAttack);
				int defender = other.getArmy().calculateModifiedStrength(!attack, tile, getStats().getCombatType(), rangeRestrictDefense);

				int sum = attacker + defender;
				if (sum > 0) {
					attackValue = (attackPoints * defender) / sum;
				} else {
					attackValue = (attackPoints / 2);
				}
			} else {
				// just reverse calculation
				attackValue = attackPoints - other.getArmy().calculateAttackValue(game, !attack, getUnit(), tile, distance);
			}

			// The distance penalty applies only when the other unit has this one in range,
			// otherwise 0. From distance 2 the value is multiplied by 100 / (100 + 50 * (d - 1)):
			// 60 at distance 3 becomes 6000 / 200 = 30.
			if (other.getArmy().isInRange(getUnit(), distance)) {
				// effect of distance
				if (distance >= 2) {
					attackValue = (attackValue) * 100 / (100 + 50 * (distance - 1));
					return attackValue;
				} else {
					return attackValue;
				}
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Starts at 100 plus the armor's bonus against the opposing combat type and scales by troop
	 * fill percent plus stack contributions. It then applies the sqrt(count) / sqrt(max) factor
	 * times 100, followed by chained modifiers. Each step truncates by integer division. For
	 * example, bonus 50 with 50 of 100 troops gives count 50 and strength 150 * 50 / 100 = 75
	 * before the square-root step.
	 */
	private int calculateModifiedStrength(boolean attack, Tile tile, Label combatType, boolean carriedInRange) {
		Unit2 unit = getUnit();
		int strength = 100;
		strength += getStats().getBonus(combatType);

		int count = (100 * getTroops()) / getMaxTroops();

		// multi-unit bonus factor
		if (unit.isStacked()) {
			if (attack) {
				int stackingBonus = unit.getStack().getFormation().getBonusAttack();
				for (int i=0; i<unit.getStack().getCount(); i++) {
					Unit2 other = unit.getStack().getUnitAt(i);
					if (other.isPresent()) {
						// Each present member adds bonus × speed percent × troops / 10000: 50 × 80
						// × 100 / 10000 = 40.
						count += (stackingBonus * other.getArmy().getStats().getSpeedPercent() * other.getArmy().getTroops()) / 10000;
					}
				}
			} else {
				int stackingBonus = unit.getStack().getFormation().getBonusDefense();
				for (int i=0; i<unit.getStack().getCount(); i++) {
					Unit2 other = unit.getStack().getUnitAt(i);
					if (other.isPresent()) {
						count += (stackingBonus * other.getArmy().getStats().getRangePercent() * other.getArmy().getTroops()) / 10000;
					}
				}
			}
		}

		strength = strength * count / 100;
		strength = (100 * strength) * MathUtil.sqrt(count) / MathUtil.sqrt(getMaxTroops());
		if (attack && isAttacking()) {
			strength = strength * (100 + unit.getArmy().getAttackStrength()) / 100;
		}
		if (!attack && isDefending()) {
			strength = strength * (100 + unit.getArmy().getDefenseStrength()) / 100;
		}
		// Carrier modifiers apply only when the caller's range flag is set.
		if (carriedInRange && unit.getLocation().isCarrying()) {
			Unit2 carrier = unit.getLocation().getCarrier();
			if (attack) {
				if (carrier.isGarrisoned()) {
					strength = strength * getStats().getSpeedPercent() / 100;
				}

				if (carrier.isStacked()) {
					strength = strength * carrier.getStack().getFormation().getBonusAttack() / 100;
				}
			} else {
				if (carrier.isGarrisoned()) {
					strength = strength * getStats().getRangePercent() / 100;
				}

				if (carrier.isStacked()) {
					strength = strength * carrier.getStack().getFormation().getBonusDefense() / 100;
				}
			}
		}
		// modifiers of the current order
		if (unit.hasOrder()) {
			// Order percent 120 and penalty 10 turn 100 into 120, then 108.
			strength = strength * unit.getOrder().getStrengthPercent() / 100;
		}
		if (unit.hasOrder()) {
			strength = strength * (100 - unit.getOrder().getStrengthPenalty()) / 100;
		}
		if (unit.isGarrisoned()) {
			// garrisoned unit has defense modifiers
			strength = strength * unit.getGarrison().getDefenseModifier() / 100;
		}
		if (isRetreating()) {
			// From here, each modifier adds a percentage of the current strength, so they
			// compound: +10 then +20 turn 100 into 110, then 132.
			strength += strength * getStats().getRetreatEffect() / 100;
		}
		// terrain bonuses
		if (tile.getTerrain().hasPrimaryBonus()) {
			strength += strength * getStats().getPrimaryTerrainEffect() / 100;
		}
		if (tile.getTerrain().hasSecondaryBonus()) {
			strength += strength * getStats().getSecondaryTerrainEffect() / 100;
		}
		if (!attack && unit.hasOrder() && getUnit().getOrder().getOrder() == UnitOrder.ENCAMP) {
			// encamped defenders get the cover bonus
			strength += strength * getStats().getCoverEffect() / 100;
		}
		// check if terrain feature has any bearing
        if (tile.hasFeature()) {
            switch (tile.getFeature()) {
                case FLORA_PINE:
                case FLORA_PALM:
                    // Sparse flora grants half the terrain effect and dense flora the full effect;
                    // other features add nothing.
                    strength += strength * getStats().getTerrainEffect() / 2 / 100;
                    break;

                case FLORA_PINE_DENSE:
                case FLORA_PALM_DENSE:
                    strength += strength * getStats().getTerrainEffect() / 100;
                    break;

                default:
                    break;
            }
        }

		// command bonus
		if (unit.isArmed() && unit.getCommand().isActive()) {
			// 100% on attack, 30% on defense
			if (attack) {
				// Armed units under an active command double their strength on attack.
				strength += strength * 100 / 100;
			} else {
				strength += strength * 30 / 100;
			}
		}
		return strength;
	}

}
