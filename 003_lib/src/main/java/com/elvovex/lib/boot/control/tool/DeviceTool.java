/*
 * Adds no members to Tool; Vibration extends it to group it as a device tool.
 */
package com.elvovex.lib.boot.control.tool;

public interface DeviceTool extends Tool {}
