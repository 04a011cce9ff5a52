package com.elvovex.lib.scroll;

/**
 * Empty class.
 */
class Placeholder {
}
