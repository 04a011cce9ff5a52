/*
 * Holds the data of a settlement-type piece: its size cap, which units may enter, build costs and
 * range, and a set of plain integer values exposed by getters. Size works through residentLimit
 * thresholds: largenessFor maps a resident count to a level, capped at largenessMax, and
 * residentGainAt derives growth from the world's tile settings. Costs are checked with canAfford,
 * then deducted with payCosts, and refund adds the extraCosts amounts back. Instances come from
 * create, which delegates part of the setup to configure, or from the serializer's read. validate
 * checks which components the owner combines with this one.
 */
package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Unit;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;

public final class CivilizationComponent extends DataComponent {

  public final static ObjectSerializer serializer = new CivilizationComponentSerializer(); 

  /* fields */
  EnhanceLevel largenessMax;
  boolean allowsOwned;
  boolean allowsNeutral;
  
  Unit[] components;

  int buildPoints;
  /**
   * Record keys mapped to Integer amounts; canAfford, payCosts and getCost all read this map.
   */
  OrderedMap costs;

  int rangeMin;
  int range;
  BuildingType ownerFilter;

  OrderedMap extraCosts;

  int multiplier;
  int minLevel;
  int maxLevel;
  
  int bonus;
  
  int width;
  int radius;
  
  int depth;
  int height;

  boolean flag;
  int extraA;
  int extraB;

  CivilizationComponent() {}
  
  /**
   * Use this method to create a new CompCiv instance.
   */
  public static CivilizationComponent create(EnhanceLevel largenessMax,boolean allowsOwned,boolean allowsNeutral,Unit[] components,int buildPoints,OrderedMap costs,int rangeMin,int range,BuildingType ownerFilter,Record raw2,int bonus,int width,int radius,int depth,int height,boolean flag,int extraA,int extraB) {
    // The package-private constructor leaves every field unset, so create and the serializer's
    // read set each field themselves.
    CivilizationComponent instance = new CivilizationComponent();
    
    instance.largenessMax = largenessMax;
    instance.allowsOwned = allowsOwned;
    instance.allowsNeutral = allowsNeutral;
    
    instance.components = components;

    // configure stores the costs map as passed, not a copy, so later changes the caller makes to
    // it show here.
    instance.configure(buildPoints,costs,rangeMin,range,ownerFilter);
    
    // After create, extraCosts holds exactly one entry, raw2 mapped to 250, and refund reads it
    // back.
    instance.extraCosts = new OrderedMap(1);
    instance.extraCosts.put(raw2,250);

    // multiplier, minLevel and maxLevel are fixed at 1, 10 and 30 rather than taken as arguments;
    // the serializer does not store them and sets the same values on read.
    instance.multiplier = 1;
    instance.minLevel = 10;
    instance.maxLevel = 30;

    instance.bonus = bonus;
    instance.width = width;
    instance.radius = radius;
    
    instance.depth = depth;
    instance.height = height;
    
    instance.flag = flag;
    instance.extraA = extraA;
    instance.extraB = extraB;
    
    return instance;
  }
  
  /**
   * The owner must have detection present, and must have neither movement nor army; a null
   * largenessMax is rejected first.
   */
  public void validate() throws FullException {
    if (largenessMax == null) {
      throw new FullException("CompCiv: largenessMax cannot be null.");
    }
    
    else if (owner.hasOwnership && owner.detection.isPresent()) {
      if (!owner.hasMovement) {
        /* ok */
      }
      else {
        throw new FullException("CompCiv: cannot have CompMov.");
      }
      if (!owner.hasArmy) {
        /* ok */
      }
      else {
        throw new FullException("CompCiv: cannot have CompArm (defenders are the actual troops).");
      }
    }
    else {
      // Reached when owner.hasOwnership is false or owner.detection is empty, so the movement and
      // army checks run only for owners that pass this.
      throw new FullException("CompCiv: needs to have CompOwn /w ownerDetermine set to true.");
    }
  }

  public String describe(Province province) {
    /* get name */
    String name = province.getName();
    
    /* create a name from the building if none is set */
    if (name == null) {
      // Fallback name is the owner's translated title, then " @ ", then the province's toString.
      name = Messages.translate(owner.getTitle())+" @ ";
      
      /* and add province */
      name += province.toString();
    }
    
    /* return the name */
    return name;
  }

  /**
   * Tells whether the given unit can enter this place.
   */
  public boolean allows(Estate unit) {
    // A mobile unit needs allowsOwned and a fortified unit needs allowsNeutral; a unit that is
    // both needs both flags, and one that is neither always passes.
    return (!unit.isMobile() || allowsOwned) && (!unit.isFortified() || allowsNeutral);
  }

  /**
   * Walks the levels in getAll order and returns the first that reaches the cap or holds the
   * count; e.g. 30000 residents with a SIZE_9 cap pass BASE (9999) and SIZE_1 (24999) and stop at
   * SIZE_2 (49999).
   */
  public EnhanceLevel largenessFor(int residents) {
    for (int i = 0; i < EnhanceLevel.getAll().length; i++) {
      if (EnhanceLevel.getAll()[i].ordinal() >= largenessMax.ordinal()) {
        return EnhanceLevel.getAll()[i];
      }
      else if (residents <= residentLimit(EnhanceLevel.getAll()[i])) {
        return EnhanceLevel.getAll()[i];
      }
    }
    // Reached only when no level in getAll has an ordinal at or above largenessMax's and none has
    // a limit covering residents.
    throw new RuntimeBootException("Something went wrong for resident count "+residents);
  }

  public int residentGain(World world,int residents) {
    // With food fixed at 100 the food term is zero, so growth starts from the settings' resident
    // base.
    return residentGainAt(world,residents,100);
  }

  public int residentGainAt(World world,int residents,int food) {
    // Integer division truncates toward zero: food 149 adds nothing, 150 adds one step, 60 gives
    // -40/50 = 0 and adds nothing, and 40 gives -1 and removes one step.
    int gain = (world.getTiles().getSettings().getResidentBase()+(food-100)/50*world.getTiles().getSettings().getResidentStep());
    // A gain of zero or less skips the slowdown and is returned unchanged, so the result can be
    // negative.
    if (gain > 0) {
      int limit = world.getTiles().getSettings().getResidentLimit();
      
      // growth slows down along a cosine curve towards the limit
      if (residents > limit) {
        gain = 1;
      }
      else {
        // The cut is gain times tableCos(limit, limit-residents) divided by limit; the floor at 1
        // keeps positive growth from stopping while residents stay at or below the limit.
        gain -= (gain*MathUtil.tableCos(limit,limit-residents))/limit;
        if (gain < 1) gain = 1;
      }
    }
    return gain;
  }

  public static int residentLimit(EnhanceLevel largeness) {
    // Each value is the inclusive upper bound of its level, since largenessFor compares with <=;
    // e.g. 10000 residents exceed BASE and fall into SIZE_1.
    switch (largeness) {
      case BASE: return 9999;
      case SIZE_1: return 24999;
      case SIZE_2: return 49999;
      case SIZE_3: return 74999;
      case SIZE_4: return 99999;
      case SIZE_5: return 249999;
      case SIZE_6: return 499999;
      case SIZE_7: return 749999;
      case SIZE_8: return 1000000;
      case SIZE_9: return 2500000;
      default:
        throw new RuntimeBootException("Largeness not implemented: "+largeness);
    }
  }
  
  /* IMPLEMENT COMPONENT */

  public EnhanceLevel getLargenessMax() {
    return largenessMax;
  }

  /* COSTS */

  public boolean canAfford(Player player) {
    // Every cost entry must be covered by the player's value for that record; an empty costs map
    // always passes.
    for (int i = 0; i < costs.size(); i++) {
      Record raw2 = (Record)costs.keyAt(i);
        
      if (player.getUnitBonus(raw2) < (Integer)costs.get(raw2)) {
        return false;
      }
    }   
    return true;
  }

  public void payCosts(Player player) {
    // No coverage check happens here; canAfford is the check to run before this.
    for (int i = 0; i < costs.size(); i++) {
      Record raw2 = (Record)costs.keyAt(i);
        
      player.setUnitBonus(raw2,player.getUnitBonus(raw2)-(Integer)costs.get(raw2));
    }   
  }

  /**
   * Returns the cost of the building.
   */
  public int getCost(Record raw2) {
    // A record with no entry costs 0.
    Integer cost = (Integer)costs.get(raw2);
    if (cost != null) return cost;
    else return 0;
  }
  
  public int getExtraCost(Record raw2) {
    // extraCosts holds only the single entry set at construction, so any other record gives 0.
    Integer cost = (Integer)extraCosts.get(raw2);
    if (cost != null) return cost;
    else return 0;
  }

  public int getLimit() {
    return 500;
  }
  
  public int getResidentCap() {
    // Throws through residentLimit when largenessMax has no case there.
    return residentLimit(largenessMax);
  }
  
  /* IMPLEMENT ACTIVATOR */
  
  public boolean hasBuildPoints() {
    // Any nonzero value, negative included, counts as having build points.
    return buildPoints != 0;
  }

  public int getBuildPoints() {
    return buildPoints;
  }

  /** The first value of the "defense" option (base|costs|value|value|invent): the defense bonus in percent. */
  public int getRangeMin() {
    return rangeMin;
  }
  public int getRange() {
    return range;
  }
  
  public BuildingType getOwnerFilter() {
    return ownerFilter;
  }

  public void configure(int buildPoints,OrderedMap costs,int rangeMin,int range,BuildingType ownerFilter) {
    // create calls this too; calling it again replaces all five values, the costs map included.
    this.buildPoints = buildPoints;
    this.costs = costs;
    
    this.rangeMin = rangeMin;
    this.range = range;
    this.ownerFilter = ownerFilter;
  }
  
  /* IMPLEMENT DISMISS */

  public void refund(Player player) {
    // The extra costs are added back here, since this is the dismiss path.
    for (int i = 0; i < extraCosts.size(); i++) {
      Record raw2 = (Record)extraCosts.keyAt(i);
        
      player.setUnitBonus(raw2,player.getUnitBonus(raw2)+(Integer)extraCosts.get(raw2));
    }
  }

  /* GETTER & SETTER */
  
  public int getMultiplier() {
    return multiplier;
  }
  
  public int getMinLevel() {
    return minLevel;
  }
  
  public int getMaxLevel() {
    return maxLevel;
  }

  public boolean hasBonus() {
    // Like hasBuildPoints, any nonzero bonus, negative included, counts.
    return bonus != 0;
  }
  
  public int getBonus() {
    return bonus;
  }
  
  public int getWidth() {
    return width;
  }
  
  public int getRadius() {
    return radius;
  }
  
  public int getDepth() {
    return depth;
  }
  
  public int getHeight() {
    return height;
  }
  
  public boolean isFlag() {
    return flag;
  }
  
  public int getExtraA() {
    return extraA;
  }
  
  public int getExtraB() {
    return extraB;
  }
  
}
