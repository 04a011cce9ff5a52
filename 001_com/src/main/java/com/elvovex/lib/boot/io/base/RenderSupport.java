/*
 * Package-private class with no members or behaviour.
 */
package com.elvovex.lib.boot.io.base;

class RenderSupport {

}
