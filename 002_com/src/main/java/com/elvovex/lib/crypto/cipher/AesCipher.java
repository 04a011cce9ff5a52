/*
 * Encrypts byte arrays with an AES key held by an AesCore, producing a four-byte big-endian length
 * header followed by whole 16-byte encrypted blocks. The chain buffer is created on the first
 * encrypt call and reused by later calls.
 */
package com.elvovex.lib.crypto.cipher;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.core.text.codec.TextCodec;
import com.elvovex.lib.math.MathUtil;

public class AesCipher {
    
    private AesCore cipher;
    private byte[] key;
    private byte[] chain;
    
    public AesCipher(byte[] key) {
        this.key = key;
        this.cipher = new AesCore();
        this.cipher.setKey(this.key);
    }
    
    public String keyId() {
        return "aes" + (this.key.length*8) + "_" + TextCodec.encode(this.key);
    }
    
    public byte[] encrypt(byte[] in) {
        if (this.chain == null) {
            this.chain = new byte[16];
        }
        
        // get encryption start
        byte[] out = new byte[4 + ((in.length-1)/16 + 1)*16];
        
        // Data is rounded up to whole blocks: 20 input bytes give (19/16+1)*16 = 32, so out holds
        // 36 bytes. An empty input still gets one block, because (0-1)/16 is 0 in Java.
        out[0] = (byte)(in.length >>> 24 & 0xFF);
        out[1] = (byte)(in.length >>> 16 & 0xFF);
        out[2] = (byte)(in.length >>> 8 & 0xFF);
        out[3] = (byte)(in.length >>> 0 & 0xFF);
        
        int pos = 4;

        while (pos < out.length) {
            // init block with or without data
            for (int j = 0; j < 16; j++) {
                // Positions past the input are filled with random bytes, so the second block of a
                // 20-byte input holds 4 data bytes and 12 random ones.
                if (pos-4 < in.length) {
                    this.chain[j] = in[pos-4];
                }
                else {
                    this.chain[j] = (byte) MathUtil.nextRandomInt(256);
                }
                pos++;
            }
            
            this.chain = this.cipher.encryptBlock(this.chain);
    
            // Filling moved pos forward 16, so moving it back writes the encrypted block over
            // those same positions, for a net advance of one block per pass.
            pos -= 16;
            for (int k = 0; k < 16; k++) {
                out[pos] = this.chain[k];
                pos++;
            }
        }
        
        return out;
    }
    
    public static byte[] generateKey() {
        return AppHost.getInstance().getRandom().nextBytes(256/8); // AES 256-bit key
    }
    
    @Override
    public String toString() {
        return this.keyId();
    }
    
}
