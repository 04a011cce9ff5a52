/*
 * Serializes Estate objects in two parts. writeValue and readValue handle only the key, so a
 * reference can be stored and a bare Estate created, while writeBody and readBody carry every
 * other field. Each link to another record is stored as its ByteValue key and turned back into an
 * object through the MapAccess passed as context, using getMatter, getInvent, getEstate or
 * getBelief depending on the field. readFields must consume exactly what writeFields produces, in
 * the same order.
 */
package com.brineno.app.data;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.save.Record;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.OrderedMap;

/**
 * Codec for Estate objects: the key is written as a reference, the fields are written separately.
 */
final class ProvinceCodec extends ExtendedObjectSerializer {

  
  @Override
  protected int getTag() {
    return 1;
  }

  
  /**
   * Only the key goes into the stream here; the map argument is not used.
   */
  protected void writeRef(OpWriter writer, MapAccess map, Estate province) throws IoException {
    ByteValue.SERIALIZER.write(writer, province.key);
  }
  
  /**
   * Returns an Estate that holds only its key; the other fields are filled in later by readFields
   * through readBody. The third argument receives the version passed to readValue.
   */
  protected Estate readProvince(OpReader reader, MapAccess map, int index) throws IoException {
    Estate province = new Estate();
    
    // read key
    province.key = (ByteValue)ByteValue.SERIALIZER.read(reader);
    
    return province;
  }
  
  /**
   * Order of the stream: name, description, population, maximum, cost, food, category, mobile,
   * fortified, requirements, members, output, hidden, produce, garrison, defaultTarget.
   */
  protected void writeFields(OpWriter writer, MapAccess map, Estate province) throws IoException {
    // write the fields
    writer.writeString(province.name);
    writer.writeString(province.description);
    
    // population
    writer.writeInt(province.population);
    writer.writeInt(province.maximum);
    // Each OrderedMap is written as its size followed by key and amount pairs in index order. For
    // example, a cost map with two entries writes 2, key one, amount one, key two, amount two.
    writer.writeInt(province.cost.size());
    for (int i = 0; i < province.cost.size(); i++) {
      Record record = (Record)province.cost.keyAt(i);
      // A null record is written as a null key, and readFields turns a null key back into a null
      // record without calling map.getMatter.
      ByteValue.SERIALIZER.write(writer, record != null ? record.getKey() : null);
      // The value is cast to Integer and unboxed, so every map value must be a non-null Integer.
      writer.writeInt(((Integer)province.cost.get(record)).intValue());
    }
    writer.writeInt(province.food.size());
    for (int i = 0; i < province.food.size(); i++) {
      Record record = (Record)province.food.keyAt(i);
      ByteValue.SERIALIZER.write(writer, record != null ? record.getKey() : null);
      writer.writeInt(((Integer)province.food.get(record)).intValue());
    }
    
    // write military state
    EnhanceLevel.serializer.write(writer, province.category);
    writer.writeBoolean(province.mobile);
    writer.writeBoolean(province.fortified);
    // Unlike the map keys, requirements and members entries are written through getKey() with no
    // null check, so every element must be non-null.
    writer.writeInt(province.requirements.length);
    for (int i = 0; i < province.requirements.length; i++) {
      ByteValue.SERIALIZER.write(writer, province.requirements[i].getKey());
    }
    writer.writeInt(province.members.length);
    for (int i = 0; i < province.members.length; i++) {
      ByteValue.SERIALIZER.write(writer, province.members[i].getKey());
    }
    // Optional references are written as a presence flag, followed by the key only when the flag
    // is true; readFields reads a key only after a true flag.
    if (province.output != null) {
      writer.writeBoolean(true);
      ByteValue.SERIALIZER.write(writer, province.output.getKey());
    } else {
      writer.writeBoolean(false);
    }
    
    // write game state
    writer.writeBoolean(province.hidden);
    writer.writeInt(province.produce.size());
    for (int i = 0; i < province.produce.size(); i++) {
      Record record = (Record)province.produce.keyAt(i);
      ByteValue.SERIALIZER.write(writer, record != null ? record.getKey() : null);
      writer.writeInt(((Integer)province.produce.get(record)).intValue());
    }
    writer.writeInt(province.garrison);
    if (province.defaultTarget != null) {
      writer.writeBoolean(true);
      ByteValue.SERIALIZER.write(writer, province.defaultTarget.getKey());
    } else {
      writer.writeBoolean(false);
    }
  }
  
  protected void readFields(OpReader reader, MapAccess map, Estate province, int index) throws IoException {
    // read the fields
    province.name = reader.readString();
    province.description = reader.readString();
    
    // population
    province.population = reader.readInt();
    province.maximum = reader.readInt();
    // The count read here also sizes the OrderedMap, so a count of zero gives an empty map rather
    // than null.
    int costlen = reader.readInt();
    // Each map entry is resolved at read time, so the map passed as context must already hold
    // every record the stream refers to.
    province.cost = new OrderedMap(costlen);
    for (int i = 0; i < costlen; i++) {
      ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(reader);
      Record record = key != null ? map.getMatter(key) : null;
      province.cost.put(record, Integer.valueOf(reader.readInt()));
    }
    int foodlen = reader.readInt();
    province.food = new OrderedMap(foodlen);
    for (int i = 0; i < foodlen; i++) {
      ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(reader);
      Record record = key != null ? map.getMatter(key) : null;
      province.food.put(record, Integer.valueOf(reader.readInt()));
    }
    
    // read military state
    province.category = (EnhanceLevel)EnhanceLevel.serializer.read(reader);
    province.mobile = reader.readBoolean();
    province.fortified = reader.readBoolean();
    int requiremlen = reader.readInt();
    province.requirements = new BuildingType[requiremlen];
    for (int i = 0; i < requiremlen; i++) {
      // Requirements are resolved with getInvent and members with getEstate, not getMatter. Swapping
      // these lookups would give different objects.
      province.requirements[i] = map.getInvent((ByteValue)ByteValue.SERIALIZER.read(reader));
    }
    int memberslen = reader.readInt();
    province.members = new Estate[memberslen];
    for (int i = 0; i < memberslen; i++) {
      province.members[i] = map.getEstate((ByteValue)ByteValue.SERIALIZER.read(reader));
    }
    // output is resolved with getBelief, while defaultTarget further down uses getMatter.
    if (reader.readBoolean()) {
      province.output = map.getBelief((ByteValue)ByteValue.SERIALIZER.read(reader));
    } else {
      province.output = null;
    }
    
    // read game state
    province.hidden = reader.readBoolean();
    // Same count and pair layout as cost and food, read in the position where writeFields put
    // produce.
    int produchlen = reader.readInt();
    province.produce = new OrderedMap(produchlen);
    for (int i = 0; i < produchlen; i++) {
      ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(reader);
      Record record = key != null ? map.getMatter(key) : null;
      province.produce.put(record, Integer.valueOf(reader.readInt()));
    }
    province.garrison = reader.readInt();
    if (reader.readBoolean()) {
      province.defaultTarget = map.getMatter((ByteValue)ByteValue.SERIALIZER.read(reader));
    } else {
      province.defaultTarget = null;
    }
  }
  
  /**
   * The version passed in becomes the index argument of readFields, which never reads it.
   */
  @Override
  protected void readBody(OpReader reader, Object context, Object item, int version) throws IoException {
    readFields(reader, (MapAccess)context, (Estate)item, version);
  }
  
  @Override
  protected void writeBody(OpWriter writer, Object context, Object item) throws IoException {
    writeFields(writer, (MapAccess)context, (Estate)item);
  }
  
  /**
   * Only the key is read here; readBody later completes the same Estate with its fields.
   */
  @Override
  protected Object readValue(OpReader reader, Object context, int version) throws IoException {
    return readProvince(reader, (MapAccess)context, version);
  }
  
  /**
   * Writes only the reference key, while writeBody writes the fields.
   */
  @Override
  protected void writeValue(OpWriter writer, Object context, Object item) throws IoException {
    writeRef(writer, (MapAccess)context, (Estate)item);
  }
  
}
