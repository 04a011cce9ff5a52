package com.elvovex.lib.boot.render.task;

/**
 * Marker task.
 */
public abstract class Marker extends Task {
}
