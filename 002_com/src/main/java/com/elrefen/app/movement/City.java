/*
 * Models one city: its size, population level, happiness, unit levels, buildings, effect
 * cooldowns, ledger and lock, raid and age counters. It derives yield, food upkeep, production
 * ratios and siege and raid output from those fields plus the owning nation and the game's balance
 * settings. Setters for level, happiness and buildings push changes to the nation only when the
 * unit is active and its player has a nation. Cities come from create or from CitySerializer,
 * which writes and reads the package-private fields directly. A localized name is cached per
 * locale context.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Epoch;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.model.Upgrade;
import com.elrefen.app.core.game.board.nation.CityLedger;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.board2.Size;
import com.elrefen.app.economy.Province;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.math.MathUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A city of a civilization.
 */
public final class City extends ArmyBase {
  /**
   * Codec used to save and load cities; it writes the fields in a fixed order.
   */
  public static final PairCodec SERIALIZER = new CitySerializer();

  /**
   * When null, getDisplayName falls back to the rules' description of the unit's info name.
   */
  String customName; // null = none -> use base name
  Size size;
  int level;
  byte happiness;
  // unit type -> byte value
  Map unitLevels; // <UnitType, Byte>
  int reserve;
  byte techLevel;
  byte unrest;
  // buildings
  Set builtItems; // <BuildingType>
  // turn of the last use of each effect
  long[] cooldowns;
  /**
   * Gains and loses each building's ledger entry in step with builtItems, through markBuilt and
   * unmarkBuilt.
   */
  CityLedger ledger;
  // locked turns
  int lockTurns;
  // raid turns
  int raidTurns;
  // age turns
  int age;

  // Localized name cache, rebuilt when the locale changes.
  private static final int UNCACHED = Integer.MIN_VALUE;
  private String cachedName;
  private String cachedText;
  /**
   * Compared by identity in toLocalizedString; setCustomName nulls it so the next call rebuilds
   * the text.
   */
  private LocaleContext cachedLocale;
  private int cacheSlotA = UNCACHED;
  private int cacheSlotB = UNCACHED;

  City() {}

  /**
   * Starts the level at getMaxPopulation, which setLevel uses as its lower clamp bound, and sizes
   * cooldowns to the rules' effect list.
   */
  public static City create(Scenario s) {
    City c = new City();
    c.customName = null;
    c.size = Size.BASE;
    c.level = s.getRules().getMaxPopulation();
    c.happiness = 100;
    c.unitLevels = new HashMap(4);
    c.reserve = 0;
    c.techLevel = 0;
    c.unrest = 0;
    c.builtItems = new java.util.HashSet(128);
    c.cooldowns = new long[s.getRules().bins.length];
    for (int i = 0; i < c.cooldowns.length; i++) c.cooldowns[i] = Long.MIN_VALUE;
    c.setLedger(CityLedger.create());
    c.lockTurns = 0;
    c.raidTurns = 0;
    c.age = 0;
    return c;
  }

  public CivilizationComponent getRules() { return getUnit().getScenario().getRules(); }

  /** Custom name if set else base name. */
  public String getDisplayName() {
    return customName != null ? customName : getRules().describe(getUnit().getInfo().getName());
  }

  /**
   * Sets custom name.
   */
  public void setCustomName(String n) {
    customName = n;
    cachedLocale = null;
  }

  public Size getSize() { return size; }

  /** Applies change in size. */
  public void setSize(Size s) {
    // Sizes beyond the rules' largest allowed size are capped to it and logged instead of
    // rejected.
    if (s.ordinal() > getRules().getLargeness().ordinal()) {
      s = getRules().getLargeness();
      Log.error("Cannot enlarge CompCiv to " + s + ".");
    }
    size = s;
  }

  /** Formats a number with apostrophes as thousands separators. */
  public static String formatCount(final int n) {
    int v = n;
    String tail = "";
    while (v >= 1000) {
      // Inner groups are padded to width 3, so 1005 keeps its middle group as three characters
      // after the apostrophe.
      tail = "'" + (StringUtils.padLeft(v % 1000, 3)) + tail;
      v /= 1000;
    }
    return v + tail;
  }

  public int getYield(Game2 s) {
    return computeYield(s, false);
  }

  /**
   * Yield for this city, divided by the number of turns per year
   * (and by the number of epochs where that applies).
   *
   * @param GameUnderSlider2 game
   * @param min  use the nation's event modifier when an event applies
   */
  public int computeYield(Game2 GameUnderSlider2, boolean min) {
    // The aura is the event modifier only when min is set, a world event is active and the nation
    // has a level for it. With a world event it is otherwise the nation's aura, and it is 100 with
    // no event or no nation.
    int bAura;
    final Nation l = getUnit().getPlayer().getNation();
    if (l != null) {
      if (GameUnderSlider2.hasWorldEvent()) {
        if (min && l.getEventLevel(GameUnderSlider2.getWorldEvent()) > 0)
          bAura = l.getEventModifier().getPercent();
        else
          bAura = l.getAura(); // [%]
      } else
        bAura = 100; // no world event
    } else
      // no nation for the city
      bAura = 100;
    // The product is taken in long before dividing. Example: 500 residents at level 200 gives
    // 100000 / 100 = 1000, then with 12 turns per year and no per-epoch split, 1000 / 12 = 83.
    return (int) ((long) getRules().getResidentCountAt(GameUnderSlider2, getLevel(), bAura)
      * level / 100L /
      (GameUnderSlider2.getSettings().getCalendar().getTurnsPerYear() * (GameUnderSlider2.getSettings().getCalendar().isPerEpoch() ? Epoch.all().length : 1)));
  }

  public int getSizeCapacity() {
    return sizeCapacityOf(size);
  }

  /**
   * Maximum population for a size.
   */
  public static int sizeCapacityOf(Size s) {
    return CivilizationComponent.getMaxResidentsFor(s);
  }

  public int getLevel() { return level; }

  /** Applies change in level. */
  public void setLevel(final Game2 s2, int l) {
    // Clamped between the rules' getMaxPopulation as the lower bound and getMaxResidents as the
    // upper, then size is recomputed from the clamped level.
    level = MathUtil.clamp(l, getRules().getMaxPopulation(), getRules().getMaxResidents());
    setSize(getRules().findLargenessForResidents(level));
    // A null game skips invalidating the settings and updating the nation, so only the level and
    // size change.
    if (s2 != null) {
      s2.getSettings().invalidate();
      if (getUnit().isActive() && getUnit().getPlayer().hasNation()) getUnit().getPlayer().getNation().updateLevels();
    }
  }

  /** Influence rank from size. */
  public int getSizeRank() {
    return CivilizationComponent.getInfluence(size);
  }

  public int computeFoodUpkeep(Game2 s2) {
    return computeFoodUpkeepWith(s2, false);
  }

  /**
   * Food upkeep of this city.
   *
   * @param s2   game
   * @param min  use the nation's event modifier when an event applies
   */
  public int computeFoodUpkeepWith(Game2 s2, boolean min) {
    int res;
    int rD;
    final Nation np = getUnit().getPlayer().getNation();
    if (np != null) {
      // A restricted nation with happiness under the minimum gets resource percent 0 or 100,
      // depending on Nation.hasResources, and research percent 0.
      if (np.isRestricted() && happiness < s2.getSettings().getBalance().getMinHappiness()) {
        res = Nation.hasResources(s2) ? 0 : 100;
        rD = 0;
      } else {
        res = Nation.hasResources(s2) ? np.getResourceModifier().getPercent() : 100;
        rD = np.getResearchModifier().getPercent();
      }
      int bAura;
      if (min && s2.hasWorldEvent() && np.getEventLevel(s2.getWorldEvent()) > 0)
        bAura = np.getEventModifier().getPercent();
      else
        bAura = np.getAura(); // [%]
      int m = getUnit().getLocation().getRegion().getFoodBonus();
      int nf = np.getAuras().getFood(); // [%]
      // Each term comes from the balance settings. The aura term adds upkeep per 50 points above
      // 100; for example, aura 150 with aura upkeep 2 adds 50 * 2 / 50 = 2, and an aura below 100
      // subtracts.
      return (s2.getSettings().getBalance().getBaseUpkeep() + (nf + m) / 2)
        + (s2.getSettings().getBalance().getResourceUpkeep(res))
        + (s2.getSettings().getBalance().getResearchUpkeep(rD))
        + (bAura - 100) * s2.getSettings().getBalance().getAuraUpkeep() / 50;
    } else
      return s2.getSettings().getBalance().getDefaultUpkeep();
  }

  /** [0..100] */
  public int getHappiness() {
    return happiness;
  }

  /** [0..100] */
  public void setHappiness(final int h) {
    // Clamped to 0..100; the nation is told only when the stored value actually changes.
    final byte HNEU = (byte) MathUtil.clamp(h, 0, 100);
    if (happiness != HNEU) {
      happiness = HNEU;
      final Unit2 u2 = getUnit();
      if (u2.isActive() && u2.getPlayer().hasNation())
        u2.getPlayer().getNation().updateHappiness();
    }
  }

  public int getCapacity() {
    return getUnit().getPlayer().getCapacity();
  }

  public int getTechLevel() {
    return techLevel;
  }

  /**
   * Whether this city may build the given building.
   */
  public boolean canBuild(final Game2 s2, final BuildingType type) {
    if (isRaided()) return false;
    if (!hasBuilt(type)) {
      if (getRules().allowsBuilding(type)) {
        if (!getUnit().getPlayer().hasNation() || !getUnit().getPlayer().getNation().hasTechnology(type.getRequiredTech()))
          return false;
        if (!hasBuilt(type.getPrerequisite()))
          return false;
        return true;
      }
      return false;
    }
    return false;
  }

  public boolean hasBuilt(final BuildingType type) {
    return builtItems.contains(type);
  }

  /** Whether the city has built every building of the list. */
  public boolean hasAllBuilt(final BuildingType[] list) {
    for (int i = 0; i < list.length; i++) if (!hasBuilt(list[i])) return false;
    return true;
  }

  /** Marks built and updates the ledger. */
  public void markBuilt(BuildingType k) {
    // Idempotent: building twice changes neither the set nor the ledger and sends no second
    // notification.
    if (!hasBuilt(k)) {
      builtItems.add(k);
      ledger.add(k.getLedgerEntry());
      refreshBuilt(k);
    }
  }

  /** Unmarks built and updates the ledger; mirror of markBuilt. */
  public void unmarkBuilt(BuildingType k) {
    if (hasBuilt(k)) {
      builtItems.remove(k);
      ledger.remove(k.getLedgerEntry());
      refreshBuilt(k);
    }
  }

  // Propagate a build toggle to the nation
  private void refreshBuilt(BuildingType k) {
    final Unit2 u2 = getUnit();
    if (u2.isActive() && u2.getPlayer().hasNation()) {
      // Both terrain and ledger effects are reapplied after either a build or an unbuild, so the
      // nation reflects the new set.
      k.applyTerrain(u2.getPlayer().getNation());
      k.applyLedger(u2.getPlayer().getNation());
    }
  }

  // The most restrictive ratio (%) among buildings matching
  // province (pass null to match global ones)
  private int minimumRatio(final Game2 s2, Province province) {
    // Starts at 100 and only lowers it, so the result stays within 0..100; with no nation the
    // ratio is 100.
    final Nation np = getUnit().getPlayer().getNation();
    if (np != null) {
      int r = 100;
      for (int i = 0; i < s2.getBuildingCount(); i++) {
        final BuildingType b = s2.getBuilding(i);
        // A null or special province matches global producers; any other province matches
        // producers tied to that province.
        if (hasBuilt(b) && b.isProducer() &&
        ((province == null || province.isSpecial()) && b.isGlobal()
          || province != null && province.equals(b.getProvince())))
          for (int j = 0; j <
            s2.getProvinceCount(); j++) {

            final Province p = s2.getProvince(j);
            if (b.affects(s2.getProvince(j))) {
              final int n = np.getDemand(p, s2);
              if (n > 0) {
                // Supply plus imports is compared with demand for each affected province. Example:
                // demand 200 against 150 available gives 100 * 150 / 200 = 75.
                final int n2 = np.getSupply(p) + np.getImports(p, s2);
                if (n > n2) {
                  final int s3 = 100 * n2 / n;
                  if (s3 < r)
                    r = s3;
                }
              }
            }
          }
      }
      return r;
    }
    return 100;
  }

  /**
   * Output of city's buildings matching province,
   * scaled by the minimum ratio.
   */
  public int computeRatio(final Game2 s2, final Province p) {
    // Example: ratio 75 and matching output 40 gives 75 * 40 / 100 = 30.
    return minimumRatio(s2, p) * countMatching(s2, p) / 100;
  }

  /**
   * Output of city's buildings matching province, not scaled.
   */
  public int countMatching(final Game2 s2, final Province p) {
    // Locked, raided or unhappy cities produce nothing; p must be non-null since equals is called
    // on it.
    if (lockTurns != 0) return 0;
    if (raidTurns != 0) return 0;
    if (happiness < s2.getSettings().getBalance().getMinHappiness()) return 0;
    int c = 0;
    for (int i = 0; i < s2.getBuildingCount(); i++) {
      final BuildingType b = s2.getBuilding(i);
      if (hasBuilt(b) && p.equals(b.getProvince()))
        c += b.getOutput();
    }
    return c;
  }

  /**
   * Total demand of all buildings, scaled by the minimum ratio.
   */
  public int computeRatioDemand(final Game2 s2, final Province p) {
    return (minimumRatio(s2, p) * sumDemand(s2, p)) / 100;
  }

  /**
   * Sum of the demands of the built buildings for a province.
   */
  public int sumDemand(final Game2 s2, Province p) {
    int r = 0;
    // Unlike countMatching, demand counts every built building, and lock, raid and happiness are
    // not checked.
    for (int ip = 0; ip < s2.getBuildingCount(); ip++) {
      final BuildingType bk = s2.getBuilding(ip);
      if (hasBuilt(bk)) {
        r += bk.getDemand(p);
      }
    }
    return r;
  }

  public void applyEffect(final Game2 s2, final Upgrade b) {
    // Gold cost is added to happiness and clamped there. Food cost scales level by a percent, so
    // level 1000 with cost -20 becomes 1000 * 80 / 100 = 800, then clamped by setLevel.
    if (b.hasGoldCost()) setHappiness(getHappiness() + b.getGoldCost());
    if (b.hasFoodCost()) setLevel(s2, getLevel() * (100 + b.getFoodCost()) / 100);
    final int c = indexOfEffect(b);
    // Records the turn of use so canApplyEffectNow can enforce the cooldown.
    if (c >= 0) cooldowns[c] = s2.getClock().getTurn();
  }

  public void resetCooldowns() {
    for (int i = 0; i < cooldowns.length; i++)
      cooldowns[i] = Long.MIN_VALUE;
  }

  /**
   * Eligibility for an effect.
   */
  public boolean canApplyEffect(final Game2 s2, final Upgrade b) {
    // Effects absent from the rules' list are never eligible, which also keeps the cooldown index
    // valid for canApplyEffectNow.
    if (indexOfEffect(b) < 0) return false;
    final Nation np = getUnit().getPlayer().getNation();
    if (np != null && np.hasTechnology(b.getBuildings())) {
      if (!hasAllBuilt(b.getNeeds()))
        return false;
      return true;
    }
    return false;
  }

  /** Eligibility for an effect, including its cooldown. */
  public boolean canApplyEffectNow(final Game2 s, final Upgrade u) {
    if (canApplyEffect(s, u)) {
      // Example: used on turn 10 with getLastTurn 5, the effect is ready again from turn 15. An
      // unused slot holds Long.MIN_VALUE, so the sum stays far below any normal turn.
      if (getUnit().getPlayer().getCapacity() <= u.getFirstTurn())
        return cooldowns[indexOfEffect(u)]
          + u.getLastTurn() <= s.getClock().getTurn();
      return false;
    }
    else
      return false;
  }

  private int indexOfEffect(final Upgrade b) {
    // Linear search by equals; the returned index addresses both bins and cooldowns, which create
    // sizes to the same length.
    for (int i = 0; i < getRules().bins.length; i++)
      if (b.equals(getRules().bins[i]))
        return i;
    return -1;
  }

  public Upgrade getEffect(int i) {
    return getRules().bins[i];
  }

  public int getEffectCount() {
    return getRules().bins.length;
  }

  public CityLedger getLedger() {
    return ledger;
  }

  private void setLedger(final CityLedger l) {
    ledger = l;
  }

  /** Siege output. */
  public int computeSiegeOutput(Game2 GameUnderSlider2, Nation np, CityLedger L) {
    // L is dereferenced without a null check here, unlike in computeRaidOutput; with no nation the
    // aura part defaults to 100 and the happiness check is skipped.
    if (lockTurns != 0) return 0;
    if (raidTurns != 0) return 0;
    if (np != null && happiness < GameUnderSlider2.getSettings().getBalance().getMinHappiness()) return 0;
    final int OWN_ = np != null ? np.getResourceModifier().getPercent() : 100;
    long HAPPE = getHappiness();
    // Base power grows with the cube root of level and with nested integer square roots of
    // strength, divided by the unit's divisor.
    final long POWER = (long) MathUtil.cubeRoot(40000000000L * getLevel())
    * MathUtil.isqrt((100 * (MathUtil.isqrt(100 * getUnit()
          .getStats().getStrength()))))
        / getUnit().getStats().getDivisor();
    // Aura
    final int nf = np != null ? np.getAuras().getSiege() : 100; // [%]
    final int cA = L.getSiegeBonus(); // [%]
    final int bAura = (nf + cA) / 2;
    // Calc
    long i = POWER
        * (GameUnderSlider2.getSettings().getBalance().getSiegeFactor())
            / 1000000L
        * (OWN_) / 100L
        * (100 + bAura) / 100L
        * (HAPPE) / 100L;
    return (int) i;
  }

  /** Raid output. */
  public int computeRaidOutput(Game2 GameUnderSlider2, Nation np, CityLedger L) {
    if (lockTurns != 0) return 0;
    if (raidTurns != 0) return 0;
    if (np != null && happiness < GameUnderSlider2.getSettings().getBalance().getMinHappiness()) return 0;
    final int OWN_ = np != null ? np.getResearchModifier().getPercent() : 100;
    long HAPPE = getHappiness();
    final long POWER = (long) MathUtil.cubeRoot(40000000000L * getLevel())
    * MathUtil.isqrt((100 * (MathUtil.isqrt(100 * (getUnit().getStats().getStrength())))))
        / getUnit().getStats().getDivisor();
    // Without a nation or ledger, each aura part is 0 rather than the 100 used for siege.
    final int nf = np != null ? np.getAuras().getRaid() : 0; // [%]
    final int cA = L != null ? L.getRaidBonus() : 0; // [%]
    final int bAura = (nf + cA) / 2;
    // Calc
    int i = (int) (POWER
        * (GameUnderSlider2.getSettings().getBalance().getRaidFactor())
        / 1000000L
        * (OWN_) / 100L
        * (100 + bAura) / 100L
        * (HAPPE) / 100L);
    return i;
  }

  /** Protection for the city's size. */
  public int computeProtection(Game2 GameUnderSlider2, Nation np) {
    // np must be non-null; only restricted nations get the size-based protection.
    if (np.isRestricted()) {
      return GameUnderSlider2.getSettings().getBalance().getProtection(getSize());
    }
    else
      return 0;
  }

  public boolean isReady() {
    // True only when the rules allow it and the city is neither locked nor raided; the single &
    // still evaluates isRaided.
    return getRules().hasOwn() && !isLocked() & !isRaided();
  }

  public boolean isLocked() { return lockTurns != 0; }

  public int getLockTurns() { return lockTurns; }

  /** see isLocked(). */
  public void setLockTurns(final int n) { lockTurns = n; }

  public int getMaxX() { return getRules().getMov(); }

  public int getMaxY() { return getRules().getBin(); }

  public int computeFood(final Game2 s2) {
    // Uses the raid formula with no nation, so the resource percent is 100 and the nation aura is
    // 0, then scales by the rules' own percent.
    return computeRaidOutput(s2, null, ledger) * getRules().getOwn() / 100;
  }

  public boolean isRaided() { return raidTurns != 0; }

  public int getRaidTurns() { return raidTurns; }

  public void setRaidTurns(final int n) { raidTurns = n; }

  public boolean isAged() { return age != 0; }

  public int getAge() { return age; }

  public void setAge(final int n) { age = n; }

  /** Localized display name, cached per locale. */
  public String toLocalizedString(LocaleContext c) {
    // The text is rebuilt only when a different context object is passed or after setCustomName
    // cleared the cache.
    if (c != cachedLocale) {
      cachedLocale = c;
      cachedName = getDisplayName();
      cachedText = Messages.getMessage(c, cachedName);
    }
    return cachedText;
  }

  @Override
  public String toString() {
    return toLocalizedString(LocaleContext.getDefault());
  }
}
