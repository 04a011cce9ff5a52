/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elvovex.lib.gear.game.ai;

class Helpers {
}
