package com.brineno.app.component;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;

/**
 * Nothing is stored except a version mark; every read returns a new empty instance.
 */
final class ClearComponentSerializer extends AbstractPairCodec {

  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeComponent(DataWriter writer,World world,ClearComponent instance) {
    writer.markVersion(1);
  }
  
  protected ClearComponent readComponent(DataReader reader,World world,int version) {
    ClearComponent instance = new ClearComponent();
    return instance;
  }

  @Override
  protected Object readPairData(DataReader reader,Object a,int version) {
    return readComponent(reader,(World)a,version);
  }

  @Override
  protected void writePairData(DataWriter writer,Object a,Object instance) {
    writeComponent(writer,(World)a,(ClearComponent)instance);
  }
}
