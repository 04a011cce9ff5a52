package com.elvovex.lib.ui.app.service;

/**
 * Root marker type of the service interfaces; Resource extends it.
 */
public abstract interface Component {
}
