/*
 * Empty package-private class with no members, state or behaviour.
 */
package com.elvovex.lib.boot.plaf.impl.gl;

class GlMarker {
  
}
