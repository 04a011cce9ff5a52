package com.elvovex.lib.boot.handle;

/** Defines the type of a stored resource.
 */
public enum StorageType {
  /** Local app directory. */
  LOCAL("Local", "Local", "local://"),
  /** App asset directory. */
  ASSET("Asset", "Asset", "asset://"),
  /** The store directory home. */
  STORE_HOME("StoreHome", "Store (Home)", "store-home://"),
  /** The store directory conf. */
  STORE_CONF("StoreConf", "Store (Conf)", "store-conf://"),
  /** The store directory base. */
  STORE_BASE("StoreBase", "Store (Base)", "store-base://"),
  /** The store directory temp. */
  STORE_TEMP("StoreTemp", "Store (Temp)", "store-temp://");

  private final String name;
  private final String label;
  private final String scheme;
  
  StorageType(String name, String label, String scheme) {
    this.name = name;
    this.label = label;
    this.scheme = scheme;
  }

  /**
   * Cached once because values() allocates a new array on each call; callers share it and must not
   * change it.
   */
  private static final StorageType[] VALUES = StorageType.values();
  
  public static StorageType[] getAll() {
    return VALUES;
  }
  
  public String getName() {
    return name;
  }

  public String getLabel() {
    return label;
  }
  
  public String getScheme() {
    return scheme;
  }

  /**
   * Prints the scheme prefix, not the name or label, so string form stays usable as a location
   * prefix.
   */
  @Override
  public String toString() {
    return this.scheme;
  }  
}
