package com.elvovex.lib.math;

/**
 * A class without functionality.
 */
public final class Placeholder {

}
