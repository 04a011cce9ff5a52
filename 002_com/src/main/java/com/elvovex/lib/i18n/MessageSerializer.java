/*
 * Codec that writes a Message as its text plus an optional argument list and reads it back. Each
 * argument carries a type code: 1 for Measure, 2 for LocaleContext, and 0 for anything else,
 * written as a string. Only those two types keep their class across a round trip.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.core.locale.measure.Measure;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

import java.util.ArrayList;
import java.util.List;

final class MessageSerializer extends ObjectCodec {

  @Override
  protected int tag() {
    return 0x00000001;
  }

  protected void writeMessage(DataWriter writer, Message data) {
    writer.writeCount(1);
    // text
    writer.writeString(data.getText());
    // arguments, if any
    Object[] arguments = data.getArguments();
    // The boolean flag keeps a null argument array apart from an empty one: for false, readMessage
    // builds new Message(text), which leaves the arguments null.
    if (arguments != null) {
      writer.writeBoolean(true);
      final int length = arguments.length; 
      writer.writeSmallInt(length);
      for (int i = 0; i < length; i++) {
        Object arg = arguments[i];
        if (arg instanceof Measure) {
          writer.writeSmallInt(1);
          Measure.SERIALIZER.write(writer, (Measure)arg);
        } else if (arg instanceof LocaleContext) {
          writer.writeSmallInt(2);
          LocaleContext.Serializer.write(writer, (LocaleContext)arg);
        } else {
          writer.writeSmallInt(0);
          // Any other argument is stored as its toString() and comes back as a String. A null
          // argument is stored as a null string and comes back as null.
          writer.writeString(arg != null ? arg.toString() : null);
        }
      }
    } else {
      writer.writeBoolean(false);
    }
  }

  protected Message readMessage(StructuredReader reader, int version) throws LocalizedException {
    String text = reader.readString();
    if (reader.readBoolean()) {
      int length = reader.readInt();
      List<Object> arguments = new ArrayList<Object>();
      for (int i = 0; i < length; i++) {
        int type = reader.readInt();
        // With an unknown type code the error is logged and null is added, so the list still gets
        // one entry per counted argument.
        Object argument = null;
        switch (type) {
        case 0:
          argument = reader.readString();
          break;
          
        case 1:
          argument = Measure.SERIALIZER.read(reader);
          break;
          
        case 2:
          argument = LocaleContext.Serializer.read(reader);
          break;
          
        default:
          Log.error("Cannot parse argument type: " + type);
        }
        arguments.add(argument);
      }
      // Example: Message("k", 5, locale) is written as flag true, length 2, code 0 with "5", then
      // code 2 with the locale. It comes back as Message("k", "5", locale), which does not equal
      // the original because "5" is not 5.
      return new Message(text, arguments.toArray());      
    } else {
      return new Message(text);
    }
  }

  @Override
  protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
    return readMessage(reader, version);
  }

  @Override
  protected void writeValue(DataWriter writer, Object data) {
    // The cast means data that is not a Message fails with ClassCastException.
    writeMessage(writer, (Message)data);
  }


}
