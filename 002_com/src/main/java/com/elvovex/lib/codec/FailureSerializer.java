package com.elvovex.lib.codec;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for a LocalizedException including its stack trace and causes.
 *
 */
final class FailureSerializer extends AbstractSerializer {

  /**
   * Tag 1 is also returned by CompositeFailureSerializer.
   */
  @Override
  protected int getTag() {
    return 1;
  }


  protected void writeFailure(final OpWriter writer, final LocalizedException failure) throws IoException {
    // version
    final int version = 1;
    // The version is written first; readFailure reads no version, so the reader must consume it
    // elsewhere.
    writer.writeAltValue(version);

    // The flag tells readFailure whether the composite serializer or the single-failure layout
    // follows.
    if (failure instanceof CompositeFailure) {
      // composite failures are written by their own serializer
      writer.writeBoolean(true);
      CompositeFailure.serializer7.write(writer, (CompositeFailure) failure);
    } else {
      // serialize a single failure w/o composite options
      writer.writeBoolean(false);

      // serialize the localized exception description
      Message.serializer.write(writer, failure.detail);

      // obtain stack trace of top most failure
      StackTraceElement[] stack = failure.getStackTrace();

      // serialize the stack trace
      writer.writeInt(stack.length);
      for (int i = 0; i < stack.length; i++) {
        writer.writeString(stack[i].getClassName());
        writer.writeString(stack[i].getMethodName());
        writer.writeString(stack[i].getFileName());
        writer.writeInt(stack[i].getLineNumber());
      }

      // serialize up to 5 levels of causes
      Throwable current = failure.getCause(); // cause of exception!
      // Limits the chain to 5 causes so deep or cyclic cause chains still end.
      int count = 5;
      // Each cause is preceded by true and the list ends with false, which is what the reader
      // loops on.
      while (current != null) {
        writer.writeBoolean(true);

        // serialize the cause message
        writer.writeString(current.getLocalizedMessage());

        // obtain stack trace of the cause
        stack = current.getStackTrace();

        // serialize the stack trace
        writer.writeInt(stack.length);
        for (int i = 0; i < stack.length; i++) {
          writer.writeString(stack[i].getClassName());
          writer.writeString(stack[i].getMethodName());
          writer.writeString(stack[i].getFileName());
          writer.writeInt(stack[i].getLineNumber());
        }

        // now check next
        if (--count > 0) {
          current = current.getCause();
        } else {
          current = null;
        }
      }
      writer.writeBoolean(false);  // no more causes
    }
  }


  @Override
  protected void writeBody(final OpWriter writer, final Object object) throws IoException {
    this.writeFailure(writer, (LocalizedException) object);
  }

  /**
   * Reads a single failure.
   */
  protected LocalizedException readFailure(final OpReader reader, final int stackSize)
      throws IoException {
    final boolean composite = reader.readBoolean();

    if (composite) {
      return (LocalizedException) CompositeFailure.serializer7.read(reader);
    } else {
      // read the failure
      final LocalizedException failure = new LocalizedException();
      failure.detail = (Message) Message.serializer.read(reader);

      // read the stack trace
      final StackTraceElement[] stack = new StackTraceElement[reader.readInt()];
      for (int i = 0; i < stack.length; i++) {
        stack[i] = new StackTraceElement(
            reader.readString(),
            reader.readString(),
            reader.readString(),
            reader.readInt());
      }
      // Replaces the reader's own stack with the recorded one so traces point to the original
      // site.
      failure.setStackTrace(stack);

      // read the causes
      Throwable current = failure;
      while (reader.readBoolean()) {
        // construct the throwable
        final Throwable cause = new Throwable(reader.readString());

        // initCause works only once per throwable, so each new cause is linked to the previous
        // link of the chain.
        current.initCause(cause);

        // reconstruct the stack trace
        final StackTraceElement[] stackCause = new StackTraceElement[reader.readInt()];
        for (int i = 0; i < stackCause.length; i++) {
          stackCause[i] = new StackTraceElement(
              reader.readString(),
              reader.readString(),
              reader.readString(),
              reader.readInt());
        }
        cause.setStackTrace(stackCause);

        current = cause;
      }

      return failure;
    }
  }

  @Override
  protected Object readBody(final OpReader reader, final int stackSize)
      throws IoException {
    return this.readFailure(reader, stackSize);
  }

}
