/*
 * Keeps one Rota per service in insertion order, filled either by parsing text lines or by
 * RotaTableSerializer, and writes itself back to the same line format with toText. For a service
 * already present, add keeps the existing Rota object and updates it in place only when the
 * incoming time is later. Callers holding that rota then see the new hosts, and its cached
 * connections are dropped. Reads and add synchronize on a private lock; addAll merges another
 * table entry by entry through add.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.markup.LineReader;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.net.connect.HostPort;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.gear.keys.SecretKey;

public final class RotaTable {

	/**
	 * Keyed by Service, so entries match by service name; RotaTableSerializer can set it to null.
	 */
	OrderedMap table;
	private final Object lock = new Object();

	public RotaTable() {
		this(32);
	}
	
	public RotaTable(int capacity) {
		this.table = new OrderedMap(capacity);
	}

	public boolean contains(Service service) {
		synchronized (lock) {
			return table.containsKey(service);
		}
	}
	
	public Rota get(Service service) {
		synchronized (lock) {
			return (Rota)table.get(service);
		}
	}

	public Rota getAt(int index) {
		synchronized (lock) {
			return (Rota)table.valueAt(index);
		}
	}
	
	public int size() {
		synchronized (lock) {
			return table.size();
		}
	}
	
	/**
	 * Reads others one locked call at a time, so the other table is not held stable across the
	 * whole loop.
	 */
	void addAll(RotaTable others) {
		for (int i=0; i<others.size(); i++) {
			this.add(others.getAt(i));
		}
	}
	
	/**
	 * An incoming rota whose time is equal to or before the current one is ignored; only a
	 * strictly later time updates the current object. The nested contains and get calls take the
	 * same lock again, which Java monitors allow.
	 */
	void add(Rota rota) {
		synchronized (lock) {
			if (this.contains(rota.getService())) {
				Rota current = this.get(rota.getService());
				if (rota.getTime().isAfter(current.getTime())) {
					current.update(rota);
				}
			} else {
				this.table.put(rota.getService(), rota);
			}
		}
	}
	
	/**
	 * Writes one line per rota in table order, with no trailing newline. Each line holds the name,
	 * the time to the minute, the hosts joined by '+', the salt text and the key, separated by
	 * commas, in the order parse reads them.
	 */
	public String toText() {
		StringBuilder builder = new StringBuilder(2048); 
		for (int i=0; i<table.size(); i++) {
			Rota rota = (Rota) table.valueAt(i); 
			if (i >= 1) {
				builder.append('\n');
			}
			builder.append(rota.getService().getName());
			builder.append(" = ");
			builder.append(rota.getTime().format("{YYYY}-{MM}-{DD} {hh}:{mm}"));
			builder.append(", ");
			for (int j=0; j<rota.getHosts().size(); j++) {
				if (j >= 1) {
					builder.append("+");
				}
				builder.append(rota.getHosts().get(j).getHostPort());
			}
			builder.append(", ");
			builder.append(rota.getSalt().toString());
			builder.append(", ");
			builder.append(rota.getKey());
		}
		return builder.toString();
	}

	// parsing and serialization:
	
	public static RotaTable parse(String rota) {
		try {
			// split into lines:
			LineReader lines = LineReader.of(rota);
			
			// for each line:
			RotaTable result = new RotaTable();
			String line;
			while ((line = lines.readLine()) != null) {
				// split into id and rest:
				int pos = line.indexOf('=');
				if (pos>=0) {
					String id = line.substring(0, pos).trim();
					Service service = Service.find(id);
					if (service != null) {
						String definition = line.substring(pos+1);
						// The time and host fields are required, and a line with fewer than two
						// comma fields throws out of parse. For example, a line with two fields
						// and one '+' in the second gives two hosts, SecretKey.DEFAULT as salt and
						// the trimmed id as key.
						String[] token = definition.split(",");
						CalendarTime timestamp = CalendarTime.parse("{YYYY}-{MM}-{DD} {hh}:{mm}", token[0].trim());
						HostPortList hosts = new HostPortList();
						String[] hostPorts = token[1].split("\\+");
						for (int i=0; i<hostPorts.length; i++) {
							hosts.add(HostPort.parse(hostPorts[i].trim()));
						}
						
						// salt (optional):
						SecretKey salt = SecretKey.DEFAULT;
						if (token.length > 2) {
							salt = SecretKey.parse(token[2].trim());
						}

						// key (optional, defaults to the service name):
						String key = id;
						if (token.length > 3) {
							key = token[3].trim();
						}
						
						// create rota and add:
						result.add(new Rota(service, timestamp, hosts, salt, key));
					}
				}
			}

			return result;
		} catch (Exception e) {
			throw e;
		}
	}

	public static final AbstractSerializer serializer = new RotaTableSerializer();
	
}
