/*
 * Holds a label string and two ordered lists of strings, values and aliases, and moves them to and
 * from a Protocol stream (fields 1, 2 and 3) and a JSONObject. addValue and addAlias create their
 * list on first use; read and fromJson replace a list whole. Each list stays null until one of
 * these creates it, which hasValues and hasAliases report. write and toJson emit only the non-null
 * parts, each list as a length-prefixed run of strings or as a JSONArray in Vector order. EntryMap
 * stores and serializes instances of this type as its map values.
 */
package org.cyvolor;

import org.json.JSONArray;
import org.json.JSONObject;

public class NamedList
	implements JsonSerializable
{
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	// field type codes: 11 = string, 15 = list
	public static final FieldDescriptor LABEL_FIELD_DESC = new FieldDescriptor("057B9A4E434ABA6CA2E336E573E9D632", (byte) 11, (short) 1, KeyedCipher.getInstance());
	public static final FieldDescriptor VALUES_FIELD_DESC = new FieldDescriptor("725E348B14ECDAA615CFB2021CD5FA9B", (byte) 15, (short) 2, KeyedCipher.getInstance());
	public static final FieldDescriptor ALIASES_FIELD_DESC = new FieldDescriptor("FC00A887990F7AEEA14343BFD1693591", (byte) 15, (short) 3, KeyedCipher.getInstance());
	private java.lang.String label;
	/**
	 * Both are Vectors of String, and write and toJson cast each element to String.
	 */
	private java.util.Vector aliases;
	private java.util.Vector values;

	/**
	 * Creates values on the first call, so hasValues becomes true after the first add. Duplicates
	 * are kept, in the order added.
	 */
	public void addValue(java.lang.String value) {
		if (values == null)
			values = new java.util.Vector();

		values.addElement(value);
	}

	@Override
	public void write(Protocol protocol)
		throws ProtocolException
	{
		validate();
		protocol.writeStructBegin(STRUCT_DESC);
		if (label != null) {
			protocol.writeFieldBegin(LABEL_FIELD_DESC);
			protocol.writeString(label);
			protocol.writeFieldEnd();
		}

		if (values != null) {
			protocol.writeFieldBegin(VALUES_FIELD_DESC);
			// The list header carries element type 11 and the current size, which read uses as its
			// loop count; for values ["a","b"] it announces 2 strings, then each one follows.
			protocol.writeListBegin(new ListHeader((byte) 11, values.size()));
			for (java.util.Enumeration elements = values.elements(); elements.hasMoreElements();) {
				java.lang.String elementIn = (java.lang.String) elements.nextElement();
				protocol.writeString(elementIn);
			}

			protocol.writeListEnd();
			protocol.writeFieldEnd();
		}

		// aliases follow values with the same layout, under id 3.
		if (aliases != null) {
			protocol.writeFieldBegin(ALIASES_FIELD_DESC);
			protocol.writeListBegin(new ListHeader((byte) 11, aliases.size()));
			for (java.util.Enumeration elements = aliases.elements(); elements.hasMoreElements();) {
				java.lang.String elementIn = (java.lang.String) elements.nextElement();
				protocol.writeString(elementIn);
			}

			protocol.writeListEnd();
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
			if (label != null) {
				json.put(LABEL_FIELD_DESC.getName(), label);
			}

			if (values != null) {
				JSONArray jsonValues = new JSONArray();
				for (java.util.Enumeration elements = values.elements(); elements.hasMoreElements();) {
					java.lang.String elementIn = (java.lang.String) elements.nextElement();
					jsonValues.put(elementIn);
				}

				json.put(VALUES_FIELD_DESC.getName(), jsonValues);
			}

			if (aliases != null) {
				JSONArray jsonAliases = new JSONArray();
				for (java.util.Enumeration elements = aliases.elements(); elements.hasMoreElements();) {
					java.lang.String elementIn = (java.lang.String) elements.nextElement();
					jsonAliases.put(elementIn);
				}

				json.put(ALIASES_FIELD_DESC.getName(), jsonAliases);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean hasValues() {
		return (values != null);
	}

	public void validate() {
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj instanceof NamedList && isEqualTo((NamedList) obj);
	}

	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals, because every pair of equal lists gets the
		// same value.
		return 0;
	}

	public void setLabel(java.lang.String label) {
		this.label = label;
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
					if (descriptor.type == 11)
						label = protocol.readString();
					else
						FieldSkipper.skip(protocol, descriptor.type);
					break;

				case 2:
					if (descriptor.type == 15) {
						ListHeader listHeader = protocol.readListBegin();
						// A new Vector sized to the announced count replaces any existing list, so
						// values added before read are discarded when field 2 is present. A
						// negative size makes the Vector constructor throw
						// IllegalArgumentException.
						values = new java.util.Vector(listHeader.size);
						for (int i = 0; i < listHeader.size; i++) {
							java.lang.String elementIn = protocol.readString();
							values.addElement(elementIn);
						}

						protocol.readListEnd();
					} else {
						FieldSkipper.skip(protocol, descriptor.type);
					}
					break;

				case 3:
					if (descriptor.type == 15) {
						ListHeader listHeader = protocol.readListBegin();
						aliases = new java.util.Vector(listHeader.size);
						for (int i = 0; i < listHeader.size; i++) {
							java.lang.String elementIn = protocol.readString();
							aliases.addElement(elementIn);
						}

						protocol.readListEnd();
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
			if (json.has(LABEL_FIELD_DESC.getName()))
				label = json.optString(LABEL_FIELD_DESC.getName());

			// A present key replaces the whole list, while an absent key leaves it unchanged. If
			// the value is not an array, optJSONArray returns null and length() throws, which is
			// rethrown as a ProtocolException.
			if (json.has(VALUES_FIELD_DESC.getName())) {
				JSONArray jsonValues = json.optJSONArray(VALUES_FIELD_DESC.getName());
				final int length = jsonValues.length();
				values = new java.util.Vector(length);
				for (int x = 0; x < length; x++) {
					// optString gives the string form of an element that is not a string rather
					// than rejecting it.
					java.lang.String element = jsonValues.optString(x);
					values.addElement(element);
				}
			}

			if (json.has(ALIASES_FIELD_DESC.getName())) {
				JSONArray jsonAliases = json.optJSONArray(ALIASES_FIELD_DESC.getName());
				final int length = jsonAliases.length();
				aliases = new java.util.Vector(length);
				for (int x = 0; x < length; x++) {
					java.lang.String element = jsonAliases.optString(x);
					aliases.addElement(element);
				}
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean hasLabel() {
		return (label != null);
	}

	public boolean isEqualTo(NamedList testObj) {
		if (testObj == null)
			return false;

		boolean mineHasLabel = hasLabel();
		boolean testObjHasLabel = testObj.hasLabel();
		if (!(!mineHasLabel && !testObjHasLabel) && !(mineHasLabel && testObjHasLabel && (label.equals(testObj.label))))
			return false;

		boolean mineHasValues = hasValues();
		boolean testObjHasValues = testObj.hasValues();
		// Vector.equals compares element by element in order, so ["a","b"] and ["b","a"] differ;
		// an empty list also differs from null here.
		if (!(!mineHasValues && !testObjHasValues) && !(mineHasValues && testObjHasValues && (values.equals(testObj.values))))
			return false;

		boolean mineHasAliases = hasAliases();
		boolean testObjHasAliases = testObj.hasAliases();
		if (!(!mineHasAliases && !testObjHasAliases) && !(mineHasAliases && testObjHasAliases && (aliases.equals(testObj.aliases))))
			return false;

		return true;
	}

	/**
	 * Creates aliases on the first call and keeps duplicates in the order they were added.
	 */
	public void addAlias(java.lang.String value) {
		if (aliases == null)
			aliases = new java.util.Vector();

		aliases.addElement(value);
	}

	public boolean hasAliases() {
		return (aliases != null);
	}

}
