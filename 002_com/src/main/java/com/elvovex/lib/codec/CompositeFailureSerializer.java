package com.elvovex.lib.codec;

import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.i18n.Message;

/**
 * Serializer for CompositeFailure.
 *
 */
final class CompositeFailureSerializer extends ObjectCodec {

  @Override
  protected int tag() {
    // Same tag as FailureSerializer.
    return 1;
  }


  protected void writeComposite(final DataWriter writer, final CompositeFailure failure) {
    // version
    final int version = 1;
    // The version is written but readComposite reads none, so the caller must consume it first.
    writer.writeCount(version);

    // serialize the localized exception description
    Message.SERIALIZER.write(writer, failure.detail);

    // serialize all available causes
    if (failure.causes != null) {
      // we have causes
      writer.writeBoolean(true);
      // The count is written as a small int, while readComposite reads it back with readInt.
      writer.writeSmallInt(failure.causes.length);
      for (int i = 0; i < failure.causes.length; i++) {
        LocalizedException.serializer.write(writer, failure.causes[i]);
      }
    } else {
      // we do not have any causes
      writer.writeBoolean(false);
    }
  }

  @Override
  protected void writeValue(final DataWriter writer, final Object object) {
    this.writeComposite(writer, (CompositeFailure) object);
  }

  /**
   * Reads a composite failure.
   */
  protected CompositeFailure readComposite(final StructuredReader reader, final int stackSize)
      throws LocalizedException {
    // Uses the serializer-only constructor; detail and causes are filled in below.
    final CompositeFailure failure = new CompositeFailure();

    // read the localized exception description
    failure.detail = (Message) Message.SERIALIZER.read(reader);

    // read all available causes
    if (reader.readBoolean()) {
      // we have causes
      failure.causes = new LocalizedException[reader.readInt()];
      for (int i = 0; i < failure.causes.length; i++) {
        failure.causes[i] = (LocalizedException) LocalizedException.serializer.read(reader);
      }
    } else {
      // no causes
      failure.causes = null;
    }

    // erase stack trace as we will link directly to cause
    failure.setStackTrace(new StackTraceElement[]{});

    // return
    return failure;
  }

  @Override
  protected Object readValue(final StructuredReader reader, final int stackSize)
      throws LocalizedException {
    return this.readComposite(reader, stackSize);
  }

}
