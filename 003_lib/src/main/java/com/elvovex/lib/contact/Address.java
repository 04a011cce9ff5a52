package com.elvovex.lib.contact;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;

/**
 * Represents a physical address with its associated country information
 * (country, region, city, street, etc.).
 */
public final class Address {

	/** The serializer for efficient binary writing/reading of this object. */
	public static final AbstractSerializer SERIALIZER = new AddressSerializer();
	
	// address fields and other data we need
	String street;
	String city;
	String line2;
	String line3;
	String postalCode;
	String district;
	String region;
	Country country;

	/**
	 * Create an empty address instance.
	 * @return the new address instance
	 */
	public static Address create() {
		// All fields start as null, so joinFields() on this instance returns an empty string.
		return create(null, null, null, null, null);
	}
	
	/**
	 * Create a new address instance with the given properties.
	 * @param country for the address
	 * @param region (also called state, optional)
	 * @param district (also called county, optional)
	 * @param postalCode (optional)
	 * @param street address
	 * @return the new address instance
	 */
	public static Address create(Country country, String region, String district, String postalCode,
			String street) {
		return create(country, region, district, postalCode, street, null);
	}

	/**
	 * Create a new address instance with the given properties.
	 * @param country for the address
	 * @param region (also called state, optional)
	 * @param district (also called county, optional)
	 * @param postalCode (optional)
	 * @param street address
	 * @param city name (optional)
	 * @return the new address instance
	 */
	public static Address create(Country country, String region, String district, String postalCode,
			String street, String city) {
		return create(country, region, district, postalCode, street, city, null);
	}

	/**
	 * Create a new address instance with the given properties.
	 * @param country for the address
	 * @param region (also called state, optional)
	 * @param district (also called county, optional)
	 * @param postalCode (optional)
	 * @param street address
	 * @param city name (optional)
	 * @param line2 (optional)
	 * @return the new address instance
	 */
	public static Address create(Country country, String region, String district, String postalCode,
			String street, String city, String line2) {
		return create(country, region, district, postalCode, street, city, line2, null);
	}

	/**
	 * Create a new address instance with the given properties.
	 * @param country for the address
	 * @param region (also called state)
	 * @param district (also called county)
	 * @param postalCode
	 * @param street address
	 * @param city name
	 * @param line2
	 * @param line3
	 * @return the new address instance
	 */
	public static Address create(Country country, String region, String district, String postalCode,
			String street, String city, String line2, String line3) {
		// Every field is optional here; the shorter overloads pass null for the trailing ones and
		// nothing is checked, so a null country is stored as is.
		Address address = new Address();
		address.street = street;
		address.city = city;
		address.line2 = line2;
		address.line3 = line3;
		address.postalCode = postalCode;
		address.district = district;
		address.region = region;
		address.country = country;
		return address;
	}

	/**
	 * Returns the street address.
	 * @return the street address
	 */
	public String getStreet() {
		return street;
	}

	/**
	 * Returns the city.
	 * @return the city name
	 */
	public String getCity() {
		return city;
	}

	/**
	 * Returns the postal code.
	 * @return the postal code
	 */
	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * Returns the region.
	 * @return the region (state)
	 */
	public String getRegion() {
		return region;
	}

	/**
	 * Gets the country for this address.
	 * @return the country
	 */
	public Country getCountry() {
		return country;
	}

    /**
     * Returns a human readable one-liner of all fields that are set, separated by commas.
     * @return the human readable (one-liner) string of the address
     */
	public String joinFields() {
		// build the right formatted string
		StringBuilder builder = new StringBuilder(128);
		
		// Set once a field has been written, so ", " goes only between present fields and never
		// leads or trails.
		boolean sep = false;

		// - street & house number
		if (this.street != null) {
			if (sep) builder.append(", ");
			builder.append(this.street);
			sep = true;
		}
		
		// - city
		if (this.city!= null) {
			if (sep) builder.append(", ");
			builder.append(this.city);
			sep = true;
		}
		
		// - line 2
		if (this.line2!= null) {
			if (sep) builder.append(", ");
			builder.append(this.line2);
			sep = true;
		}
		
		// - line 3
		if (this.line3!= null) {
			if (sep) builder.append(", ");
			builder.append(this.line3);
			sep = true;
		}

		// - postal code
		if (this.postalCode != null) {
			if (sep) builder.append(", ");
			builder.append(this.postalCode);
			sep = true;
		}
		
		// - district
		if (this.district != null) {
			if (sep) builder.append(", ");
			builder.append(this.district);
			sep = true;
		}
		
		// - region
		if (this.region != null) {
			if (sep) builder.append(", ");
			builder.append(this.region);
			sep = true;
		}
		
		// - country
		if (this.country != null) {
			if (sep) builder.append(", ");
			builder.append(this.country.getDisplayName(Locale.getDefault()));
		}

		// With street "1 Main St", postal code "12345" and the rest null, the result is "1 Main
		// St, 12345".
		return builder.toString();
	}
	
	@Override
	public String toString() {
		return joinFields();
	}
	
}
