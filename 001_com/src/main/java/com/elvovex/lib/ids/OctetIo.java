package com.elvovex.lib.ids;

import com.elvovex.lib.core.common.stream.Input;
import com.elvovex.lib.core.common.stream.Output;

public final class OctetIo {

  /**
   * Writes a boolean flag first and the int only when the value is non-null. read() must consume
   * the same order.
   */
  public static void write(Output output, Octet value) {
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
  public static Octet read(Input input) {
    Octet result = null;
    boolean hasOctet = input.readBoolean();
    if (hasOctet) {
      result = Octet.of(input.readInt());
    }
    return result;
  }

}
