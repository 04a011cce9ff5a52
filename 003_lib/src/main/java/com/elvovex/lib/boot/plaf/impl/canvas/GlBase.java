/*
 * Declares an empty package-private class that holds no fields, methods or behavior.
 */
package com.elvovex.lib.boot.plaf.impl.canvas;

class GlBase {

}
