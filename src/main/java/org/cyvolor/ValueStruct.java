/*
 * Wraps a single int, which the constructor's comment calls an interval, and converts it to and
 * from a Protocol stream or a JSONObject under field id 1. write and toJson always emit the value,
 * which is 0 if it was never set. read and fromJson change it only when the field is present. A
 * flag records whether the value was set, but it takes no part in equality.
 */
package org.cyvolor;

import org.json.JSONObject;

public class ValueStruct implements JsonSerializable {

	private static final StructDescriptor structDesc = new StructDescriptor("");

	public static final FieldDescriptor valueField = new FieldDescriptor("E45B146B42FBDCC997001396C2BA3C6B",
			(byte) 8,
			(short) 1, SecretKeyHolder.getInstance());
	private int _value;
	private boolean[] __isset_bit_vector = new boolean[1];

	public ValueStruct() {
	}

	/**
	 * The renew reply's interval in seconds.
	 */
	public ValueStruct(int interval) {
		this._value = interval;
		markValueSet(true);
	}

	@Override
	public void write(Protocol oprot) throws ProtocolException {
		validate();
		oprot.writeStructBegin(structDesc);
		oprot.writeFieldBegin(valueField);
		oprot.writeInt(_value);
		oprot.writeFieldEnd();
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public void toJson(JSONObject obj) throws ProtocolException {
		validate();
		try {
			obj.put(valueField.getName(), (Object) _value);
		} catch (Exception _ex) {
			throw new ProtocolException(_ex);
		}
	}

	public void validate() {
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof ValueStruct) {
			return this.isSameAs((ValueStruct) that);
		}
		return false;
	}
	@Override
	public int hashCode() {
		return 0;
	}
	public int getInterval() {
		return this._value;
	}

	@Override
	public void read(Protocol iprot) throws ProtocolException {
		iprot.readStructBegin();
		while (true) {
			// A field 1 with a type other than 8, or a field with any other id, is skipped and
			// leaves the value unchanged.
			FieldDescriptor _field = iprot.readFieldBegin();
			// field type 0 marks the end of the struct
			if (_field.type == (byte) 0) {
				break;
			}
			switch (_field.id) {
			case 1:
				if (_field.type == (byte) 8) {
					this._value = iprot.readInt();
					markValueSet(true);
				} else {
					FieldSkipper.skip(iprot, _field.type);
				}
				break;
			default:
				FieldSkipper.skip(iprot, _field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		validate();
	}

	@Override
	public void fromJson(JSONObject obj) throws ProtocolException {
		validate();
		try {
			if (obj.has(valueField.getName())) {
				// optInt yields 0 when the entry is not numeric, and the value is still marked as
				// set. A null obj, which OrderResponse passes for a non-object detail, throws on
				// obj.has and is rethrown as ProtocolException.
				this._value = obj.optInt(valueField.getName());
				markValueSet(true);
			}
		} catch (Exception ex) {
			throw new ProtocolException(ex);
		}
	}

	public void markValueSet(boolean value_set) {
		this.__isset_bit_vector[0] = value_set;
	}

	/**
	 * Only the int is compared, so an unset value and an explicit 0 count as equal.
	 */
	public boolean isSameAs(ValueStruct _o) {
		if (_o == null) {
			return false;
		}
		if (_value != _o._value) {
			return false;
		}
		return true;
	}
}
