/*
 * Serializes the time-remapping wrappers as a type byte, then the subtype's body through its own
 * serializer, then the wrapped source through Tween.SERIALIZER. Reading mirrors that order: the
 * type byte picks which serializer builds the instance, and the source is read last and assigned
 * to it. An unknown type logs an error and becomes a PassThroughTween.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for tweens.
 */
class TweenSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  @Override
  protected void writeBody(OpWriter op, Object instanceObj) throws IoException {
    AbstractTween instance = (AbstractTween) instanceObj;
    // write type of tween
    byte type = instance.getTypeId();
    // The type byte must come first because readBody switches on it before reading anything else.
    op.writeByte2(type);

    // write tween
    switch (type) {
      case ReversedTween.ID:
        ReversedTween.REVERSED_SERIALIZER.write(op, (ReversedTween)instance);
        break;
      case ScaledTween.ID:
        ScaledTween.SCALED_SERIALIZER.write(op, (ScaledTween)instance);
        break;
      case OffsetTween.ID:
        OffsetTween.OFFSET_SERIALIZER.write(op, (OffsetTween)instance);
        break;
      case RepeatTween.ID:
        RepeatTween.REPEAT_SERIALIZER.write(op, (RepeatTween)instance);
        break;
      case PassThroughTween.ID:
        break;
      default:
        Log.error("Class not serializable: " + instance + " (using default).");
    }

    // write source tween
    Tween.SERIALIZER.write(op, instance.source);
  }
  
  @Override
  protected AbstractTween readBody(OpReader op, final int version) throws IoException {
    // read type of tween
    byte type = op.readByte2();
    
    // read tween by type
    AbstractTween tween;
    switch (type) {
      case ReversedTween.ID:
        tween = (AbstractTween)ReversedTween.REVERSED_SERIALIZER.read(op);
        break;
      case ScaledTween.ID:
        tween = (AbstractTween)ScaledTween.SCALED_SERIALIZER.read(op);
        break;
      case OffsetTween.ID:
        tween = (AbstractTween)OffsetTween.OFFSET_SERIALIZER.read(op);
        break;
      case RepeatTween.ID:
        tween = (AbstractTween)RepeatTween.REPEAT_SERIALIZER.read(op);
        break;
      case PassThroughTween.ID:
        // A pass-through tween has no body, so nothing more is read before its source.
        tween = new PassThroughTween();
        break;
      default:
        Log.error("Version not up-do-date; using default for tween/MOD ID/SUB " + type + ".");
        // An unknown type had no body written, so reading none here keeps the stream aligned for
        // the source that follows.
        tween = new PassThroughTween();
    }

    // read source tween
    tween.source = (Tween)Tween.SERIALIZER.read(op);
    
    // The subtype serializers leave source unset; it is read recursively just above, after the
    // body, matching writeBody's order.
    return tween;
  }

}
