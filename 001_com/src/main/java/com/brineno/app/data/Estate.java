/*
 * Defines a game estate: a key, a name, population figures, flags, requirement and member arrays,
 * and three resource maps (cost, food, produce) from Record to Integer amount. The amounts act on
 * a Player's unit bonus values. canAfford checks and payCost subtracts the costs; canGain checks
 * and gain applies the produce, where a negative amount drains the bonus. Identity rests on the
 * key alone, which can be assigned once. Instances come from create or from the ProvinceCodec
 * serializer, because the constructor is package-private.
 */
package com.brineno.app.data;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class Estate implements Identifiable {
  
  public static final ExtendedObjectSerializer SERIALIZER = new ProvinceCodec();
  
  ByteValue key;
  String name;
  String description;
  int population;
  int maximum;
  /**
   * Iterated by index through keyAt and looked up by key through get; every value is cast to
   * Integer.
   */
  OrderedMap cost;
  OrderedMap food;
  EnhanceLevel category;
  boolean mobile;
  boolean fortified;
  BuildingType[] requirements;
  Estate[] members;
  Notice output;
  boolean hidden;
  OrderedMap produce;
  int garrison;
  Record defaultTarget;
  
  Estate() {
  }
  
  public static Estate create(String name) {
    return create(name, null);
  }
  
  /**
   * Arrays start empty rather than null and the category starts at minimum. The cost, food and
   * produce maps stay null, so the methods that read them need the matching setter to have run
   * first.
   */
  public static Estate create(String name, ByteValue id) {
    Estate province = new Estate();
    // Passing a null id leaves the key unset, so a later setKey can still assign it.
    province.setKey(id);
    province.setName(name);
    province.description = null;
    province.population = 0;
    province.maximum = 0;
    province.cost = null;
    province.food = null;
    province.category = EnhanceLevel.minimum;
    province.mobile = false;
    province.fortified = false;
    province.requirements = new BuildingType[0];
    province.members = new Estate[0];
    province.output = null;
    province.hidden = false;
    province.produce = null;
    province.garrison = 0;
    province.defaultTarget = null;
    return province;
  }
  
  @Override
  public ByteValue getKey() {
    return key;
  }
  
  /**
   * The key can only be written while it is null; any later call throws. A null argument counts as
   * not set.
   */
  public void setKey(ByteValue key) {
    if (this.key == null) {
      this.key = key;
      
    } else {
      throw new RuntimeBootException("ID already set.");
    }
  }

  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getDescription() {
    return description;
  }
  
  public void setDescription(String description) {
    this.description = description;
  }
  
  public int getPopulation() {
    return population;
  }
  
  public void setPopulation(int population) {
    this.population = population;
  }
  
  public int getMaximum() {
    return maximum;
  }
  
  public void setMaximum(int maximum) {
    this.maximum = maximum;
  }
  
  /**
   * Subtracts without checking, so a bonus can go below zero; call canAfford first. Example: bonus
   * 5, cost 3, leaves 2.
   */
  public void payCost(Player faction) {
    for (int n = 0; n < cost.size(); n++) {
      Record type = (Record)cost.keyAt(n);
      int old = faction.getUnitBonus(type);
      int dec = (Integer)cost.get(type);
      faction.setUnitBonus(type, old - dec);
    }
  }
  
  /**
   * Returns false at the first Record whose bonus is below its cost. An equal bonus passes (3
   * against 3 is true), and an empty cost map always passes.
   */
  public boolean canAfford(Player faction) {
    for (int n = 0; n < cost.size(); n++) {
      Record type = (Record)cost.keyAt(n);
      int old = faction.getUnitBonus(type);
      int dec = (Integer)cost.get(type);
      if (old < dec) {
        return false;
      }
    }
    return true;
  }
  
  public boolean hasCost(Record type) {
    return cost.containsKey(type);
  }
  
  /**
   * A Record with no entry reads as 0 rather than null.
   */
  public int costOf(Record type) {
    Integer value = (Integer)cost.get(type);
    if (value != null) {
      return value;
    } else {
      return 0;
    }
  }
  
  public void setCost(OrderedMap cost) {
    this.cost = cost;
  }
  
  public boolean hasFood(Record type) {
    return food.containsKey(type);
  }
  
  public int foodOf(Record type) {
    Integer value = (Integer)food.get(type);
    if (value != null) {
      return value;
    } else {
      return 0;
    }
  }
  
  /**
   * Every key is checked for a lock before anything changes, so a rejected map is left as it was.
   * Zero amounts are then removed from the passed map itself, and that same map is stored.
   */
  public void setFood(OrderedMap food) {
    for (int n = 0; n < food.size(); n++) {
      Record type = (Record)food.keyAt(n);
      if (type != null) {
        if (type.isLocked()) {
          throw new RuntimeBootException("Estate: cannot consume food.");
        }
      }
    }
    // drop entries with a zero amount
    for (int n = 0; n < food.size(); ) {
      Record type = (Record)food.keyAt(n);
      int value = (Integer)food.get(type);
      // n is not advanced after a removal, so the entry now at index n is checked next.
      if (value == 0) {
        food.remove(type);
      } else {
        n++;
      }
    }
    this.food = food;
  }
  
  public boolean isMobile() {
    return mobile;
  }
  
  public void setMobile(boolean mobile) {
    this.mobile = mobile;
  }
  
  public boolean isFortified() {
    return fortified;
  }
  
  public void setFortified(boolean fortified) {
    this.fortified = fortified;
  }
  
  public String describe(Locale locale) {
    // The locale argument is not used; translation goes through Messages alone.
    return Messages.translate(name);
  }
  
  @Override
  public int hashCode() {
    // Needs a key; hashing an Estate whose key is null throws NullPointerException.
    return key.hashCode();
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj != null) {
      if (obj instanceof Estate) {
        Estate province = (Estate)obj;
        // Only the keys are compared, so two estates with the same key but different names are
        // equal.
        return key.equals(province.key);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
  
  @Override
  public String toString() {
    return describe(Locale.getDefault());
  }

  @Override
  public Object getKeyObject() {
    return getKey();
  }

  public void setOutput(Notice output) {
    this.output = output;
  }

  public BuildingType[] getRequirements() {
    return requirements;
  }

  public void setRequirements(BuildingType[] requirements) {
    this.requirements = requirements;
  }

  public Estate[] getMembers() {
    return members;
  }

  public void setMembers(Estate[] members) {
    this.members = members;
  }

  public boolean isHidden() {
    return hidden;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  /**
   * Adds each produce amount, so a negative amount lowers the bonus. Example: bonus 4 with produce
   * -3 leaves 1.
   */
  public void gain(Player faction) {
    for (int n = 0; n < produce.size(); n++) {
      Record type = (Record)produce.keyAt(n);
      int old = faction.getUnitBonus(type);
      int add = (Integer)produce.get(type);
      faction.setUnitBonus(type, old + add);
    }
  }
  
  /**
   * Only negative amounts can block: the bonus must cover the drain. Bonus 2 with produce -3 gives
   * false. An empty map gives true.
   */
  public boolean canGain(Player faction) {
    for (int n = 0; n < produce.size(); n++) {
      Record type = (Record)produce.keyAt(n);
      int add = (Integer)produce.get(type);
      if (add < 0) {
        int old = faction.getUnitBonus(type);
        if (old < -add) {
          return false;
        }
      }
    }
    return true;
  }
  
  public int gainOf(Record type) {
    Integer value = (Integer)produce.get(type);
    if (value != null) {
      return value;
    } else {
      return 0;
    }
  }
  
  public void setProduce(OrderedMap produce) {
    this.produce = produce;
  }

  /**
   * Counts as garrisoned only above zero; a negative value reads as none.
   */
  public boolean hasGarrison() {
    return garrison > 0;
  }

  public int getGarrison() {
    return garrison;
  }

  public void setGarrison(int garrison) {
    this.garrison = garrison;
  }

  public Record getDefaultTarget() {
    return defaultTarget;
  }

  public void setDefaultTarget(Record defaultTarget) {
    this.defaultTarget = defaultTarget;
  }

}
