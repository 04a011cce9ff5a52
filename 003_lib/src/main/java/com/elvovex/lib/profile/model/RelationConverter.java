/*
 * Serializes a Relation by delegating its two fields to their own serializers, Fluency.CONVERTER
 * for the level and Language.serializer for the partner.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale2.Language;

class RelationConverter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  /**
   * The write order, level then partner, must match the read order in readRelation, or each field
   * would be decoded by the other field's serializer.
   */
  protected void writeRelation(OpWriter out, Relation relation) throws IoException {
    Fluency.CONVERTER.write(out, relation.level);
    Language.serializer.write(out, relation.partner);
  }
  
  protected Relation readRelation(OpReader in, int version) throws IoException {
    // Built with the package-private constructor, which leaves both fields null until the reads
    // below fill them.
    Relation relation = new Relation();
    relation.level = (Fluency)Fluency.CONVERTER.read(in);
    relation.partner =  (Language)Language.serializer.read(in);
    return relation;
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readRelation(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object relation) throws IoException {
    writeRelation(out, (Relation)relation);
  }
  
}
