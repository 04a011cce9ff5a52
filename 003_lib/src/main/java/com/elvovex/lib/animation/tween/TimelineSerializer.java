/*
 * Serializes a Sequential or Parallel timeline as a type byte, a short child count and each child,
 * and reads them back in that order. On reading, an unknown type logs an error and falls back to a
 * Sequential. The children are still read, so the stream stays aligned.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for timelines.
 */
class TimelineSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  @Override
  protected void writeBody(OpWriter op, Object instanceObj) throws IoException {
    Timeline instance = (Timeline) instanceObj;
    // write type of timeline
    byte type = instance.getTypeId();
    // The type byte is written before the check below, so an unknown type still reaches the stream
    // and becomes a Sequential on reading.
    op.writeByte2(type);

    // write tween by type
    switch (type) {
      case Parallel.ID:
      case Sequential.ID:
        break;
      default:
        Log.error("Class not serializable: " + instance + " (using default).");
    }

    // write children
    op.writeShort((short)instance.children.size());
    // The count before this loop is a short, so at most 32767 children fit. Each child goes
    // through Tween.SERIALIZER, so nested timelines and wrapped tweens recurse.
    for (int i=0; i<instance.children.size(); i++) {
      Tween child = (Tween)instance.children.get(i);
      Tween.SERIALIZER.write(op, child);
    }
  }
  
  @Override
  protected Timeline readBody(OpReader op, final int version) throws IoException {
    // read type of timeline
    byte type = op.readByte2();
    
    // read tween by type
    Timeline timeline;
    switch (type) {
      case Sequential.ID:
        timeline = new Sequential();
        break;
      case Parallel.ID:
        timeline = new Parallel();
        break;
      default:
        Log.error("Version not up-do-date; using default for timeline ID/SUB " + type + ".");
        // Falling back to Sequential changes the playback: children play one after another instead
        // of at once.
        timeline = new Sequential();
    }
    
    short size = op.readShort();
    timeline.children = new ObjectList(size);
    for (int i=0; i<size; i++) {
      Tween child = (Tween)Tween.SERIALIZER.read(op);
      timeline.children.add(child);
    }
    
    return timeline;
  }

}
