/*
 * Serializes ClearComponent, which has no fields: the writer emits only a single alt value of 1,
 * and readComponent reads nothing from the stream and returns a fresh instance. Both paths cast
 * the context object to World, although neither uses it.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class ClearComponentSerializer extends ObjectSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeComponent(OpWriter writer,World world,ClearComponent instance) throws IoException {
    writer.writeAltValue(1);
  }
  
  protected ClearComponent readComponent(OpReader reader,World world,int version) throws IoException {
    return new ClearComponent();
  }

  @Override
  protected Object readValue(OpReader reader,Object a,int version) throws IoException {
    return readComponent(reader,(World)a,version);
  }

  @Override
  protected void writeValue(OpWriter writer,Object a,Object instance) throws IoException {
    writeComponent(writer,(World)a,(ClearComponent)instance);
  }
}
