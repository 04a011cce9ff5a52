package com.elvovex.lib.pipeline;

/**
 * A key that names one kind of component (a style, a factory, a direction...). Each instance is its own
 * key: keys are compared by identity, so a class declares its key once as a constant.
 */
public final class ComponentKey {
}
