/*
 * Holds a unit's movement data: speed, cargo limit, terrain and special abilities, a consumption
 * map from Province to Integer, an upkeep good and amount, a civ limit and terrain bonuses. create
 * fills every field from its arguments, and validate checks the owner's movement settings against
 * fixed rules. tileCost prices entering a tile: it starts from 10, adds occupying troops or else
 * improvement or feature values, then climate bonuses, and clamps the result to 5 through 20.
 * MovementCodec reads and writes these fields.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Tile;
import com.brineno.app.map.TerrainFeature;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.world.map.position.Position;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.core.codec.collection.IndexedMap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.util.format.number.NumberFormatter;

/**
 * A movement attachment.
 */
public final class MovementComponent extends UnitAttachment {
    
    public final static PairCodec codec = new MovementCodec();
    
    boolean canTrade;
    boolean canCamp;

    int speed;
    int cargoLimit;
    boolean waterAbility;
    boolean beachAbility;
    boolean earthAbility;

    int civLimit;
    int mineBonus;

    int grassBonus;
    int hillBonus;
    int forestBonus;

    public static MovementComponent create(int speed, int cargoLimit, boolean canCamp, boolean canTrade, IndexedMap consumption,
                                           Province upkeepGood, int upkeepAmount, boolean waterAbility, boolean beachAbility, boolean earthAbility,
                                           boolean canCross, boolean canClimb, boolean canDive, boolean weatherAbility, boolean canRaid,
                                           boolean canScout, int civLimit, int mineBonus, int grassBonus, int hillBonus, int forestBonus) {

        // The consumption reference is kept exactly as passed, and validate, containsGood and
        // getGoodAmount read it directly, so it must not be null.
        MovementComponent movement = new MovementComponent();
        movement.speed = speed;
        movement.cargoLimit = cargoLimit;
        movement.canCamp = canCamp;
        movement.canTrade = canTrade;
        movement.consumption = consumption;
        movement.upkeepGood = upkeepGood;
        movement.upkeepAmount = upkeepAmount;
        movement.waterAbility = waterAbility;
        movement.beachAbility = beachAbility;
        movement.earthAbility = earthAbility;
        movement.canCross = canCross;
        movement.canClimb = canClimb;
        movement.canDive = canDive;
        movement.weatherAbility = weatherAbility;
        movement.canRaid = canRaid;
        movement.canScout = canScout;

        movement.civLimit = civLimit;
        movement.mineBonus = mineBonus;
        movement.grassBonus = grassBonus;
        movement.hillBonus = hillBonus;
        movement.forestBonus = forestBonus;

        return movement;
    }

    /**
     *
     * it's valid if we don't have a CIV component also.
     * it's not valid when having only one of water and beach ability.
     * it's not valid when having no ability: water, earth or beach set.
     */
    public void validate() throws LocalizedException {
        // The checks read the owner's movement component rather than this object's fields, and
        // they stop at the first failure.
        if (getOwner().hasCivilization()) throw new LocalizedException("CompMov: cannot have CompCiv");

        // For example, water true with beach false fails this rule, while both false passes it.
        if (getOwner().getMovement().isWaterAbility() != getOwner().getMovement().isBeachAbility())
            throw new LocalizedException("CompMov: needs to have both water and beach ability (or both none) at the same time.");

        if (getOwner().getMovement().isWaterAbility() == false
                && getOwner().getMovement().isEarthAbility() == false
                && getOwner().getMovement().isEarthAbility() == false)
            throw new LocalizedException("CompMov: no ability water, earth or beach set (it's a moveable!).");

        // only allow gold or food to be consumed
        for (int i = 0; i < consumption.size(); i++) {
            Province key = (Province) consumption.keyAt(i);

            // Null keys are allowed; any other good must be special or hidden, or validation
            // fails.
            if (key != null && key.isSpecial() == false && key.isHidden() == false) {
                throw new LocalizedException("CompMov: can only consume either gold or food.");
            }
        }
    }

    // start region: speed

    public String getSpeedText() {
        return NumberFormatter.format(getSpeed());
    }

    /**
     * The movement speed.
     */
    public int getSpeed() {
        return this.speed;
    }

    /**
     * The movement cost.
     */
    public int moveCost(Game2 game, Tile tile) {
        // No unit is excluded, so any active unit on the tile counts toward the cost.
        return tileCost(game, tile, null);
    }

    /**
     * Cost to go to the tile at the given position.
     */
    private int moveCostTo(Game2 game, Position position, Unit2 excludeUnit) {
        // Looks up the tile at the position on the game board and prices it like moveCost, except
        // that excludeUnit is not counted as an occupant.
        return tileCost(game, game.getBoard().getTile(position), excludeUnit);
    }

    /**
     * Cost to go to a tile.
     */
    private int tileCost(Game2 game, Tile tile, Unit2 excludeUnit) {
        // upper levels don't depend on tiles
        if (getOwner().getMovement().getLevel() == GroundLevel.UPPER) {
            return 10;
        }

        // basic cost
        int cost = 10;

        // tile unit attack
        boolean enemyFound = false;
        // Only the first active unit found across the ground levels, other than excludeUnit, adds
        // its troops; for example, 4 troops give a cost of 14. Finding such a unit skips the
        // improvement and feature step below.
        for (int i = 0; i < GroundLevel.getValues().length; i++) {
            Unit2 black = tile.getUnit(GroundLevel.getValues()[i]);
            if (black != null && black != excludeUnit && black.isActive()) {
                cost += black.getAttachment().getStats().getTroops();
                enemyFound = true;
                break;
            }
        }

        // improvement defense and features
        if (!enemyFound) {
            // An improvement's defense bonus takes precedence, so the feature yield and forest
            // bonus apply only on tiles without one.
            if (tile.hasImprovement()) {
                cost = cost + tile.getImprovementKind().getDefenseBonus();
            } else if (tile.hasFeature()) {
                TerrainFeature feature = tile.getFeature();
                cost = cost + game.getBoard().getRules().getFeatureYield(feature);

                if (this.forestBonus != 0) {
                    // Only the four pine and palm features get the forest bonus; other features
                    // fall through the switch unchanged.
                    switch (feature) {
                        case FLORA_PINE:
                        case FLORA_PINE_DENSE:
                        case FLORA_PALM:
                        case FLORA_PALM_DENSE:
                            cost += this.forestBonus;
                            break;
                    }
                }

            }
        }

        // also take climate into account: grass/hill bonus
        if (this.grassBonus != 0 && tile.getClimate().isGrass()) {
            // Grass and hill bonuses are added independently, so a tile whose climate reports both
            // gets both.
            cost += this.grassBonus;
        }
        if (this.hillBonus != 0 && tile.getClimate().isHill()) {
            cost += this.hillBonus;
        }

        // positive, not smaller than 5, not bigger than 20
        cost = MathUtil.clamp(cost, 5, 20);
        // For example, 10 plus a feature yield of 8 plus a forest bonus of 5 is 23, which is
        // clamped to 20. A total of 2 from negative bonuses becomes 5.
        return cost;
    }

    private int baseCost(Game2 game) {
        // Twice 20 times the board's width plus height; a 40 by 30 board gives 2 * 20 * 70 = 2800.
        return 2 * 20 * (game.getBoard().getWidth() + game.getBoard().getHeight());
    }

    // end region: speed

    // start region: cargo load

    public boolean hasCargo() {
        // A cargo limit of Integer.MAX_VALUE makes this false; any other value, 0 included, makes
        // it true.
        return this.cargoLimit != Integer.MAX_VALUE;
    }

    public int getCargoLimit() {
        return this.cargoLimit;
    }

    // end region: cargo load

    // start region: abilities

    boolean canCross;
    boolean canClimb;
    boolean canDive;
    boolean weatherAbility;
    boolean canRaid;
    boolean canScout;

    public boolean isWaterAbility() {
        return this.waterAbility;
    }

    public boolean isBeachAbility() {
        return this.beachAbility;
    }

    public boolean isEarthAbility() {
        return this.earthAbility;
    }

    public boolean hasPower(Weather power) {
        // Only WEATHER is handled; any other power throws a RuntimeException.
        switch (power) {
            case WEATHER: return weatherAbility;
            default: throw new RuntimeException("Power not implemented: " + power);
        }
    }

    public boolean isWeatherAbility() {
        return this.weatherAbility;
    }

    public boolean isCanCamp() {
        return this.canCamp;
    }

    // end region: abilities

    // start region: trading & exploring

    public boolean isCanTrade() {
        return this.canTrade;
    }

    // end region: trading & exploring

    // start region: resources

    IndexedMap consumption;

    public boolean containsGood(Province good) {
        return consumption.containsKey(good);
    }

    public int getGoodAmount(Province good) {
        // A null lookup returns 0, so a good without an entry reads as no amount.
        Integer amount = (Integer) consumption.getValue(good);
        if (amount != null) return amount;
        else return 0;
    }

    Province upkeepGood;
    int upkeepAmount;

    public boolean hasUpkeepGood() {
        // Upkeep counts as present only when a good is set; a non-zero upkeepAmount alone does not
        // count.
        return upkeepGood != null;
    }

    public Province getUpkeepGood() {
        return upkeepGood;
    }

    public int getUpkeepAmount() {
        return upkeepAmount;
    }

    public boolean hasCivLimit() {
        // A civ limit of 0 makes this false; any non-zero value, negative included, makes it true.
        return this.civLimit != 0;
    }

    public int getCivLimit() {
        return this.civLimit;
    }

    public boolean hasMineBonus() {
        // Uses the same zero test as hasCivLimit.
        return this.mineBonus != 0;
    }

    public int getMineBonus() {
        return this.mineBonus;
    }

    // end region: resources
}
