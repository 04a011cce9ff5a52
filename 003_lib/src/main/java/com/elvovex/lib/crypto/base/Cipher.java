/*
 * Empty abstract base type; it declares no fields or methods.
 */
package com.elvovex.lib.crypto.base;

public abstract class Cipher {
	
}
