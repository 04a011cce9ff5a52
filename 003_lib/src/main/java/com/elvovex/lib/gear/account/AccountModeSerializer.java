/*
 * Stores an AccountMode as a code character, then the ordinal minus one (floored at 0), then the
 * ordinal itself. read uses the field that matches the stored version: version 1 maps the
 * character through AccountMode.fromCode, version 2 adds one to the second field, and version 3
 * and later take the ordinal directly. The last two depend on enum order, so reordering
 * AccountMode changes what old data reads as.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AccountModeSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 3;
  }
  
  protected void write(OpWriter output, AccountMode type) {
    char code;
    switch (type) {
    case DELETED: code = AccountMode.INVALID.code; break;
    case MINIMAL: code = '~'; break;
    case LIMITED: code = '~'; break;        
    default: code = type.code;
    }
    output.writeChar(code);
    
    output.writeAltValue(2);
    output.writeByte2((byte)MathUtil.max(0, type.ordinal() - 1));
    
    output.writeAltValue(3);
    output.writeByte2((byte)type.ordinal());
  }
  
  protected AccountMode read(OpReader input, int version) throws IoException {
    if (version >= 2) {
      // The character is read only to move past it; the byte fields that follow decide the result.
      AccountMode.fromCode(input.readChar());

      int index = input.readByte2();
      // Example: LIMITED (ordinal 3) is written as '~', 2, 3, and a version 2 reader takes
      // values()[2 + 1], which is LIMITED again.
      AccountMode limitedMode = AccountMode.getValues()[index + 1];
      
      if (version >= 3) {
        index = input.readByte2();
        return AccountMode.getValues()[index];
      } else {
        return limitedMode;
      }
    } else {
      return AccountMode.fromCode(input.readChar());
    }
  }
  
  @Override
  protected Object readBody(OpReader input, int version) throws IoException {
    return read(input, version);
  }
  
  @Override
  protected void writeBody(OpWriter output, Object object) {
    write(output, (AccountMode)object);
  }
  
}
