/*
 * Reads a message as an unsigned big-endian number, raises it to the stored exponent modulo the
 * modulus, and returns the result as minimal big-endian bytes with no sign byte.
 */
package com.elvovex.lib.crypto.cipher;

import java.math.BigInteger;

final class RsaCore {
    
    private BigInteger modulus;
    private BigInteger exponent;
    private BigInteger publicExponent;
    
    public RsaCore(BigInteger exponent, BigInteger publicExponent, BigInteger modulus) {
        this.exponent = exponent;
        this.publicExponent = publicExponent;
        this.modulus = modulus;
    }
    
    private byte[] toBytes(BigInteger i){
        // count how many bytes needed:
        int len = (i.bitLength()-1) / 8 + 1; // round up
        byte[] result = new byte[len]; 
        int src = 0; // src bit index
        for (int b = 0; b < len; b++){  // for each index 
            for (int bit = 0; bit < 8; bit++){ // get the bits into the byte
                if (i.testBit(src + bit)) {
                    // Bit k of the number lands in byte len-1-k/8, so 0x1234 becomes {0x12, 0x34}.
                    result[len-b-1] |= 1 << bit; 
                }
            }
            src += 8;
        }
        return result;
    }


    public byte[] crypt(byte[] byteMsg) {
        BigInteger bigIntEnc = new BigInteger(1, byteMsg).modPow(exponent, modulus);
        return toBytes(bigIntEnc); 
    }
    
}
