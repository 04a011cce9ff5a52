/*
 * An empty package-private class with no fields or methods.
 */
package com.elvovex.lib.boot.card;

class Holder {

}
