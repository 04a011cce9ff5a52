/*
 * Serializes a RelationList as an int count followed by that many Relation records, each written
 * and read through Relation.CONVERTER.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class RelationListConverter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeRelationList(OpWriter out, RelationList relations) throws IoException {
    out.writeInt(relations.relations.size());
    for (int i = 0; i < relations.relations.size(); i++) {
      Relation.CONVERTER.write(out, (Relation)relations.relations.get(i));
    }
  }
  
  protected RelationList readRelationList(OpReader in, int version) throws IoException {
    int size = in.readInt();
    // The size given to the list is clamped to 0..10, so a large or negative stored count cannot
    // set it: -5 gives 0, 3 gives 3 and 1000 gives 10. The loop still reads the full count, and a
    // negative count reads nothing.
    RelationList languages = new RelationList(Math.min(Math.max(size, 0), 10));
    for ( int i = 0; i < size; i++ ) {
      languages.relations.add((Relation)Relation.CONVERTER.read(in));
    }
    return languages;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readRelationList(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object relations) throws IoException {
    writeRelationList(out, (RelationList)relations);
  }
  
}
