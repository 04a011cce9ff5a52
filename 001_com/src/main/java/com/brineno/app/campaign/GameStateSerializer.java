/*
 * Converts a Realm campaign state to and from an OpReader/OpWriter stream for AbstractSerializer,
 * whose untyped readBody and writeBody hooks forward to readState and writeState. The stream holds
 * the loaded flag and the MapImage config, then twelve pairs of an IdGenerator and its list in a
 * fixed order, then a second section pass over inventions, estates and decrees. Fields carry no
 * per-field tags, so readState must consume them in exactly the order writeState emits them.
 * Several entry serializers receive the Realm under construction, so they can reach the lists
 * already placed into it.
 */
package com.brineno.app.campaign;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.save.Record;
import com.brineno.app.map.Label;
import com.brineno.app.map.MapImage;
import com.brineno.app.world2.Territory;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.data.Estate;
import com.brineno.app.data.TypeRef;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.ids.IdGenerator;

/**
 * Package-private, so only code in the campaign package can refer to this class directly.
 */
final class GameStateSerializer extends AbstractSerializer {
  @Override
  protected int getTag() {
    // Returned to AbstractSerializer as this serializer's tag.
    return 2;
  }
  
  /**
   * Any change to the field order here must be mirrored in readState, or every later field would
   * be read from the wrong bytes.
   */
  protected void writeState (OpWriter writer, Realm state) throws IoException {
    writer.writeAltValue(2);
    writer.writeBoolean(state.loaded);
    writer.writeAltValue(Integer.MIN_VALUE);
    MapImage.SERIALIZER.write(writer, state.config);
    // Each list below is preceded by its own IdGenerator, so the generator for effects is
    // provinceIds; readState restores each generator just before the list it precedes.
    IdGenerator.serializer.write(writer, state.provinceIds);
    // Each list is written as a size followed by that many entries, and the reader allocates a
    // ObjectList of exactly this size before looping. The same pattern holds for every list below.
    writer.writeInt(state.effects.size());
    for (int i = 0; i < state.effects.size(); i++) {
      TypeRef.CODEC.write(writer, state.effects.get(i));
    }
    IdGenerator.serializer.write(writer, state.melodyIds);
    writer.writeInt(state.melodies.size());
    for (int i = 0; i < state.melodies.size(); i++) {
      Label.SERIALIZER.write(writer, state.melodies.get(i));
    }
    IdGenerator.serializer.write(writer, state.matterIds);
    writer.writeInt(state.matters.size());
    for (int i = 0; i < state.matters.size(); i++) {
      Record.serializer.write(writer, state.matters.get(i));
    }
    IdGenerator.serializer.write(writer, state.combatIds);
    writer.writeInt(state.combats.size());
    for (int i = 0; i < state.combats.size(); i++) {
      com.brineno.app.data.Label.serializer.write(writer, state.combats.get(i));
    }
    IdGenerator.serializer.write(writer, state.natureIds);
    writer.writeInt(state.natures.size());
    for (int i = 0; i < state.natures.size(); i++) {
      Territory.SERIALIZER.write(writer, state.natures.get(i));
    }
    IdGenerator.serializer.write(writer, state.inventIds);
    writer.writeInt(state.inventions.size());
    for (int i = 0; i < state.inventions.size(); i++) {
      // Inventions, estates, decrees, nations and schemas are written with the Realm passed as
      // context, while the other entry serializers receive only the writer.
      BuildingType.SERIALIZER.write(writer, state, state.inventions.get(i));
    }
    IdGenerator.serializer.write(writer, state.estateIds);
    writer.writeInt(state.estates.size());
    for (int i = 0; i < state.estates.size(); i++) {
      Estate.SERIALIZER.write(writer, state, state.estates.get(i));
    }
    IdGenerator.serializer.write(writer, state.decreeIds);
    writer.writeInt(state.decrees.size());
    for (int i = 0; i < state.decrees.size(); i++) {
      com.brineno.app.data.Unit.serializer.write(writer, state, state.decrees.get(i));
    }
    IdGenerator.serializer.write(writer, state.nationIds);
    writer.writeInt(state.nations.size());
    for (int i = 0; i < state.nations.size(); i++) {
      Province.SERIALIZER.write(writer, state, state.nations.get(i));
    }
    IdGenerator.serializer.write(writer, state.leagueIds);
    writer.writeInt(state.leagues.size());
    for (int i = 0; i < state.leagues.size(); i++) {
      ProvinceType.SERIALIZER.write(writer, state.leagues.get(i));
    }
    IdGenerator.serializer.write(writer, state.beliefIds);
    writer.writeInt(state.beliefs.size());
    for (int i = 0; i < state.beliefs.size(); i++) {
      Notice.SERIALIZER.write(writer, state.beliefs.get(i));
    }
    IdGenerator.serializer.write(writer, state.schemaIds);
    writer.writeInt(state.schemas.size());
    for (int i = 0; i < state.schemas.size(); i++) {
      SnapshotData.SERIALIZER.write(writer, state, state.schemas.get(i));
    }
    // second pass over the entries written with the state as context
    for (int i = 0; i < state.inventions.size(); i++) {
      BuildingType.SERIALIZER.writeSection(writer, state, state.inventions.get(i));
    }
    for (int i = 0; i < state.estates.size(); i++) {
      Estate.SERIALIZER.writeSection(writer, state, state.estates.get(i));
    }
    for (int i = 0; i < state.decrees.size(); i++) {
      com.brineno.app.data.Unit.serializer.writeSection(writer, state, state.decrees.get(i));
    }
  }
  
  /**
   * Builds a fresh Realm and fills it field by field; bits comes from readBody and here only
   * decides whether the loaded flag is present.
   */
  protected Realm readState (OpReader reader, int bits) throws IoException {
    Realm state = new Realm();
    // With bits at 2 or more the stream carries the loaded flag; for example, with bits equal to 1
    // no boolean is consumed, loaded becomes false and reading moves straight on to the MapImage
    // config.
    if (bits >= 2) {
      state.loaded = reader.readBoolean();
    }
    else {
      state.loaded = false;
    }
    state.config = (MapImage) MapImage.SERIALIZER.read(reader);
    state.provinceIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int effectCount = reader.readInt();
    // A count of 0 gives an empty ObjectList and skips the loop; the count is used as read, so it
    // sets both the allocation size and the number of entry reads.
    state.effects = new ObjectList(effectCount);
    for (int i = 0; i < effectCount; i++) {
      state.effects.add(TypeRef.CODEC.read(reader));
    }
    state.melodyIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int melodyCount = reader.readInt();
    state.melodies = new ObjectList(melodyCount);
    for (int i = 0; i < melodyCount; i++) {
      state.melodies.add(Label.SERIALIZER.read(reader));
    }
    state.matterIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int matterCount = reader.readInt();
    state.matters = new ObjectList(matterCount);
    for (int i = 0; i < matterCount; i++) {
      state.matters.add(Record.serializer.read(reader));
    }
    state.combatIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int combatCount = reader.readInt();
    state.combats = new ObjectList(combatCount);
    for (int i = 0; i < combatCount; i++) {
      state.combats.add(com.brineno.app.data.Label.serializer.read(reader));
    }
    state.natureIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int natureCount = reader.readInt();
    state.natures = new ObjectList(natureCount);
    for (int i = 0; i < natureCount; i++) {
      state.natures.add(Territory.SERIALIZER.read(reader));
    }
    state.inventIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int inventionCount = reader.readInt();
    state.inventions = new ObjectList(inventionCount);
    for (int i = 0; i < inventionCount; i++) {
      // The state passed here already has every list from effects through natures assigned, plus
      // the partly filled inventions list; estates, decrees, nations and schemas are read the same
      // way, each seeing everything assigned before it.
      state.inventions.add(BuildingType.SERIALIZER.read(reader, state));
    }
    state.estateIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int estateCount = reader.readInt();
    state.estates = new ObjectList(estateCount);
    for (int i = 0; i < estateCount; i++) {
      state.estates.add(Estate.SERIALIZER.read(reader, state));
    }
    state.decreeIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int decreeCount = reader.readInt();
    state.decrees = new ObjectList(decreeCount);
    for (int i = 0; i < decreeCount; i++) {
      state.decrees.add(com.brineno.app.data.Unit.serializer.read(reader, state));
    }
    state.nationIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int nationCount = reader.readInt();
    state.nations = new ObjectList(nationCount);
    for (int i = 0; i < nationCount; i++) {
      state.nations.add(Province.SERIALIZER.read(reader, state));
    }
    state.leagueIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int leagueCount = reader.readInt();
    state.leagues = new ObjectList(leagueCount);
    for (int i = 0; i < leagueCount; i++) {
      state.leagues.add(ProvinceType.SERIALIZER.read(reader));
    }
    state.beliefIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int beliefCount = reader.readInt();
    state.beliefs = new ObjectList(beliefCount);
    for (int i = 0; i < beliefCount; i++) {
      state.beliefs.add(Notice.SERIALIZER.read(reader));
    }
    state.schemaIds = (IdGenerator) IdGenerator.serializer.read(reader);
    int schemaCount = reader.readInt();
    state.schemas = new ObjectList(schemaCount);
    for (int i = 0; i < schemaCount; i++) {
      state.schemas.add(SnapshotData.SERIALIZER.read(reader, state));
    }
    // second pass over the entries read with the state as context
    for (int i = 0; i < state.inventions.size(); i++) {
      BuildingType.SERIALIZER.readSection(reader, state, state.inventions.get(i));
    }
    for (int i = 0; i < state.estates.size(); i++) {
      Estate.SERIALIZER.readSection(reader, state, state.estates.get(i));
    }
    for (int i = 0; i < state.decrees.size(); i++) {
      com.brineno.app.data.Unit.serializer.readSection(reader, state, state.decrees.get(i));
    }
    return state;
  }
  
  @Override
  protected Object readBody (OpReader reader, int bits) throws IoException {
    // The returned Realm goes back to AbstractSerializer as a plain Object.
    return readState(reader, bits);
  }
  
  @Override
  protected void writeBody (OpWriter writer, Object data) throws IoException {
    // A non-Realm argument fails this cast with ClassCastException before any bytes are written.
    writeState(writer, (Realm) data);
  }
}
