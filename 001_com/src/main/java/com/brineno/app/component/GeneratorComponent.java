package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Focus;
import com.brineno.app.world2.Territory;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;

public final class GeneratorComponent extends DataComponent {

  /**
   * Stateful component for building/spawning pieces: costs, resident count, allowed builders,
   * optional target sector and refunds.
   */
  public final static ObjectSerializer serializer = new ArmyStateSerializer();
  
  /* costs */
  OrderedMap costs;
  
  /* building / unit count */
  int count;

  boolean usesBuildPoints;
  int buildPoints;

  /* flag: which builders can be used */
  boolean requireMoveRange;
  boolean allowsBuilder;
  boolean allowsSettler;
  boolean allowsOtherMover;
  
  /* optional: target */
  boolean ownerOnly;
  Territory target;
  Focus focus;
  
  /* needs technology */
  BuildingType[] allowedTypes;

  Estate[] qualifiers;

  /* optional: exclusive to a given owner */
  Notice notice;
  
  boolean enabled;

  /* refund res */
  OrderedMap refunds;

  int level;

  GeneratorComponent() {}
  
  /**
   * Use this method to create a new CompGen instance.
   */
  public static GeneratorComponent create(OrderedMap costs,int count,boolean usesBuildPoints,int buildPoints,boolean requireMoveRange,boolean allowsBuilder,boolean allowsSettler,boolean allowsOtherMover,boolean ownerOnly,Territory sector,Focus range,BuildingType[] allowedTypes,Estate[] qualifiers,Notice notice,boolean enabled,OrderedMap refunds,int level) {
    GeneratorComponent instance = new GeneratorComponent();
    
    instance.costs = costs;
    instance.count = count;
    instance.usesBuildPoints = usesBuildPoints;
    instance.buildPoints = buildPoints;
    instance.requireMoveRange = requireMoveRange;
    instance.allowsBuilder = allowsBuilder;
    instance.allowsSettler = allowsSettler;
    instance.allowsOtherMover = allowsOtherMover;
    instance.ownerOnly = ownerOnly;
    instance.target = sector;
    instance.focus = range;
    instance.allowedTypes = allowedTypes;
    instance.qualifiers = qualifiers;
    instance.notice = notice;
    instance.enabled = enabled;
    instance.refunds = refunds;
    instance.level = level;
    
    return instance;
  }
  
  /**
   * Build points need movement on the owner, and a residents count cannot be combined with
   * builder or settler activation.
   */
  public void validate() throws FullException {
    /* check we have build points but no builder */
    if (!owner.hasMovement && usesBuildPoints) {
      throw new FullException("CompGen: build points cannot be bigger than 0 without CompMov.");
    }
    if (allowsBuilder || allowsSettler) {
      if (count > 0) {
        throw new FullException("CompGen: needs builder/settler plus residents set at the same time not possible.");
      }
    }
  }

  public boolean isOwnerOnly() {
    // This returns owner.hasBattle, not the ownerOnly field; isOwnerOnlyFlag returns the field.
    return owner.hasBattle;
  }

  /**
   * Returns the number of pieces of this type the player can still produce.
   */
  public int maxAmount(Province province,Player player) {
    // Results are measured in thousandths of a piece and start from a cap of 1000000. For example,
    // holding 30 of a resource costing 20 gives 1500.
    long maxCount = 1000000L;
      
    /* a) first we check how many times we can still pay */
    for (int i = 0; i < costs.size(); i++) {
      Record raw2 = (Record)costs.keyAt(i);
      
      /* get our current number of this resource and the cost */
      long countCurrent = player.getUnitBonus(raw2);
      long countUsable = (Integer)costs.get(raw2);
      /* - obtain the ratio in thousandths -> this is the maximum */
      long percent = (countCurrent*1000L)/countUsable;
      if (percent < maxCount) {
        maxCount = percent;
      }
    }
      
    /* b) second we check the resident count of the piece */
    if (this.count > 0) {
      /* only half of the free population can be used */
      if (province.hasCivPiece()) {
        Snapshot snapshot = province.getCivPiece();

        /* obtain free population */
        long freePopulation = (long)(snapshot.province.getPopulation()-snapshot.civilization.getLimit());

        // Half of free population divided by residents per piece. For example, free 100 and count
        // 10 gives 100/10*50/100 = 5.
        long maxResidents = freePopulation/count*50L/100;
          
        if (maxResidents < maxCount) {
          maxCount = maxResidents;
        }
      }
      else {
        /* having none just denies any piece right-away */
        maxCount = 0;
      }
    }
      
    /* only positive values are allowed */
    if (maxCount < 0) maxCount = 0;
      
    // This is a thousandths value from the cost loop but a plain piece count from the resident
    // check, and the smaller one wins.
    return (int)maxCount;
  }
  
  /* dynamic logic */
  
  /**
   * Tells if the piece's owner is eligible to build this type.
   */
  public boolean isEligible(World world,Player owner) {
    /* no owner, no building */
    if (owner == null) return false;
      
    /* check exclusivity */
    if (notice != null && (owner.getDiplomacy() == null || !notice.equals(owner.getDiplomacy().getNotice()))) return false;
    
    /* check technology */
    if (!owner.hasAllResearched(allowedTypes)) return false;
      
    /* yep, looks good */
    return true;
  }
  
  /**
   * Tells if the new target province is valid.
   */
  public boolean isTargetValid(World world,Player owner,Province province) {
    /* check the owner is eligible */
    if (!isEligible(world,owner)) return false;

    /* check if target is within sector */
    if (target != null) {
      MapState map = world.getTiles();

      // Focus is only read when target is set; if target is set, focus must not be null or the
      // switch throws.
      switch (focus) {
        case SAME: {
          /* just test this province */
          if (!province.hasTerritory(target)) {
            return false;
          }
          break;
        }
        case AFAR_SECTOR: {
          /* check if within target sector and of destination index -> also check visibility */
          boolean ok = false;
          
          for (int i = 0; i < map.getItemCount(); i++) {
            Province otherProvince = map.getItem(i);
            
            // AFAR_SECTOR needs a province inside the target with the same index, which is
            // visible, owned by the player, or targetable by their missions.
            if (otherProvince.hasTerritory(target) && otherProvince.getIndex() == province.getIndex() && (target.isVisible() || owner.equals(otherProvince.getOwner()) || owner.getMissions().isSeen(world,otherProvince))) {
              ok = true;
              break;
            }
          }
          
          if (!ok) return false;
          break;
        }
        case AFAR_LEADER: {
          /* check if within target sector -> also check visibility */
          boolean ok = false;
          
          for (int i = 0; i < map.getItemCount(); i++) {
            Province otherProvince = map.getItem(i);
            
            if (otherProvince.hasTerritory(target) && (target.isVisible() || owner.equals(otherProvince.getOwner()) || owner.getMissions().isSeen(world,otherProvince))) {
              ok = true;
              
              break;
            }
          }
          
          if (!ok) return false;
          break;
        }
        default: {
          throw new RuntimeBootException("Range not implemented: "+focus);
        }
      }
    }
    
    /* yep, all good */
    return true;
  }
  
  /**
   * Tells if this component type (still) allows building a unit etc. at the given location.
   */
  public boolean canBuildAt(World world,Province province) {
    // Without movement, a province takes at most one extra piece, and not one from this same
    // owner.
    if (!this.owner.hasMovement) {
      /* not if a piece of the same type is already there */
      for (int i = 0; i < province.getExtraPieceCount(); i++) {
        if (province.getExtraPiece(i).getData().equals(this.owner)) {
          return false;
        }
      }
    
      /* oh, also max 1 piece */
      if (province.getExtraPieceCount() >= 1) {
        return false;
      }
    }
    
    /* basic check that player can do this at all */
    Player owner = province.getOwner();
    
    if (!isTargetValid(world,owner,province)) {
      return false;
    }
      
    /* a) can be built directly on the location */
    if (this.owner.position.isAllowedOn(world,province) && this.qualifiers.length == 0 && this.count == 0) {
      return true;
    }
    
    /* b) also allow spawning on settlement */
    if (province.hasCivPiece()) {
      Snapshot snapshot = province.getCivPiece();
      
      if (canActivate(world,snapshot)) {
        return true;
      }
    }
      
    /* c) not OK anymore */
    return false;
  }
  
  /**
   * Tells if the given piece is allowed to activate this generator.
   */
  public boolean canActivate(World world,Snapshot activator) {
    // A piece without province activates only through a matching builder, settler or other-mover
    // flag; with province, qualifiers, minimum range and blocking decide.
    if (activator.hasOwnership && isTargetValid(world,activator.ownership.getPlayer(),activator.map.getLocation())) {
      if (!activator.hasCivilization) {
        if (activator.hasMovement) {
          if (activator.movement.canFly() && this.allowsBuilder) {
            return this.owner.position.isAllowedOn(world,activator.map.getLocation());
          }
          else if (activator.movement.canSwim() && this.allowsSettler) {
            return this.owner.position.isAllowedOn(world,activator.map.getLocation());
          }
          else if (activator.movement.canCross() && this.allowsOtherMover) {
            return this.owner.position.isAllowedOn(world,activator.map.getLocation());
          }
        }
      }
      else {
        if (!activator.province.hasAllUnits(this.qualifiers)) {
          return false;
        }
        
        /* also check min range */
        if (requireMoveRange && activator.province.getRange() < world.getTiles().getSettings().getMinRange()) {
          return false;
        }
        
        if (activator.province.isBlockaded()) {
          return false;
        }
        
        return true;
      }
    }
      
    /* otherwise not */
    return false;
  }
  
  /* costs logic */
  
  public void consume(Player player,int count) {
    /* update the res */
    for (int i = 0; i < costs.size(); i++) {
      Record raw2 = (Record)costs.keyAt(i);
      
      // When owner.hasBattle is set, costs are per thousand instances, matching the thousandths from
      // maxAmount. For example, cost 20 times count 1500 divided by 1000 is 30.
      player.setUnitBonus(raw2,player.getUnitBonus(raw2)-(Integer)costs.get(raw2)*count/(owner.hasBattle ? 1000 : 1));
    }
  }
  
  /**
   * Tells if the given player can pay the given amount of building/unit units.
   */
  public boolean canPay(Player player,int instances) {
    // Negative amounts are rejected so they cannot turn costs into gains.
    if (instances < 0) return false;
      
    /* all resources must be available */
    for (int i = 0; i < costs.size(); i++) {
      Record raw2 = (Record)costs.keyAt(i);
      
      if (player.getUnitBonus(raw2) < (Integer)costs.get(raw2)*instances/(owner.hasBattle ? 1000 : 1)) {
        return false;
      }
    }
    
    /* yep, can do */
    return true;
  }
  
  /**
   * Tells if there is a cost for the given resource.
   */
  public boolean hasCost(Record raw2) {
    return costs.containsKey(raw2);
  }
  
  /**
   * Gets the cost price for the given resource.
   */
  public int getCostFor(Record raw2,int count) {
    Integer cost = (Integer)costs.get(raw2);
    if (cost != null) return cost*count/(owner.hasBattle ? 1000 : 1);
    else return 0;
  }

  /* IMPLEMENT COMPONENT */
  
  public int getCount() {
    return count;
  }

  public int getCountCost() {
    if (owner.hasBattle) return 0;
    // Four per resident; when owner.hasBattle is set this is zero.
    return count*4;
  }

  public boolean usesBuildPoints() {
    return usesBuildPoints;
  }

  public boolean hasBuildPoints() {
    return buildPoints != 0;
  }

  public int getBuildPoints() {
    return buildPoints;
  }

  public boolean isOwnerOnlyFlag() {
    return ownerOnly;
  }
  
  /**
   * Tells if the type is exclusive to one owner (its notice).
   */
  public boolean isExclusive() {
    return notice != null;
  }

  public BuildingType[] getAllowedTypes() {
    return allowedTypes;
  }

  public boolean isEnabled() {
    return enabled;
  }
  
  public int getLevel() {
    return level;
  }

  /* IMPLEMENT DISMISS */
  
  final void addRefund(Player player,int instances) {
    /* update the res */
    for (int i = 0; i < refunds.size(); i++) {
      Record raw2 = (Record)refunds.keyAt(i);
      
      player.setUnitBonus(raw2,player.getUnitBonus(raw2)+(Integer)refunds.get(raw2)*instances/(owner.hasBattle ? 1000 : 1));
    }
  }
  
  /**
   * Given the number of buildings/units, check if the refund can be applied.
   */
  final boolean canRefund(Player player,int instances) {
    if (instances < 0) return false;
      
    /* negative refunds need to be covered by the player's resources */
    for (int i = 0; i < refunds.size(); i++) {
      Record raw2 = (Record)refunds.keyAt(i);
            
      // Only negative refunds are checked: the player must hold the scaled amount that would be
      // removed.
      if ((Integer)refunds.get(raw2) < 0 && player.getUnitBonus(raw2) < -((Integer)refunds.get(raw2)*instances/(owner.hasBattle ? 1000 : 1))) {
        return false;
      }
    }
    
    /* yep, can refund */
    return true;
  }
  
  final boolean hasRefund(Record raw2) {
    return refunds.containsKey(raw2);
  }

  int getRefundFor(Record raw2,int count) {
    Integer refund = (Integer)refunds.get(raw2);
    if (refund != null) return refund*count/(owner.hasBattle ? 1000 : 1);
    else return 0;
  }
  
}
