/*
 * Writes an ImageLayer as six items: its primary picture and two offsets, then its alternative
 * picture and two offsets. It rebuilds a layer by reading the same six items back in the same
 * order. The codec sets the layer's package-private fields directly rather than through its
 * setters.
 */
package com.brineno.app.data;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Codec for ImageLayers.
 */
final class ImageLayerCodec extends AbstractSerializer {

 
  @Override
  protected int getTag() {
    return 1;
  }
  
  /**
   * These writes define the stream layout, so readLayer must read the same items in the same
   * order; changing one method without the other misaligns every later read.
   */
  protected void writeLayer(OpWriter writer, ImageLayer frame) throws IoException {
    // primary image
    Picture2.serializer.write(writer, frame.image);
    writer.writeInt(frame.offsetX);
    writer.writeInt(frame.offsetY);
    
    // secondary image
    Picture2.serializer.write(writer, frame.altImage);
    writer.writeInt(frame.altOffsetX);
    writer.writeInt(frame.altOffsetY);
  }
  
  /**
   * The version is ignored and the layer is built with the package constructor, not create, before
   * each field is assigned from the stream.
   */
  protected ImageLayer readLayer(OpReader reader, int version) throws IoException {
    ImageLayer frame = new ImageLayer();
    
    // primary image
    frame.image = (Picture2)Picture2.serializer.read(reader);
    frame.offsetX = reader.readInt();
    frame.offsetY = reader.readInt();
    
    // secondary image
    frame.altImage = (Picture2)Picture2.serializer.read(reader);
    frame.altOffsetX = reader.readInt();
    frame.altOffsetY = reader.readInt();
    
    return frame;
  }
  
  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readLayer(reader, version);
  }
  
  @Override
  protected void writeBody(OpWriter writer, Object item) throws IoException {
    writeLayer(writer, (ImageLayer)item);
  }
  
}
