/*
 * Writes an ImageGroup as its two offsets, the base and overlay layers, the per-feature layers and
 * then the extra layers, with each array preceded by its length; reading takes them back in that
 * same order. Every layer is passed through ImageLayer.codec, so the layer format sits nested
 * inside the group format.
 */
package com.brineno.app.data;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Codec for ImageGroups.
 */
final class ImageGroupCodec extends AbstractSerializer {

 
  @Override
  protected int getTag() {
    return 1;
  }
  
  /**
   * The length writes below dereference byNation and extras, so both arrays must be non-null;
   * create always supplies them.
   */
  protected void writeGroup(OpWriter writer, ImageGroup group) throws IoException {
    // offsets
    writer.writeInt(group.offsetX);
    writer.writeInt(group.offsetY);
    
    // base
    ImageLayer.codec.write(writer, group.base);
    ImageLayer.codec.write(writer, group.overlay);
    
    // nation
    writer.writeInt(group.byNation.length);
    for (int i = 0; i < group.byNation.length; i++) {
      ImageLayer.codec.write(writer, group.byNation[i]);
    }
    
    // extras
    writer.writeInt(group.extras.length);
    for (int i = 0; i < group.extras.length; i++) {
      ImageLayer.codec.write(writer, group.extras[i]);
    }
  }
  
  /**
   * Array sizes come from the stream, not from TerrainFeature. For example, a stored extras count
   * of 0 yields an empty array, and its loop then reads no layers. The version argument is not
   * used.
   */
  protected ImageGroup readGroup(OpReader reader, int version) throws IoException {
    ImageGroup group = new ImageGroup();
    
    // offset
    group.offsetX = reader.readInt();
    group.offsetY = reader.readInt();

    // base
    group.base = (ImageLayer)ImageLayer.codec.read(reader);
    group.overlay = (ImageLayer)ImageLayer.codec.read(reader);
    
    // nation
    int nationCount = reader.readInt();
    group.byNation = new ImageLayer[nationCount];
    for (int i = 0; i < group.byNation.length; i++) {
      group.byNation[i] = (ImageLayer)ImageLayer.codec.read(reader);
    }
    
    // extras
    int extraCount = reader.readInt();
    group.extras = new ImageLayer[extraCount];
    for (int i = 0; i < group.extras.length; i++) {
      group.extras[i] = (ImageLayer)ImageLayer.codec.read(reader);
    }
    
    return group;
  }
  
  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readGroup(reader, version);
  }
  
  @Override
  protected void writeBody(OpWriter writer, Object item) throws IoException {
    writeGroup(writer, (ImageGroup)item);
  }
  
}
