package com.elvovex.lib.codec;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for CompositeFailure.
 *
 */
final class CompositeFailureSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    // Same tag as FailureSerializer.
    return 1;
  }


  protected void writeComposite(final OpWriter writer, final CompositeFailure failure) throws IoException {
    // version
    final int version = 1;
    // The version is written but readComposite reads none, so the caller must consume it first.
    writer.writeAltValue(version);

    // serialize the localized exception description
    Message.serializer.write(writer, failure.detail);

    // serialize all available causes
    if (failure.causes != null) {
      // we have causes
      writer.writeBoolean(true);
      // The count is written with writeInt and read back with readInt.
      writer.writeInt(failure.causes.length);
      for (int i = 0; i < failure.causes.length; i++) {
        LocalizedException.serializer.write(writer, failure.causes[i]);
      }
    } else {
      // we do not have any causes
      writer.writeBoolean(false);
    }
  }

  @Override
  protected void writeBody(final OpWriter writer, final Object object) throws IoException {
    this.writeComposite(writer, (CompositeFailure) object);
  }

  /**
   * Reads a composite failure.
   */
  protected CompositeFailure readComposite(final OpReader reader, final int stackSize)
      throws IoException {
    // Uses the serializer-only constructor; detail and causes are filled in below.
    final CompositeFailure failure = new CompositeFailure();

    // read the localized exception description
    failure.detail = (Message) Message.serializer.read(reader);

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
  protected Object readBody(final OpReader reader, final int stackSize)
      throws IoException {
    return this.readComposite(reader, stackSize);
  }

}
