/*
 * Receives primitive values, strings and byte arrays one call at a time; DataWriter drives it
 * between begin and finish.
 */
package com.elvovex.lib.codec.binary;

/** The value (primitive data) sink. */
public interface ValueSink {
    
    void writeBoolean(boolean z);
    
    void writeByte(byte b);
    
    void writeChar(char c);
    
    void writeShort(short s);
    
    void writeInt(int i);
    
    void writeLong(long l);
    
    void writeFloat(float f);
    
    void writeString(String s);
    
    void writeBytes(byte[] b);
    
    void begin();
    
    void finish();
    
}
