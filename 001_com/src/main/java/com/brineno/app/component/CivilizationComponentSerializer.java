/*
 * Writes and reads CivilizationComponent fields as one fixed sequence. Units, cost records and the
 * building type go into the stream as ByteValue keys and come back through MapAccess lookups.
 * Streams below version 2 carry no height. extraCosts, multiplier, minLevel and maxLevel are never
 * written and are rebuilt with fixed values on read.
 */
package com.brineno.app.component;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.data.Unit;
import com.brineno.app.save.Record;
import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class CivilizationComponentSerializer extends ObjectSerializer {

  @Override
  protected int getTag() {
    return 2;
  }

  protected void writeComponent(OpWriter writer,MapAccess resolver,CivilizationComponent instance) throws IoException {
    // Field order here is the stream layout; readComponent must read in exactly this order, so any
    // change on one side needs the same change on the other.
    EnhanceLevel.serializer.write(writer,instance.largenessMax);
    
    writer.writeBoolean(instance.allowsOwned);
    writer.writeBoolean(instance.allowsNeutral);
    
    // The count goes first so the reader can size the array before reading the keys.
    writer.writeInt(instance.components.length);
    for (int i = 0; i < instance.components.length; i++) {
      ByteValue.SERIALIZER.write(writer,instance.components[i].getKey());
    }
    
    writer.writeInt(instance.buildPoints);
    
    // Each cost is a key followed by its amount; a null record is written as a null key and read
    // back as a null key without a resolver lookup.
    writer.writeInt(instance.costs.size());
    for (int i = 0; i < instance.costs.size(); i++) {
      Record raw2 = (Record)instance.costs.keyAt(i);
      ByteValue.SERIALIZER.write(writer,raw2 != null ? raw2.getKey() : null);
      writer.writeInt((Integer)instance.costs.get(raw2));
    }
    
    writer.writeInt(instance.rangeMin);
    writer.writeInt(instance.range);
    
    // A null filter is written as a null key and read back as null without calling the resolver.
    ByteValue buildingType = instance.ownerFilter != null ? instance.ownerFilter.getKey() : null;
    ByteValue.SERIALIZER.write(writer,buildingType);
    
    writer.writeInt(instance.bonus);
    writer.writeInt(instance.width);
    writer.writeInt(instance.radius);
    
    writer.writeInt(instance.depth);
    writer.writeAltValue(2);
    writer.writeInt(instance.height);
    writer.writeAltValue(1);
    
    writer.writeBoolean(instance.flag);
    writer.writeInt(instance.extraA);
    writer.writeInt(instance.extraB);
  }
  
  protected CivilizationComponent readComponent(OpReader reader,MapAccess resolver,int version) throws IoException {
    // Built with the bare constructor, bypassing create and configure, so every field is assigned
    // below.
    CivilizationComponent instance = new CivilizationComponent();
    
    instance.largenessMax = (EnhanceLevel)EnhanceLevel.serializer.read(reader);
    
    instance.allowsOwned = reader.readBoolean();
    instance.allowsNeutral = reader.readBoolean();
    
    instance.components = new Unit[reader.readInt()];
    for (int i = 0; i < instance.components.length; i++) {
      ByteValue id = (ByteValue)ByteValue.SERIALIZER.read(reader);
      // Unit keys become objects again through resolver.getDecree.
      Unit raw = resolver.getDecree(id);
      instance.components[i] = raw;
    }
    
    instance.buildPoints = reader.readInt();
    
    int costCount = reader.readInt();
    instance.costs = new OrderedMap(costCount);
    for (int i = 0; i < costCount; i++) {
      ByteValue raw2Id = (ByteValue)ByteValue.SERIALIZER.read(reader);
      Record raw2 = raw2Id != null ? resolver.getMatter(raw2Id) : null;
      instance.costs.put(raw2,reader.readInt());
    }
    
    instance.rangeMin = reader.readInt();
    instance.range = reader.readInt();
    
    ByteValue buildingTypeId = (ByteValue)ByteValue.SERIALIZER.read(reader);
    instance.ownerFilter = buildingTypeId != null ? resolver.getInvent(buildingTypeId) : null;
    
    instance.extraCosts = new OrderedMap(1);
    // The terrain record from the resolver becomes the only key, at 250, giving the same one-entry
    // shape create builds.
    instance.extraCosts.put(resolver.getTerrain(),250);
    
    instance.multiplier = 1;
    instance.minLevel = 10;
    instance.maxLevel = 30;
    
    instance.bonus = reader.readInt();
    
    instance.width = reader.readInt();
    instance.radius = reader.readInt();
    
    instance.depth = reader.readInt();
    // Without height in older streams, height falls back to -20 and the next value read is the
    // flag.
    if (version >= 2) {
      instance.height = reader.readInt();
    }
    else {
      instance.height = -20;
    }

    instance.flag = reader.readBoolean();
    instance.extraA = reader.readInt();
    instance.extraB = reader.readInt();
    
    return instance;
  }

  @Override
  protected Object readValue(OpReader reader,Object a,int version) throws IoException {
    // The context object must be a MapAccess; anything else fails the cast with a
    // ClassCastException.
    return readComponent(reader,(MapAccess)a,version);
  }

  @Override
  protected void writeValue(OpWriter writer,Object a,Object instance) throws IoException {
    writeComponent(writer,(MapAccess)a,(CivilizationComponent)instance);
  }
}
