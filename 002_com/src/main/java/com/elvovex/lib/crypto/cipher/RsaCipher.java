/*
 * Encrypts messages of at most 245 bytes with RSA, using a packed key: a two-byte big-endian
 * modulus length, the modulus bytes, then the exponent bytes. Both constructors parse that layout
 * into an RsaCore. encrypt prefixes the core's output with the input length. keyId turns the
 * packed bytes back into text, and the string constructor strips that text's prefix and decodes
 * the rest.
 */
package com.elvovex.lib.crypto.cipher;

import com.elvovex.lib.core.text.codec.TextCodec;
import com.elvovex.lib.util.ArrayUtil;

import java.math.BigInteger;

public class RsaCipher {
    
    private RsaCore core;
    private byte[] keyBytes;

    public RsaCipher(String keyId) {
        // Skips the nine characters keyId puts first, "rsa2048" plus "s" or "p" plus "_", before
        // decoding.
        this(TextCodec.decode(keyId.substring(9)));
    }

    public RsaCipher(byte[] keyBytes) {
        // keep for id creations
        this.keyBytes = keyBytes;
        
        // prepare modulus:
        byte[] modulusBytes = new byte[((keyBytes[0] & 0xFF) << 8) + ((keyBytes[1] & 0xFF) << 0)];
        
        // With leading bytes 0x01 and 0x00 the modulus is the next 256 bytes, and the remaining
        // length minus 258 bytes form the exponent.
        for (int i = 0; i < modulusBytes.length; i++) {
            modulusBytes[i] = keyBytes[i+2]; // bytes 0+1 tell modulus size
        }
        
        // prepare exponent:
        byte[] exponentBytes = new byte[keyBytes.length - modulusBytes.length - 2];
        
        for (int i = 0; i < exponentBytes.length; i++) {
            exponentBytes[i] = keyBytes[i+2+modulusBytes.length]; // bytes 0+1 tell modulus size
        }
        
        // prepare core cipher with key
        this.core = new RsaCore(new BigInteger(exponentBytes), null, new BigInteger(modulusBytes));
    }
    
    public String keyId() {
        // The marker is "s" when the packed key exceeds 900 bytes and "p" otherwise; 2048 is
        // fixed, not read from the key.
        return "rsa" + 2048 + (this.keyBytes.length > 900 ? "s" : "p") + "_" + TextCodec.encode(this.keyBytes);
    }

    public int maxBlockSize() {
        return 245;
    }
    
    public byte[] encrypt(byte[] in) {
        // a practical limitation:
        if (in.length > this.maxBlockSize()) {
            throw new RuntimeException("RSA: too many bytes to encrypt: " + in.length + " (max=" + this.maxBlockSize() + ")");
        }
        // Empty input returns an empty array with no length header and never reaches the core.
        if (in.length == 0) {
            return ArrayUtil.EMPTY_BYTE_ARRAY;
        }
        
        // crypt data
        byte[] crypt = this.core.crypt(in);
        
        // compose data
        byte[] out = new byte[4 + crypt.length];
        
        // preserve original size
        out[0] = (byte)(in.length >>> 24 & 0xFF);
        out[1] = (byte)(in.length >>> 16 & 0xFF);
        out[2] = (byte)(in.length >>> 8 & 0xFF);
        out[3] = (byte)(in.length >>> 0 & 0xFF);
        
        // copy crypted data
        System.arraycopy(crypt, 0, out, 4, crypt.length);
        
        // send back data
        return out;
    }
    
    @Override
    public String toString() {
        return this.keyId();
    }
    
}
