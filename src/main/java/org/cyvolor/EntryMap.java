/*
 * Holds a string-keyed table of NamedList values and moves it to and from a Protocol map field (id
 * 1) and a nested JSONObject. write and toJson walk the same table and pass each value to
 * NamedList's own write or toJson. read and fromJson build a fresh table and fill it with newly
 * created NamedList instances. The table stays null until putEntry, read or fromJson creates it,
 * and hasEntries and isEqualTo keep null distinct from an empty table.
 */
package org.cyvolor;

import org.json.JSONObject;

public class EntryMap
	implements JsonSerializable
{
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	// field type code 13 = map
	public static final FieldDescriptor ENTRIES_FIELD_DESC = new FieldDescriptor("E1741111B7FE88D0597EB2EC2A56CFE6", (byte) 13, (short) 1, KeyedCipher.getInstance());

	/**
	 * Keys are Strings and values are NamedList instances. write, toJson and read cast to these
	 * types, so any other entry makes write or toJson throw ClassCastException.
	 */
	private java.util.Hashtable entries;

	/**
	 * Returns the live table, not a copy, so changes made through it show up in later writes and
	 * comparisons.
	 */
	public java.util.Hashtable getEntries() {
		return entries;
	}

	@Override
	public void write(Protocol protocol)
		throws ProtocolException
	{
		validate();
		protocol.writeStructBegin(STRUCT_DESC);
		if (entries != null) {
			protocol.writeFieldBegin(ENTRIES_FIELD_DESC);
			// string keys (11), struct values (12)
			protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 12, entries.size()));
			// Hashtable enumeration order is unspecified, so pairs may be written in a different
			// order than they were put. The map header carries the count that read uses to know
			// how many pairs follow.
			for (java.util.Enumeration kEnum = entries.keys(); kEnum.hasMoreElements();) {
				java.lang.String keyIn = (java.lang.String) kEnum.nextElement();
				protocol.writeString(keyIn);
				((NamedList) entries.get(keyIn)).write(protocol);
			}

			protocol.writeMapEnd();
			protocol.writeFieldEnd();
		}

		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Override
	public void toJson(JSONObject json)
		throws ProtocolException
	{
		validate();
		try {
			if (entries != null) {
				JSONObject jsonEntries = new JSONObject();
				for (java.util.Enumeration kEnum = entries.keys(); kEnum.hasMoreElements();) {
					java.lang.String keyIn = (java.lang.String) kEnum.nextElement();
					NamedList element = (NamedList) entries.get(keyIn);
					JSONObject jsonElement = new JSONObject();
					element.toJson(jsonElement);

					jsonEntries.put(keyIn, jsonElement);
				}

				json.put(ENTRIES_FIELD_DESC.getName(), jsonEntries);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public void validate() {
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj instanceof EntryMap && isEqualTo((EntryMap) obj);
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public int size() {
		return (entries == null ? 0 : entries.size());
	}

	/**
	 * Creates the table on first use. Hashtable rejects null keys and null values with
	 * NullPointerException, and a repeated key replaces the earlier list.
	 */
	public void putEntry(java.lang.String key, NamedList value) {
		if (entries == null)
			entries = new java.util.Hashtable();

		entries.put(key, value);
	}

	@Override
	public void read(Protocol protocol)
		throws ProtocolException
	{
		protocol.readStructBegin();
		while (true) {
			FieldDescriptor descriptor = protocol.readFieldBegin();
			if (descriptor.type == 0)
				break;

			switch (descriptor.id) {
				case 1:
					if (descriptor.type == 13) {
						MapHeader mapHeader = protocol.readMapBegin();
						// A whole new table replaces any earlier one. A capacity of twice the
						// count keeps it under Hashtable's 0.75 load factor: for a size of 3 the
						// capacity is 6 and the resize threshold is 4, so no rehash happens while
						// filling.
						entries = new java.util.Hashtable(2 * mapHeader.size);
						for (int i = 0; i < mapHeader.size; i++) {
							java.lang.String keyIn = protocol.readString();
							NamedList valueIn = new NamedList();
							valueIn.read(protocol);
							entries.put(keyIn, valueIn);
						}

						protocol.readMapEnd();
					} else {
						FieldSkipper.skip(protocol, descriptor.type);
					}
					break;

				default:
					FieldSkipper.skip(protocol, descriptor.type);
					break;

			}

			protocol.readFieldEnd();
		}

		protocol.readStructEnd();
		validate();
	}

	@Override
	public void fromJson(JSONObject json)
		throws ProtocolException
	{
		validate();
		try {
			if (json.has(ENTRIES_FIELD_DESC.getName())) {
				// If the value under this key is not a JSON object, optJSONObject returns null and
				// length() throws, which the catch turns into a ProtocolException.
				JSONObject jsonEntries = json.optJSONObject(ENTRIES_FIELD_DESC.getName());
				final int mapSize = jsonEntries.length();
				entries = new java.util.Hashtable(2 * mapSize);
				for (java.util.Iterator iter = jsonEntries.keys(); iter.hasNext();) {
					java.lang.String keyIn = (java.lang.String) iter.next();
					NamedList elementIn = new NamedList();
					JSONObject jsonElement = jsonEntries.optJSONObject(keyIn);
					elementIn.fromJson(jsonElement);

					entries.put(keyIn, elementIn);
				}
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean isEqualTo(EntryMap testObj) {
		if (testObj == null)
			return false;

		boolean mineHasEntries = hasEntries();
		boolean testObjHasEntries = testObj.hasEntries();
		// Hashtable.equals compares values with NamedList.equals, so two maps match when they hold
		// the same keys with lists that isEqualTo accepts. A null table and an empty one do not
		// match, even though size() reports 0 for both.
		if (!(!mineHasEntries && !testObjHasEntries) && !(mineHasEntries && testObjHasEntries && (entries.equals(testObj.entries))))
			return false;

		return true;
	}

	public boolean hasEntries() {
		return (entries != null);
	}

}
