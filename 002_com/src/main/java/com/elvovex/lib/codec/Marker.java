/*
 * An empty package-private class with no members.
 */
package com.elvovex.lib.codec;

 class Marker {
}
