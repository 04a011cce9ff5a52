package com.elvovex.lib.boot.exception;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception serializer that includes all information of the exception.
 */
class FullExceptionSerializer extends AbstractSerializer {

  FullExceptionSerializer() { }
  
  @Override
  protected int getTag() {
    // Readers get this version; at 2 they expect a type byte and a suppressed list.
    return 2; // serializer version!
  }

  /**
   * Field order must match readException exactly: flag, version, type, exception version, message,
   * stack, suppressed count and entries, end marker.
   */
  protected void writeException(OpWriter writer, SerializableException object) throws IoException {
    // no null
    writer.writeBoolean(false);
    
    // write version (1+)
    writer.writeAltValue(2);

    // exception type
    writer.writeByte2(object.getType());
    
    // exception version
    writer.writeAltValue(1);
    
    // write message + information
    Message.serializer.write(writer, object.message);

    // write stack trace (here: cause top-level Throwable!)
    writeStackTrace(writer, object);

    // version 2: write suppressed exceptions
    writer.writeAltValue(2);
      
      if (BootController.systemInfo.getPlatformCategory() != PlatformCategory.BROWSER) {
          Throwable[] suppressed = object.getSuppressed();
          // The count is cast to short, so more than 32767 suppressed entries would wrap.
          writer.writeShort((short) suppressed.length);
          for (int a = 0; a < suppressed.length; a++) {
            writer.writeString(suppressed[a].getMessage());
            writeStackTrace(writer, suppressed[a]);
          }
      } else {
          // Browser writes an empty list so the reader still finds the count it expects.
          writer.writeShort((short) 0);
      }

    // finish exception
    writer.writeAltValue(1);
  }
  
  /**
   * Layout: frame count, then class, method, file and line per frame; then cause entries, each
   * preceded by true, ending with false.
   */
  private void writeStackTrace(OpWriter writer, Throwable exception) {
    StackTraceElement[] st = exception.getStackTrace();
    writer.writeInt(st.length);
    for (int a = 0; a < st.length; a++) {
      writer.writeString(st[a].getClassName());
      writer.writeString(st[a].getMethodName());
      writer.writeString(st[a].getFileName());
      writer.writeInt(st[a].getLineNumber());
    }

    // write up to 5 causes (guards against endless cause loops)
    int maxCauses = 5;
    int causes = maxCauses;
    Throwable cause = exception.getCause();
    while (cause != null) {
      // if cause existing, write it out here..
      writer.writeBoolean(true);
      writer.writeString(cause.getMessage());
      
      StackTraceElement[] cst = cause.getStackTrace();
      writer.writeInt(cst.length);
      for (int a = 0; a < cst.length; a++) {
        writer.writeString(cst[a].getClassName());
        writer.writeString(cst[a].getMethodName());
        writer.writeString(cst[a].getFileName());
        writer.writeInt(cst[a].getLineNumber());
      }
      
      // look for another cause
      if (--causes > 0) {
        cause = cause.getCause();
      } else {
        cause = null;
      }
    }
    
    // no more cause
    writer.writeBoolean(false);
  }
  
  protected SerializableException readException(OpReader reader, int version) throws IoException {
    // flagged: read with the basic serializer
    if (reader.readBoolean()) {
      // A true leading flag hands the rest of the stream to the basic serializer.
      return (SerializableException) SerializableException.basicSerializer.read(reader);
    }
    
    // exception type
    byte type;
    if (version >= 2) {
        // version 2+
        type = reader.readByte2();
    } else {
        // version 1: basic exception
        type = 1;
    }
    
    // read message + information
    Message message = (Message) Message.serializer.read(reader);
    
    // create exception
    SerializableException exception;
    // Unknown type codes fall back to BasicException instead of failing.
    switch (type) {
      case 2:
        exception = new FullException(message);
        break;
      default:
        // default to basic exception (also version 1)
        exception = new BasicException(message);
    }

    // read stack trace
    readStackTrace(reader, version, exception);

    // version 2: read suppressed exceptions
    if (version >= 2) {
        short b = reader.readShort();
        for (int a = 0; a < b; a++) {
          // read exception
          String message2 = reader.readString(); // get exception message
          Throwable exception2 = readStackTrace(reader, version, new Throwable(message2));
          // suppress in original exception
          if (BootController.systemInfo.getPlatformCategory() != PlatformCategory.BROWSER) {
              // The entry is always read even on browser, so the stream stays aligned.
              exception.addSuppressed(exception2);
          }
        }
    }
    
    return exception;
  }

  private StackTraceElement[] readStackTraceElements(OpReader reader) throws IoException {
    int size = reader.readInt();
    // A negative count can only come from a corrupt stream; it is rejected before allocation.
    if (size < 0) {
      throw new IoException("Invalid stack trace size: " + size);
    }
    List<StackTraceElement> elements = new ArrayList<StackTraceElement>();
    for (int a = 0; a < size; a++) {
      elements.add(new StackTraceElement(reader.readString(), reader.readString(), reader.readString(), reader.readInt()));
    }
    return elements.toArray(new StackTraceElement[elements.size()]);
  }

  private Throwable readStackTrace(OpReader reader, int /*unused*/version, Throwable exception) throws IoException {
    StackTraceElement[] st = readStackTraceElements(reader);
    exception.setStackTrace(st);
    
    // read causes..
    Throwable currentException = exception;
    while (reader.readBoolean()) {
      // read cause
      Throwable cause = new Throwable(reader.readString());
      // Each cause hangs off the previous one, rebuilding the chain in written order.
      currentException.initCause(cause);
      // read stack trace
      StackTraceElement[] cst = readStackTraceElements(reader);
      cause.setStackTrace(cst);
      // prepare for next cause
      currentException = cause;
    }
    
    return exception;
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readException(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) throws IoException {
    writeException(writer, (SerializableException) object);
  }
  
}
