package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.lang.util.ArrayUtil;

/**
 * The identicator DTO that holds an identicator together with
 * associated information.
 */
public final class Identicator {

	// ================================================================================================
	// Constants.
	
	/** A serializer for this class. */
	public static final AbstractCodec serializer = new IdenticatorSerializer();

	/**
	 * Values matched exactly, case included, by isKnownAddress(). Adding an entry makes that value
	 * report false there.
	 */
	public static final String[] knownAddresses = {
		"<unknown>",
		"unknown",
		"0123456789ABCDEF",
		"00-00-00-00-00-E0",
		"00-00-00-00-00-00",
		"00-16-76-C9-4E-DE",
		"02-00-4C-4F-4F-50",
		"02-0C-E7-0B-01-02",
		"0C-5B-8F-27-9A-64",
		"36-4B-50-B7-EF-2D",
		"58-2C-80-13-92-63",
    };

	// ================================================================================================
	// Fields.

	// ================================
	// Identicator.
	
	/** The identicator. */
	String identicator;
	
	// ================================
	// Environment.
	
	/** The name of the operating system / environment. */
	Platform environment;

	/** The version of the environment. */
	String osVersion;

	/** The CPU architecture the OS runs on. */
	String cpuArchitecture;
	
	/** The revision reported by the OS. */
	String osBuild;	

	/** The VM, if there is one, that is running. */
	String vmName;
	
	// ================================
	// OS Distributor of environment.

	/** The OS distributor name. */
	String distributor;
	
	/** The OS distributor detail info. */
	String distributorDetail;

	// ================================
	// System manufacture of environment.

	/** The system manufacturer. */
	String manufacturer;
	
	/** The system manufacturer detail info. */
	String manufacturerDetail;
	
	// ================================================================================================
	// Construction.
	
	Identicator() {
		// do nothing.
	}
	
	public static Identicator fromSystem(SystemInfo sys) {
		return create(sys.getIdenticator(), sys.getEnvironment(),
				sys.getOsVersion(), sys.getCpuArchitecture(), sys.getOsBuild(), sys.getVmName(),
				sys.getDistributor(), sys.getDistributorDetail(), 
				sys.getManufacturer(), sys.getManufacturerDetail());
	}
	
	/**
	 * The identicator goes through setIdenticator, so it is cut to 64 characters. All other values
	 * are stored as given, nulls included.
	 */
	public static Identicator create(String identicator,
			Platform env, String envVersion,
			String envCpu, String envBuild, String envVm,
			String distributor, String distributorDetail, 
			String manufacturer, String manufacturerDetail) {
		
		Identicator instance = new Identicator();
		instance.setIdenticator(identicator);
		instance.environment = env;
		instance.osVersion = envVersion;
		instance.osBuild = envBuild;
		instance.cpuArchitecture = envCpu;
		instance.vmName = envVm;
		instance.distributor = distributor;
		instance.distributorDetail = distributorDetail;
		instance.manufacturer = manufacturer;
		instance.manufacturerDetail = manufacturerDetail;
		return instance;
	}	
	
	// ================================================================================================
	// High-level accessors.
	
	/**
	 * Set identicator name. Will restrict name to max. 64 characters.
	 * @param identicator the identicator name.
	 */
	public void setIdenticator(String identicator) {
		// Truncation happens before any "|Spoofed" suffix is checked, so a name longer than 64
		// characters loses that suffix. For example, 70 characters keep only the first 64.
		if (identicator != null && identicator.length() > 64) {
			this.identicator = identicator.substring(0, 64);
		} else {
			this.identicator = identicator;
		}
	}
	
	/**
	 * Get identicator name including potential mark for 'Spoofed'.
	 * @return the identicator name.
	 */
	public String getIdenticator() {
		// Returns the stored value, including a trailing "|Spoofed" mark if it has one.
		return identicator;
	}

	/**
	 * Display identicator without the '|Spoofed' mark.
	 * @return the identicator name.
	 */
	public String getDisplayName() {
		if (identicator == null) { return null; }
		// Strips exactly one trailing "|Spoofed". "abc|Spoofed" becomes "abc".
		if (identicator.endsWith("|Spoofed")) {
			return identicator.substring(0, identicator.length() - "|Spoofed".length());
		} else {
			return identicator;
		}
	}
	
	/**
	 * Checks the identicator against the list of placeholder and shared addresses.
	 * @return true if identicator is not in that list.
	 */
	public boolean isKnownAddress() {
		// True when the identicator is not in knownAddresses, a null identicator included unless
		// the list holds null. False for a listed value.
		return ArrayUtil.indexOf(knownAddresses, identicator) < 0;
	}
	
	/**
	 * Indicates whether identicator looks non-spoofed.
	 * @return true if non-spoofed.
	 */
	public boolean isGenuine() {
		// A null identicator counts as not genuine.
		if (identicator != null) {
			return !this.identicator.endsWith("|Spoofed");
		} else {
			return false;
		}
	}

	public Platform getEnvironment() {
		return environment;
	}
	
	/**
	 * vmName is null for data written before IdenticatorSerializer version 4.
	 */
	public boolean hasVm() {
		return vmName != null;
	}
	
	public String getDistributor() {
		return distributor;
	}

	public String getDistributorDetail() {
		return distributorDetail;
	}

	// ================================================================================================
	// Java overloads.

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder(256);
		str.append("Identicator: ").append(identicator);
		
		str.append("\n");
		str.append("Environment: ").append(environment);
		str.append(", ");
		str.append(osVersion);
		str.append(", ");
		str.append(cpuArchitecture);
		str.append(", ");
		str.append(osBuild);
		
		if (vmName != null) {
			str.append("\n");
			str.append("Environment VM: ").append(vmName);
		}
		
		str.append("\n");
		// A missing distributor prints "<unknown>". The detail, if present, is joined with a
		// space, while the manufacturer detail below uses "/".
		str.append("Distributor: ").append(distributor != null ? distributor : "<unknown>").append(distributorDetail != null ? " " + distributorDetail : "");
		str.append("\n");
		str.append("Manufacture: ").append(manufacturer != null ? manufacturer : "<unknown>").append(manufacturerDetail != null ? "/" + manufacturerDetail : "");
		
		return str.toString();
	}

}
