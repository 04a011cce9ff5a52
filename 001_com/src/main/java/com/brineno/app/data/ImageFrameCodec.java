/*
 * Writes an ImageFrame as six items: its primary picture and two offsets, then its alternative
 * picture and two offsets. It rebuilds a frame by reading the same six items back in the same
 * order. The codec uses the frame's package-private fields directly rather than its setters.
 */
package com.brineno.app.data;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Codec for ImageFrames.
 */
final class ImageFrameCodec extends AbstractSerializer {

 
  @Override
  protected int getTag() {
    return 1;
  }
  
  /**
   * The order of these writes is the stream format, and readFrame must read exactly the same
   * sequence, so a new field has to be added to both methods at the same point.
   */
  protected void writeFrame(OpWriter writer, ImageFrame frame) throws IoException {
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
   * The version argument is not consulted, so every stream is read with the single six-item
   * layout. The frame is built with the package constructor instead of create, and every field is
   * then assigned from the stream.
   */
  protected ImageFrame readFrame(OpReader reader, int version) throws IoException {
    ImageFrame frame = new ImageFrame();
    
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
    return readFrame(reader, version);
  }
  
  @Override
  protected void writeBody(OpWriter writer, Object item) throws IoException {
    writeFrame(writer, (ImageFrame)item);
  }
  
}
