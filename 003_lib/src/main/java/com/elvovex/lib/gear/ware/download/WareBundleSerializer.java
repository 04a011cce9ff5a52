/*
 * Writes a WareBundle as its PackId, its SemanticVersion through SERIALIZER14, a flag for whether
 * parts exist and, if they do, a count followed by each Picture2. Reading mirrors that order
 * exactly, so the two methods must change together.
 */
package com.elvovex.lib.gear.ware.download;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.core.math.version.SemanticVersion;

/**
 * Serializer for {@link WareBundle}.
 */
class WareBundleSerializer extends AbstractSerializer {

  @Override
  protected int getTag() { return 1; }
  
  @Override
  protected void writeBody(OpWriter opWriter, Object object) throws IoException {
    this.writeBundle(opWriter, (WareBundle)object);
  }

  @Override
  protected Object readBody(OpReader opReader, int version) throws IoException {
    return this.readBundle(opReader, version);
  }

  // METHODS //
  
  protected void writeBundle(OpWriter opWriter, WareBundle bundle) throws IoException {
    PackId.serializer.write(opWriter, bundle.ware); 
    SemanticVersion.SERIALIZER14.write(opWriter, bundle.location); 

    // Example: two parts write true, 2, part 0 and part 1; an empty array writes true and 0 and
    // reads back empty, while null writes only false.
    if (bundle.parts != null) {
      opWriter.writeBoolean(true);
      opWriter.writeInt(bundle.parts.length);
      for (int i = 0; i < bundle.parts.length; i++) {
        Picture2.serializer.write(opWriter, bundle.parts[i]);  
      }
    } else {
      opWriter.writeBoolean(false);
    }
  }

  protected WareBundle readBundle(OpReader opReader, int version) throws IoException {
    WareBundle bundle = new WareBundle((PackId)PackId.serializer.read(opReader), (SemanticVersion)SemanticVersion.SERIALIZER14.read(opReader));

    if (opReader.readBoolean()) {
      int count = opReader.readInt();
      // A negative count is rejected with RuntimeBootException before any part is read.
      if (count < 0) {
        throw new RuntimeBootException("Invalid part count: " + count);
      }
      List<Picture2> parts = new ArrayList<Picture2>();
      for (int i = 0; i < count; i++) {
        parts.add((Picture2)Picture2.serializer.read(opReader));
      }
      // The list becomes an array sized to the count that was read.
      bundle.parts = parts.toArray(new Picture2[parts.size()]);
    } else {
      bundle.parts = null;
    }
    
    return bundle;
  }

}
