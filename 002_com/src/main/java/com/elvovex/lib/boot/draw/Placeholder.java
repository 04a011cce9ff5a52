package com.elvovex.lib.boot.draw;

/**
 * An empty place holder class.
 */
class Placeholder {
    
}
