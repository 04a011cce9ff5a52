/*
 * Declares a package-private class with no members or behaviour.
 */
package com.elvovex.lib.animation;

class Placeholder {

}
