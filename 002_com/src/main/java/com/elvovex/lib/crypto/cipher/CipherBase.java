/*
 * Abstract type with no members, adding no state or behaviour.
 */
package com.elvovex.lib.crypto.cipher;

public abstract class CipherBase {
    
}
