/*
 * Describes a province with a write-once key, a name, title, region, size and a growable array of
 * building types held as its armies. The localized name is cached per Locale instance. setName and
 * copyFrom clear that cache, while title and region do not affect it. Equality and hashing use the
 * key alone.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.text.Messages;

public final class Province implements Identifiable {

    public static final com.elvovex.lib.loader.ObjectSerializer SERIALIZER = new CitySerializer();

    com.elvovex.lib.a.d.values.ByteValue key;
    String name;
    String title;
    String region;
    int size;
    BuildingType[] armies;

    /**
     * The translation of name for cachedLocale. It is reused only while the same Locale object is
     * passed in.
     */
    private String localizedText;
    private com.elvovex.lib.locale.Locale cachedLocale;

    Province() {
    }

    public static Province create(String name, String title, String region, int size) {
        // Leaves the key unset, so a later setKey call can still assign it.
        return create(name, title, region, size, null);
    }

    /**
     * Goes through setKey, so a null key leaves the province keyless. armies starts as an empty
     * array, never null.
     */
    public static Province create(String name, String title, String region, int size, com.elvovex.lib.a.d.values.ByteValue key) {
        Province province = new Province();
        province.setKey(key);
        province.setName(name);
        province.setTitle(title);
        province.setRegion(region);
        province.setSize(size);
        province.setArmies(new BuildingType[0]);

        return province;
    }

    /**
     * Copies every field but the key, so identity is kept. The army array is shared, not cloned,
     * and the translation cache is reset.
     */
    public void copyFrom(Province aProvince) {
    	name = aProvince.name;
    	title = aProvince.title;
    	region = aProvince.region;
    	size = aProvince.size;
    	armies = aProvince.armies;
    	cachedLocale = null;
    }

    @Override
    public com.elvovex.lib.a.d.values.ByteValue getKey() {
        return key;
    }

    public void setKey(com.elvovex.lib.a.d.values.ByteValue key) {
        // Only the first non-null key sticks. Once a key is set, any further call throws, while
        // calls made before that succeed, setKey(null) included.
        if (this.key != null) {
            throw new com.elvovex.lib.boot.exception.RuntimeBootException("ID already set.");
        }

        this.key = key;
    }

    public String getName() {
        return name;
    }

    /**
     * Clearing cachedLocale makes getLocalizedName translate the new name on its next call.
     * setTitle and setRegion need no reset because the cached text depends only on name.
     */
    public void setName(String name) {
        // set
        this.name = name;

        // reset cache
        cachedLocale = null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Compares with equals, in array order, and returns false on an empty array.
     */
    public boolean containsArmy(BuildingType army) {
        for (int i = 0; i < armies.length; i++) {
            if (armies[i].equals(army)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An index outside 0 to getArmies().length minus 1 throws ArrayIndexOutOfBoundsException.
     */
    public BuildingType getArmy(int index) {
        return armies[index];
    }

    /**
     * Appends by copying into a new array one slot longer, so any array already handed out by
     * getArmies, or shared through copyFrom, keeps its old contents. An army that is already
     * present by equals is ignored. Example: [A, B] plus C gives a new [A, B, C], while [A, B]
     * plus A stays [A, B].
     */
    public void addArmy(BuildingType army) {
        if (!containsArmy(army)) {
            BuildingType[] newArmies = new BuildingType[armies.length + 1];
            for (int i = 0; i < armies.length; i++) {
                newArmies[i] = armies[i];
            }
            newArmies[newArmies.length - 1] = army;
            armies = newArmies;
        }
    }

    /**
     * Returns the internal array itself, so setting an element of it changes this province.
     */
    public BuildingType[] getArmies() {
        return armies;
    }

    public void setArmies(BuildingType[] armies) {
        this.armies = armies;
    }

    /**
     * Replaces the array instead of emptying it, so holders of the old array still see the old
     * armies.
     */
    public void clearArmies() {
        armies = new BuildingType[0];
    }

    /* Fundamental methods. */

    @Override
    public int hashCode() {
        // The key must be set, or this and equals throw NullPointerException.
        return key.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            if (object instanceof Province) {
                return key.equals(((Province) object).key);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Locales are compared by reference, so an equal but distinct Locale object triggers a new
     * translation and replaces the cached one.
     */
    public String getLocalizedName(com.elvovex.lib.locale.Locale locale) {
        // validate cache
        if (locale != cachedLocale) {
            // set and fill cache
            cachedLocale = locale;
            localizedText = Messages.translateIn(locale, name);
        }

        // return the cached text
        return localizedText;
    }

    @Override
    public String toString() {
        return getLocalizedName(com.elvovex.lib.locale.Locale.getDefault());
    }

    /* Key object methods. */

    @Override
    public Object getKeyObject() {
        return getKey();
    }

    
}
