package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Unit;
import com.brineno.app.component.enums.EnhanceLevel;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.numeric.ShortFormatter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

final public class Province extends Component {

// CLASS /////////////////////////////////////////////////////////////////////////////////////

	final public static ObjectSerializer serializer = new ProvinceSerializer();

	/**
	 * Builds a fresh province: base CompCiv, minimum population, full loyalty, no buildings or
	 * units, and every cooldown set to Long.MIN_VALUE so that each effect starts out ready.
	 */
	public static Province create(SnapshotData provData) {
		Province instance = new Province();
		instance.compCiv = EnhanceLevel.BASE;
		instance.population = provData.civilization.getLimit();
		instance.loyalty = 100;
		instance.buildings = new OrderedMap(4);
		instance.units = new ObjectList(128);
		// One cooldown slot per unit type, in the same order as unitTypes, so that indexOfUnit can
		// index into this array.
		instance.cooldowns = new long[provData.civilization.components.length];
		for(int i=0; i < instance.cooldowns.length; i++) {
			instance.cooldowns[i] = Long.MIN_VALUE;
		}
		instance.stunTurns = 0;
		instance.siegeTurns = 0;
		instance.blockadeTurns = 0;
		instance.occupationTurns = 0;
		return instance;
	}

	/**
	 * Groups thousands with an apostrophe, e.g. 1234567 gives "1'234'567". Each group below the
	 * top one is padded to three digits, so 1005 gives "1'005". Negative values come back with no
	 * grouping.
	 */
	public static String formatNumber(int value) {
		String result = "";
		while(value >= 1000) {
			String valStr = StringUtil2.padNumber(value % 1000, 3);
			result = "'"+valStr+result;
			value /= 1000;
		}
		return value+result;
	}

	public static String formatValue(int value) {
		return ShortFormatter.SHORT.format(value);
	}

// INSTANCE //////////////////////////////////////////////////////////////////////////////////

	/**
	 * Computer civilization level.
	 */
	EnhanceLevel compCiv;

	/**
	 * Province population.
	 */
	public int population;

	/**
	 * Lowest loyalty is 0.  Highest is 100.  Scales the yields from 0% to 100%.
	 */
	public byte loyalty;

	/**
	 * Buildings (by notification) and their level.
	 */
	OrderedMap buildings;

	ObjectList units; // unit list within province

	/**
	 * Time each effect was last applied.
	 */
	long[] cooldowns;

	/**
	 * Whether a defense is set on the province.
	 */
	boolean defense;

	/**
	 * Number of turns remaining in stunned state.
	 */
	int stunTurns;

	/**
	 * Number of turns remaining in siege state.
	 */
	int siegeTurns;

	/**
	 * Number of turns remaining in naval blockade.
	 */
	int blockadeTurns;

	/**
	 * Number of turns remaining in military occupation.
	 */
	int occupationTurns;

	Province() {
	}

	public EnhanceLevel getCompCiv() {
		return compCiv;
	}

	/**
	 * Caps the level at the weather index's enhance cap and logs when it does. The log shows the
	 * capped level, not the one that was asked for.
	 */
	public void setCompCiv(EnhanceLevel level) {
		if (level.ordinal() > owner.civilization.getLargenessMax().ordinal()) {
			level = owner.civilization.getLargenessMax();
			Log.error("Cannot enlarge CompCiv to " + level + ".");
		}
		this.compCiv = level;
	}

	public int getCompCivCost() {
		return computeCost(compCiv);
	}

	static public int computeCost(EnhanceLevel target) {
		return EnhanceCosts.getCost(target);
	}

	public int getPopulation() {
		return this.population;
	}

	/**
	 * Adjusts population for the province.
	 * The CompCiv is adjusted too; when a game state is given, its caches are cleared.
	 * @param world game state
	 * @param population new population value
	 */
	public void setPopulation(World world, int population) {
		// sets population
		this.population = MathUtil.clamp(population, owner.civilization.getLimit(), owner.civilization.getResidentCap());

		// update CompCiv level
		setCompCiv(owner.civilization.largenessFor(this.population));

		if (world != null) {
			// clear caches in game states
			world.getTiles().invalidateCachedA();
			if (owner.hasOwnership && owner.ownership.isCommando()) {
				owner.ownership.getPlayer().clearCachedBonus();
			}
		}
	}

	public int getTaxIncome(World world) {
		return getTaxIncome(world, false);
	}

	/**
	 * Outside a running game the rate is always 100. While running, a preview uses the player's
	 * chosen tax rate and a real turn uses the current rate. A province with no player also uses
	 * 100.
	 */
	public int getTaxIncome(World world, boolean preview) {
		Player player = owner.ownership.getPlayer();
		// determine the tax rate
		int taxRate = 100;
		if (player != null) {
			if(world.isActive()) {
				if (preview) {
					taxRate = player.getTaxRate().getValue();
				} else {
					taxRate = player.getOldTaxRate().getValue();
				}
			} else {
				taxRate = 100;
			}
		}
		int taxBase = owner.civilization.residentGainAt(world, getPopulation(), taxRate);

		// The multiply is done in long so that taxBase * population cannot overflow before the
		// divisions. Each division truncates, and a zero tax divisor would throw.
		int tax = (int)((long)taxBase * population / 100L / world.getTiles().getSettings().getTaxDivisor());
		return tax;
	}

	/**
	 * Get the upkeep for this province, taking the player's bonus into account.
	 *
	 * @param world game state
	 * @return total upkeep
	 */
	public int getUpkeep(World world) {
		return getUpkeep(world, false);
	}
	/**
	 * Get the upkeep for this province, taking the player's bonus into account.
	 *
	 * @param world game state
	 * @param preview whether testing
	 * @return total upkeep
	 */
	public int getUpkeep(World world,boolean preview) {
		Player player = owner.ownership.getPlayer();
		if (player != null) {
			int foodBonus, goldBonus;
			// Below the uprising loyalty an active player loses the gold bonus. The food bonus is
			// 0 once the turn has been completed, otherwise it is 100.
			if (player.isActive() && loyalty < world.getTiles().getSettings().getBaseHappiness()) {
				// set bonus low while the province is below the uprising loyalty
				foodBonus = Player.hasCompletedTurn(world) ? 0 : 100;
				goldBonus = 0;
			} else {
				foodBonus = Player.hasCompletedTurn(world) ? player.getOldTaxRate().getValue() : 100;
				goldBonus = player.getScienceRate().getValue();
			}
			int empireTaxRate = 100;
			if (preview && world.isActive() && player.hasMovedIn(world.getClock().getTurn())) {
				empireTaxRate = player.getTaxRate().getValue();
			} else {
				empireTaxRate = player.getOldTaxRate().getValue();
			}

			return world.getTiles().getSettings().getBaseUpkeep()
					+ world.getTiles().getSettings().getFoodUpkeep(foodBonus)
					+ world.getTiles().getSettings().getGoldUpkeep(goldBonus)
					+ ((empireTaxRate - 100) * world.getTiles().getSettings().getTaxUpkeep() / 50);

		} else {
			// Provinces without a player pay only the flat neutral upkeep.
			return world.getTiles().getSettings().getNeutralUpkeep();
		}
	}

	public int getLoyalty() {
		return loyalty;
	}

	/**
	 * Clamps to 0..100 before narrowing to byte, so the cast cannot wrap. The player's cache is
	 * cleared only when the value actually changes.
	 */
	public void setLoyalty(int loyalty) {
		byte newVal = (byte)MathUtil.clamp(loyalty, 0, 100);
		if (this.loyalty != newVal) {
			this.loyalty = newVal;
			if (owner.hasOwnership && owner.ownership.isCommando()) {
				owner.ownership.getPlayer().clearCache();
			}
		}
	}

	public int getTurnCount() {
		return owner.ownership.getTurnCount();
	}

	/**
	 * Whether at least one estate can be added to the province.
	 */
	public boolean clearOwner(World world) {
		if (!isLocked()) {
			for (int u = 0; u < world.getEstateCount(); u++) {
				Estate unit = world.getEstate(u);
				if (canMoveUnit(world, unit)) {
					// there is at least one unit which can be moved
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Whether the estate can be added to the province.
	 */
	public boolean canMoveUnit(World world, Estate unit) {
		if (isLocked()) {
			return false;
		}

		// check not active already
		if (hasUnit(unit)) {
			return false;
		}

		// unit available in this weather index?
		if (!owner.civilization.allows(unit)) {
			return false;
		}

		// tech needed available?
		Player player = owner.ownership.getPlayer();
		if (player == null || !player.hasAllResearched(unit.getRequirements())) {
			return false;
		}

		// units needed available?
		if (!hasAllUnits(unit.getMembers())) {
			return false;
		}

		// can do the recruitment now
		return true;
	}

	// UNIT LISTS

	public int getUnitCount() {
		return units.size();
	}

	public boolean hasUnit(Estate unit) {
		return units.contains(unit);
	}

	public boolean hasAllUnits(Estate[] list) {
		for (int i = 0; i < list.length; i++) {
			if (!hasUnit(list[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Adding and removing are idempotent, so units never holds duplicates. countBuildings and
	 * sumUnitValue depend on that.
	 */
	public void addUnit(Estate unit) {
		if (!hasUnit(unit)) {
			units.add(unit);
		}
	}

	public void removeUnit(Estate unit) {
		if (hasUnit(unit)) {
			units.remove(unit);
		}
	}

	/**
	 * Stunned, locked and below-uprising provinces all count 0. Otherwise this sums the amounts of
	 * the held estates whose record equals recVal.
	 */
	public int countBuildings(World world, Record recVal) {
		if (isStunned()) {
			// no buildings active while stunned
			return 0;
		} else if (isLocked()) {
			// no buildings active while locked
			return 0;
		} else if (loyalty < world.getTiles().getSettings().getBaseHappiness()) {
			// no buildings active while in below the uprising loyalty level
			return 0;
		} else {
			int sum = 0;
			for (int u = 0; u < world.getEstateCount(); u++) {
				Estate unit = world.getEstate(u);
				if (hasUnit(unit) && recVal.equals(unit.getDefaultTarget())) {
					sum += unit.getGarrison();
				}
			}
			return sum;
		}
	}

	public int sumUnitValue(World world, Record rec) {
		int sum = 0;
		for (int u = 0; u < world.getEstateCount(); u++) {
			Estate unit = world.getEstate(u);
			if (hasUnit(unit)) {
				sum += unit.foodOf(rec);
			}
		}
		return sum;
	}

	// EFFECTS

	/**
	 * Applies current effect on province;
	 * You should check that effect is ready before applying.
	 * @param world game state
	 * @param effect effect to apply
	 */
	public void applyEffect(World world, Unit effect) {
		// update statistics
		if (effect.hasCost()) {
			if (world.getSettings().isHappinessEnabled()) {
				int loyalty = getLoyalty() + effect.getCost();
				setLoyalty(loyalty);
			} else {
				// do not allow when disallowed
			}
		}

		// change population
		if (effect.hasUpkeep()) {
			// A percentage change: with population 1000 and a change of -20, the new value is 1000
			// * 80 / 100 = 800. setPopulation clamps the result, so it cannot drop below the
			// minimum. The product is computed in long so that a large population cannot overflow.
			int populationIncrease = (int)((long)getPopulation() * (100+effect.getUpkeep()) / 100L);  // might be negative
			setPopulation(world, populationIncrease);
		}

		// start cooldown
		int index = indexOfUnit(effect);
		// Effects that are not among the unit types get no cooldown slot and are left untouched.
		if (index >= 0) cooldowns[index] = world.getClock().getTurn();
	}

	public void resetCooldowns() {
		for(int i=0; i < cooldowns.length; i++) {
			cooldowns[i] = Long.MIN_VALUE;
		}
	}

	public boolean canApplyEffect(World world, Unit effect) {
		// check effect is known
		if (indexOfUnit(effect) < 0) {
			return false;
		}

		// check loyalty modify allowed
		if (effect.hasCost()) {
			if (!world.getSettings().isHappinessEnabled()) {
				// do not allow when disallowed
				return false;
			}
		}

		// tech needed available?
		Player player = owner.ownership.getPlayer();
		if (player == null || !player.hasAllResearched(effect.getRequirements())) {
			return false;
		}

		// units needed available?
		if (!hasAllUnits(effect.getEffects())) {
			return false;
		}

		// can do the effect now
		return true;
	}

	public boolean isEffectReady(World world, Unit effect) {

		if (canApplyEffect(world, effect)) {
			// effect timing...
			if (owner.ownership.getTurnCount() <= effect.getMinTime()) {
				long time = this.cooldowns[indexOfUnit(effect)] + effect.getMaxTime();
				return time <= world.getClock().getTurn();
			} else {
				// too late for this
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * Returns the position in the weather index's unitTypes, or -1. That order must match the
	 * cooldowns array.
	 */
	private int indexOfUnit(Unit effect) {
		for (int i = 0; i < owner.civilization.components.length; i++) {
			if (effect.equals(owner.civilization.components[i])) {
				return i;
			}
		}
		return -1;
	}

	public Unit getEffect(int index) {
		return owner.civilization.components[index];
	}

	public int getEffectCount() {
		return owner.civilization.components.length;
	}

	/**
	 * Take in the player owner of the province to get bonuses from and also whether the province has uprised
	 *
	 * @return food yield for this province.
	 */
	public int calcFoodYield(World world, Player player) {
		if (isStunned()) {
			// no yield while politically stunned
			return 0;
		} else if (isLocked()) {
			// no yield while locked
			return 0;
		} else if (player != null && loyalty < world.getTiles().getSettings().getBaseHappiness()) {
			return 0;
		} else {
			int bonus = player != null ? player.getOldTaxRate().getValue() : 100;
			long loyalty = getLoyalty();
			// Computed in long: population * foodFactor / 1,000,000, then scaled by the bonus
			// percentage and the loyalty percentage, truncating at each step. For example,
			// 2,000,000 * 500 / 1e6 = 1000, then at bonus 100 and loyalty 50 the result is 500.
			return (int)((long)getPopulation() * world.getTiles().getSettings().getFoodFactor() / 1000000L * bonus / 100L * loyalty / 100L);
		}
	}

	/**
	 * Take in the player owner of the province to get bonuses from and also whether the province has uprised
	 * @return gold yield for this province.
	 */
	public int calcGoldYield(World world, Player player) {
		// Stun and lock remove the yield only when a player is given. A null player, as used by
		// calcScaledGoldYield, always gets the full 100% base.
		if (isStunned() && player != null) {
			// no yield while politically stunned
			return 0;
		} else if (isLocked() && player != null) {
			// no yield while locked
			return 0;
		} else if (player != null && loyalty < world.getTiles().getSettings().getBaseHappiness()) {
			// no yield while in below the uprising loyalty level
			return 0;
		} else {
			int bonus = player != null ? player.getScienceRate().getValue() : 100;
			long loyalty = player != null ? getLoyalty() : 100L;  // without a player the loyalty is not included
			return (int)((long)getPopulation() * world.getTiles().getSettings().getGoldFactor() / 1000000L * bonus / 100L * loyalty / 100L);
		}
	}

	public int calcTrade(World world, Player player) {
		// Throws on a null player, unlike the yield methods.
		if(player.isActive()) {
			return world.getTiles().getSettings().getTrade(getCompCiv());
		}
		return 0;
	}

	/**
	 * Whether a defense can be set on the province (returns false when already defended, when the weather index cannot defend or when the garrison is missing).
	 */
	public boolean canSetDefense(World world) {
		if (defense) {
			return false;
		} else if (!owner.civilization.hasBuildPoints()) {
			return false;
		} else if (isStunned()) {
			// province cannot issue a defense while stunned (inactive)
			return false;
		} else if (isLocked()) {
			// no defense while locked
			return false;
		} else if (isBlockaded()) {
			// no defense while under naval blockade
			return false;
		} else if (getLoyalty() < world.getTiles().getSettings().getBaseHappiness()) {
			return false;
		} else {
			// where there is a garrison
			Player player = owner.hasOwnership ? owner.ownership.getPlayer() : owner.map.getLocation().getOwner();
			if (player != null) {
				BuildingType building = getGarrison();
				if (building == null) {
					return true;
				} else {
					return player.hasResearched(building);
				}
			} else {
				return false;
			}

		}
	}

	public boolean isDefense() {
		return defense;
	}

	/**
	 * Only turning defense on is checked against canDefend; turning it off always succeeds.
	 */
	public void setDefense(boolean defense) {
		if (this.defense != defense) {
			if (defense && !owner.civilization.hasBuildPoints()) {
				throw new RuntimeBootException("Setting defense is not possible for "+owner.getData()+".");
			}
			this.defense = defense;
		}
	}

	public int getDefenseBonus() {
		return defense ? owner.civilization.getRangeMin() : 0;
	}

	public void setOwner(Player player) {
		owner.civilization.payCosts(player);
	}

	public boolean hasOwner(Player player) {
		return owner.civilization.canAfford(player);
	}

	public int countRecord(Record record) {
		return owner.civilization.getCost(record);
	}

	public int getFood() {
		return owner.civilization.getRangeMin();
	}

	public BuildingType getGarrison() {
		return owner.civilization.getOwnerFilter();
	}

	public boolean isOccupied() {
		return occupationTurns != 0;
	}

	public int getOccupationTurns() {
		return occupationTurns;
	}

	public void setOccupationTurns(int occupationTurns) {
		this.occupationTurns = occupationTurns;
	}

	public void removeOwner(Player player) {
		owner.civilization.refund(player);
	}

	public int sumRecordValue(Record record) {
		return owner.civilization.getExtraCost(record);
	}

	public int getWealth() {
		return owner.civilization.getMultiplier();
	}

	public int getHappiness() {
		return owner.civilization.getHeight();
	}

	public int getGold() {
		return owner.civilization.getMinLevel();
	}

	/**
	 * Returns a value which indicates whether the province is producing any resources (true = producing, false = not producing).
	 * This is true when the province is active and the weather index is open.
	 *
	 * @return whether the province is producing resources.
	 */
	public boolean isProductive() {
		return owner.civilization.hasBonus() && !isStunned() && !isLocked();
	}

	public boolean isStunned() {
		return stunTurns != 0;
	}

	public int getStunTurns() {
		return stunTurns;
	}

	public void setStunTurns(int stunTurns) {
		this.stunTurns = stunTurns;
	}

	public int getMaxLevel() {
		return owner.civilization.getMaxLevel();
	}

	public int getLoyaltyBonus() {
		return owner.civilization.getBonus();
	}

	public int getBaseCost() {
		return owner.civilization.getWidth();
	}

	/**
	 * Gold yield without a player, scaled by the weather index percentage.
	 */
	public int calcScaledGoldYield(World world) {
		// Scales the player-less gold yield by a percentage, e.g. a yield of 300 at a scale of 50
		// gives 150.
		return calcGoldYield(world, null) * owner.civilization.getRadius() / 100;
	}

	public int getWeight() {
		return owner.civilization.getDepth();
	}

	public boolean isCoastal() {
		return owner.civilization.isFlag();
	}

	public int getTerrain() {
		return owner.civilization.getExtraA();
	}

	public int getRange() {
		return owner.civilization.getRange();
	}

	public boolean isLocked() {
		return false;
	}

	public int getSiegeTurns() {
		return siegeTurns;
	}

	public void setSiegeTurns(int siegeTurns) {
		this.siegeTurns = siegeTurns;
	}

	public boolean isBlockaded() {
		return blockadeTurns != 0;
	}

	public int getBlockadeTurns() {
		return blockadeTurns;
	}

	public void setBlockadeTurns(int blockadeTurns) {
		this.blockadeTurns = blockadeTurns;
	}

	// COMPONENT /////////////////////////////////////////////////////////////////////////////////

	public String describe(Locale locale) {
		if (owner.map.getLocation().hasName()) {
			return owner.map.getLocation().toString();
		} else {
			return Messages.translateInFormat(locale, "ProvinceX[i18n]: Province {0}", Integer.valueOf(owner.map.getLocation().getKey().getValue()));
		}
	}

	@Override
	public String toString() {
		return describe(Locale.getDefault());
	}

}
