package com.brineno.app.campaign;

import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Notice;
import com.brineno.app.diplomacy.Province;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.save.Record;
import com.brineno.app.game.model.map.Label;
import com.brineno.app.map.MapImage;
import com.brineno.app.world2.Territory;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.data.Estate;
import com.brineno.app.data.TypeRef;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.data.stream.ObjectReader;
import com.elvovex.lib.core.data.stream.ObjectWriter;
import com.elvovex.lib.ids.IdGenerator;

/**
 * Codec for a whole Realm. The field order in writeState must match readState exactly, since the
 * stream carries no field names and any shift misreads every value after it.
 */
final class GameStateSerializer extends AbstractSerializer {
  @Override
  protected int getTag() {
    // Format revision this codec reports. readState uses it as a threshold, so a new field should
    // raise it and be read only behind a matching check.
    return 2;
  }
  
  protected void writeState (ObjectWriter writer, Realm state) throws IoException {
    // This int and the one after it have no counterpart in readState, which starts at the loaded
    // flag. Reading stays aligned only if the base codec consumes or skips these leading values.
    writer.writeInt(2);
    // Read back only when bits is at least 2; older streams default it to false.
    writer.writeBoolean(state.loaded);
    writer.writeInt(Integer.MIN_VALUE);
    MapImage.SERIALIZER.writeNullable(writer, state.config);
    IdGenerator.serializer.writeNullable(writer, state.provinceIds);
    // Each list is written as a size followed by that many entries, and the reader allocates a
    // ObjectList of exactly this size before looping. The same pattern holds for every list below.
    writer.writeSize(state.effects.size());
    for (int i = 0; i < state.effects.size(); i++) {
      TypeRef.CODEC.writeNullable(writer, state.effects.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.melodyIds);
    writer.writeSize(state.melodies.size());
    for (int i = 0; i < state.melodies.size(); i++) {
      Label.SERIALIZER.writeNullable(writer, state.melodies.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.matterIds);
    writer.writeSize(state.matters.size());
    for (int i = 0; i < state.matters.size(); i++) {
      Record.serializer.writeNullable(writer, state.matters.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.combatIds);
    writer.writeSize(state.combats.size());
    for (int i = 0; i < state.combats.size(); i++) {
      com.brineno.app.game.model.state.data.Label.serializer.writeNullable(writer, state.combats.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.natureIds);
    writer.writeSize(state.natures.size());
    for (int i = 0; i < state.natures.size(); i++) {
      Territory.SERIALIZER.writeNullable(writer, state.natures.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.inventIds);
    writer.writeSize(state.inventions.size());
    for (int i = 0; i < state.inventions.size(); i++) {
      // Inventions, estates and decrees are written with the state as context and get a second
      // links pass after every list. Their counts must not change between the two passes.
      BuildingType.SERIALIZER.writeEntry(writer, state, state.inventions.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.estateIds);
    writer.writeSize(state.estates.size());
    for (int i = 0; i < state.estates.size(); i++) {
      Estate.SERIALIZER.writeEntry(writer, state, state.estates.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.decreeIds);
    writer.writeSize(state.decrees.size());
    for (int i = 0; i < state.decrees.size(); i++) {
      com.brineno.app.data.Unit.serializer.writeEntry(writer, state, state.decrees.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.nationIds);
    writer.writeSize(state.nations.size());
    for (int i = 0; i < state.nations.size(); i++) {
      Province.SERIALIZER.writeEntry(writer, state, state.nations.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.leagueIds);
    writer.writeSize(state.leagues.size());
    for (int i = 0; i < state.leagues.size(); i++) {
      ProvinceType.SERIALIZER.writeNullable(writer, state.leagues.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.beliefIds);
    writer.writeSize(state.beliefs.size());
    for (int i = 0; i < state.beliefs.size(); i++) {
      Notice.SERIALIZER.writeNullable(writer, state.beliefs.get(i));
    }
    IdGenerator.serializer.writeNullable(writer, state.schemaIds);
    writer.writeSize(state.schemas.size());
    for (int i = 0; i < state.schemas.size(); i++) {
      SnapshotData.SERIALIZER.writeEntry(writer, state, state.schemas.get(i));
    }
    // second pass over the entries written with the state as context
    for (int i = 0; i < state.inventions.size(); i++) {
      BuildingType.SERIALIZER.writeLinks(writer, state, state.inventions.get(i));
    }
    for (int i = 0; i < state.estates.size(); i++) {
      Estate.SERIALIZER.writeLinks(writer, state, state.estates.get(i));
    }
    for (int i = 0; i < state.decrees.size(); i++) {
      com.brineno.app.data.Unit.serializer.writeLinks(writer, state, state.decrees.get(i));
    }
  }
  
  protected Realm readState (ObjectReader reader, int bits) {
    Realm state = new Realm();
    // Streams older than bits 2 carry no loaded flag, so reading one would shift every later
    // field.
    if (bits >= 2) {
      state.loaded = reader.readBoolean();
    }
    else {
      state.loaded = false;
    }
    state.config = (MapImage) MapImage.SERIALIZER.readValue(reader);
    state.provinceIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int effectCount = reader.readSize();
    // The list is sized from the stream count; a count of zero gives an empty list rather than
    // null.
    state.effects = new ObjectList(effectCount);
    for (int i = 0; i < effectCount; i++) {
      state.effects.add(TypeRef.CODEC.readValue(reader));
    }
    state.melodyIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int melodyCount = reader.readSize();
    state.melodies = new ObjectList(melodyCount);
    for (int i = 0; i < melodyCount; i++) {
      state.melodies.add(Label.SERIALIZER.readValue(reader));
    }
    state.matterIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int matterCount = reader.readSize();
    state.matters = new ObjectList(matterCount);
    for (int i = 0; i < matterCount; i++) {
      state.matters.add(Record.serializer.readValue(reader));
    }
    state.combatIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int combatCount = reader.readSize();
    state.combats = new ObjectList(combatCount);
    for (int i = 0; i < combatCount; i++) {
      state.combats.add(com.brineno.app.game.model.state.data.Label.serializer.readValue(reader));
    }
    state.natureIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int natureCount = reader.readSize();
    state.natures = new ObjectList(natureCount);
    for (int i = 0; i < natureCount; i++) {
      state.natures.add(Territory.SERIALIZER.readValue(reader));
    }
    state.inventIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int inventionCount = reader.readSize();
    state.inventions = new ObjectList(inventionCount);
    for (int i = 0; i < inventionCount; i++) {
      // Entries are read with the partly built state, so earlier lists and id generators are
      // already set. Lists later in the order are still null at this point.
      state.inventions.add(BuildingType.SERIALIZER.readEntry(reader, state));
    }
    state.estateIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int estateCount = reader.readSize();
    state.estates = new ObjectList(estateCount);
    for (int i = 0; i < estateCount; i++) {
      state.estates.add(Estate.SERIALIZER.readEntry(reader, state));
    }
    state.decreeIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int decreeCount = reader.readSize();
    state.decrees = new ObjectList(decreeCount);
    for (int i = 0; i < decreeCount; i++) {
      state.decrees.add(com.brineno.app.data.Unit.serializer.readEntry(reader, state));
    }
    state.nationIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int nationCount = reader.readSize();
    state.nations = new ObjectList(nationCount);
    for (int i = 0; i < nationCount; i++) {
      state.nations.add(Province.SERIALIZER.readEntry(reader, state));
    }
    state.leagueIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int leagueCount = reader.readSize();
    state.leagues = new ObjectList(leagueCount);
    for (int i = 0; i < leagueCount; i++) {
      state.leagues.add(ProvinceType.SERIALIZER.readValue(reader));
    }
    state.beliefIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int beliefCount = reader.readSize();
    state.beliefs = new ObjectList(beliefCount);
    for (int i = 0; i < beliefCount; i++) {
      state.beliefs.add(Notice.SERIALIZER.readValue(reader));
    }
    state.schemaIds = (IdGenerator) IdGenerator.serializer.readValue(reader);
    int schemaCount = reader.readSize();
    state.schemas = new ObjectList(schemaCount);
    for (int i = 0; i < schemaCount; i++) {
      state.schemas.add(SnapshotData.SERIALIZER.readEntry(reader, state));
    }
    // second pass over the entries read with the state as context
    for (int i = 0; i < state.inventions.size(); i++) {
      BuildingType.SERIALIZER.readLinks(reader, state, state.inventions.get(i));
    }
    for (int i = 0; i < state.estates.size(); i++) {
      Estate.SERIALIZER.readLinks(reader, state, state.estates.get(i));
    }
    for (int i = 0; i < state.decrees.size(); i++) {
      com.brineno.app.data.Unit.serializer.readLinks(reader, state, state.decrees.get(i));
    }
    return state;
  }
  
  @Override
  protected Object readData (ObjectReader reader, int bits) {
    // Casts are left to readState; the bits value is passed through unchanged for version checks.
    return readState(reader, bits);
  }
  
  @Override
  protected void writeData (ObjectWriter writer, Object data) throws IoException {
    // The cast throws ClassCastException if the data is not a Realm.
    writeState(writer, (Realm) data);
  }
}
