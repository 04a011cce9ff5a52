/*
 * Describes the system a program runs on: a device name plus platform, system name, version and
 * architecture, virtual machine, distributor and manufacturer. Instances come from create, from
 * fromInfo which copies an Environment's values, or from IdenticatorSerializer, which fills the
 * package-private fields directly. The stored name is capped at 64 characters, a trailing
 * "|Spoofed" marks it unverified and is stripped by getName, and isKnown compares it to a list of
 * placeholder ids.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArraySearch;

public final class Identicator {
	
	public static final AbstractSerializer serializer = new IdenticatorSerializer();
	
	// id
	
	/*
	 * DUMMY ID's. If these turn up in the identifiers -> something is wrong and we need
	 * to obtain the correct value :-) 
	 */
	public static final String[] knownIdentities = new String[]{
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
		"58-2C-80-13-92-63"
	};
	
	// member
	
	String name;
	
	// environment
	
	Platform environment;
	
	/**
	 * System identity strings; toString prints a null one as "null".
	 */
	String systemName;
	String systemVersion;
	String systemArch;
	
	String virtualMachine; // NOTE: null means none...
	
	// distributor
	
	String distributor; // NOTE: null means unknown...
	String distributorVersion; // NOTE: null means unknown...
	
	// manufacture
	
	String manufacturer; // NOTE: null means unknown...
	String manufacturerModel; // NOTE: null means unknown...
	
	/**
	 * Leaves every field null; create and the serializer fill it in.
	 */
	Identicator() {
	}
	
	// ---------------------------------------------------------------------------------------------
	
	public static Identicator fromInfo(Environment info) {
		// By position in create, the environment code becomes systemVersion and the distributor
		// code becomes distributorVersion.
		return create(info.getName(), info.getPlatform(), info.getEnvironmentName(), info.getEnvironmentCode(), 
				info.getEnvironmentArch(), info.getEnvironmentEmulation(), info.getDistributorName(), info.getDistributorCode(),
				info.getManufacturerName(), info.getManufacturerModel());
	}
	
	public static Identicator create(String name, Platform environment, String envName, String envVersion, 
			String envArch, String envVirtualMachine, String environmentDistributor, String environmentDistributorVersion,
			String manufacture, String manufactureModel) {
		Identicator identity = new Identicator();
		identity.setName(name);
		identity.environment = environment;
		identity.systemName = envName;
		identity.systemArch = envArch;
		identity.systemVersion = envVersion;
		identity.virtualMachine = envVirtualMachine;
		identity.distributor = environmentDistributor;
		identity.distributorVersion = environmentDistributorVersion;
		identity.manufacturer = manufacture;
		identity.manufacturerModel = manufactureModel;
		return identity;
	}
	
	// ---------------------------------------------------------------------------------------------
	
	public void setName(String name) {
		// NOTE: names are restricted to 64 characters
		if ((name != null) && (name.length() > 64)) {
			// Keeps the first 64 characters, e.g. a 70-character name loses its last 6.
			this.name = name.substring(0, 64);
		} else {
			this.name = name;
		}
	}
	
	public String getName() {
		if (name == null) {
			return null;
		} else if (name.endsWith("|Spoofed")) {
			// Strips the 8-character marker, e.g. "pc-1|Spoofed" gives "pc-1".
			return name.substring(0, name.length() - "|Spoofed".length());
		} else {
			return name;
		}
	}
	
	public boolean isKnown() {
		// Checks the raw name, marker included: "unknown" is in the list and gives false, while
		// "unknown|Spoofed" is not and gives true.
		return (ArraySearch.indexOf(Identicator.knownIdentities, name) < 0);
	}
	
	public boolean isVerified() {
		// A null name is unverified; any other name is verified unless it ends with "|Spoofed".
		if (name != null) {
			return (!name.endsWith("|Spoofed"));
		} else {
			return false;
		}
	}
	
	public Platform getEnvironment() {
		return environment;
	}
	
	public String getSystemName() {
		return systemName;
	}
	
	public String getSystemVersion() {
		return systemVersion;
	}
	
	public boolean hasVirtualMachine() {
		return virtualMachine != null;
	}
	
	public String getDistributor() {
		return distributor;
	}
	
	public String getDistributorVersion() {
		return distributorVersion;
	}
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(256);
		// Prints the raw stored name, so a spoofed name shows its marker here.
		s.append("Identicator: ").append(name);
		s.append("\n");
		s.append("Environment: ").append(environment);
		s.append(", ").append(systemName).append(", ").append(systemVersion).append(", ").append(systemArch);
		if (virtualMachine != null) {
			s.append("\n").append("Environment VM: ").append(virtualMachine);
		}
		s.append("\n");
		// A missing distributor or manufacturer prints as "<unknown>", and missing versions or
		// models are simply left off.
		s.append("Distributor: ").append(distributor != null ? distributor : "<unknown>");
		s.append(distributorVersion != null ? " " + distributorVersion : "");
		s.append("\n");
		s.append("Manufacture: ").append(manufacturer != null ? manufacturer : "<unknown>");
		s.append(manufacturerModel != null ? "/" + manufacturerModel : "");
		return s.toString();
	}
	
}
