/*
 * An empty final class with no fields, methods or constructors.
 */
package com.elrefen.app.savegame;

public final class SaveFormat {

}
