package com.elvovex.lib.ids;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Octet;

public final class OctetIo {

  /**
   * Writes a boolean flag first and the int only when the value is non-null. read() must consume
   * the same order.
   */
  public static void write(OpWriter output, Octet value) {
    if (value != null) {
      // indicate that we have one entry.
      output.writeBoolean(true);
      // and write the value.
      output.writeInt(value.value);
    } else {
      // indicate that we have NO entry.
      output.writeBoolean(false);
    }
  }

  /**
   * Returns null when the flag is false. No int is read in that case.
   */
  public static Octet read(OpReader input) {
    Octet result = null;
    boolean hasOctet = input.readBoolean();
    if (hasOctet) {
      result = Octet.of(input.readInt());
    }
    return result;
  }

}
