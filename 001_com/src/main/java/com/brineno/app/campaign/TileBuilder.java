/*
 * Empty final class; Campaign keeps one instance in HELPER.
 */
package com.brineno.app.campaign;

public final class TileBuilder {
}
