/*
 * Holds a reply made of an int code, an optional message string and an optional nested
 * ValueStruct, and moves it to and from a Protocol stream or a JSONObject. write and toJson always
 * emit the code, and emit message and detail only when they are non-null. read and fromJson assign
 * only the members present in the input, so members missing there keep their earlier values.
 * Equality compares all three members and treats two nulls as a match.
 */
package org.cyvolor;

import org.json.JSONObject;

public class OrderResponse implements JsonSerializable {
	private static final StructDescriptor structDesc = new StructDescriptor("");

	/**
	 * Field id 1 with type code 8, the code that write and read pair with an int. read accepts
	 * field 1 only with this type and skips it otherwise, and getName() supplies the key used by
	 * toJson and fromJson.
	 */
	public static final FieldDescriptor codeField = new FieldDescriptor("2D66AFB01F3C00E1E6851D162AB50758",
			(byte) 8,
			(short) 1, SecretKeyHolder.getInstance());

	public static final FieldDescriptor messageField = new FieldDescriptor("67AB6D50B144E4E98B0A14177DCF09B0",
			(byte) 11,
			(short) 2, SecretKeyHolder.getInstance());

	public static final FieldDescriptor detailField = new FieldDescriptor("53B83617B6DD40420F11AA8A5ADA84B1",
			(byte) 12,
			(short) 3, SecretKeyHolder.getInstance());

	/**
	 * Holds one flag, which markCodeSet sets whenever code is assigned by the constructor, read or
	 * fromJson.
	 */
	private boolean[] __isset_bit_vector = new boolean[1];

	private int code;
	private String message;
	private ValueStruct detail;

	public OrderResponse() {
	}

	/**
	 * Leaves message null, so write and toJson omit field 2 for objects built here.
	 */
	public OrderResponse(int code, ValueStruct detail) {
		this.code = code;
		markCodeSet(true);
		this.detail = detail;
	}

	
	@Override
	public void write(Protocol oprot) throws ProtocolException {
		validate();

		oprot.writeStructBegin(structDesc);
		// The code is written unconditionally, so an object whose code was never assigned sends 0.
		oprot.writeFieldBegin(codeField);
		oprot.writeInt(code);
		oprot.writeFieldEnd();
		if (message != null) {
			oprot.writeFieldBegin(messageField);
			oprot.writeString(message);
			oprot.writeFieldEnd();
		}
		if (detail != null) {
			oprot.writeFieldBegin(detailField);
			detail.write(oprot);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public void toJson(JSONObject obj) throws ProtocolException {
		validate();
		// Any failure while building the JSON, including one from the nested detail, is rethrown
		// as ProtocolException.
		try {
			obj.put(codeField.getName(), (Object) code);
			if (message != null) {
				obj.put(messageField.getName(), (Object) message);
			}
			if (detail != null) {
				JSONObject detailJson = new JSONObject();
				detail.toJson(detailJson);
				obj.put(detailField.getName(), detailJson);
			}
		} catch (Exception _ex) {
			throw new ProtocolException(_ex);
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof OrderResponse) {
			return this.isSameAs((OrderResponse) that);
		}
		return false;
	}

	public int getCode() {
		return this.code;
	}

	@Override
	public void read(Protocol iprot) throws ProtocolException {
		iprot.readStructBegin();
		while (true) {
			// Fields are matched by id. An id not handled here, or a known id with an unexpected
			// type, is passed to FieldSkipper so the reader stays aligned for the next field.
			FieldDescriptor _field = iprot.readFieldBegin();
			// field type 0 marks the end of the struct
			if (_field.type == (byte) 0) {
				break;
			}
			switch (_field.id) {
			case 1:
				if (_field.type == (byte) 8) {
					this.code = iprot.readInt();
					markCodeSet(true);
				} else {
					FieldSkipper.skip(iprot, _field.type);
				}
				break;
			case 2:
				if (_field.type == (byte) 11) {
					this.message = iprot.readString();
				} else {
					FieldSkipper.skip(iprot, _field.type);
				}
				break;
			case 3:
				if (_field.type == (byte) 12) {
					// A fresh ValueStruct is created for each occurrence, so a repeated field 3
					// replaces the earlier one.
					this.detail = new ValueStruct();
					this.detail.read(iprot);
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
			if (obj.has(codeField.getName())) {
				// optInt yields 0 when the value cannot be read as a number, and the code is still
				// marked as set.
				this.code = obj.optInt(codeField.getName());
				markCodeSet(true);
			}
			if (obj.has(messageField.getName())) {
				this.message = obj.optString(messageField.getName());
			}
			if (obj.has(detailField.getName())) {
				this.detail = new ValueStruct();
				// For a value that is not a JSON object, optJSONObject gives null,
				// ValueStruct.fromJson then throws on it, and that surfaces here as
				// ProtocolException.
				this.detail.fromJson(obj.optJSONObject(detailField.getName()));
			}
		} catch (Exception ex) {
			throw new ProtocolException(ex);
		}
	}

	public void markCodeSet(boolean code_set) {
		this.__isset_bit_vector[0] = code_set;
	}

	public boolean hasMessage() {
		return message != null;
	}

	public boolean hasDetail() {
		return detail != null;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * The codes must be equal. Message and detail match when both are null, or when both are
	 * non-null and equal, with detail compared through ValueStruct.isSameAs.
	 */
	public boolean isSameAs(OrderResponse _o) {
		if (_o == null) {
			return false;
		}
		if (code != _o.code) {
			return false;
		}
		if (hasMessage() || _o.hasMessage()) {
			if (!(hasMessage() && _o.hasMessage())) {
				return false;
			}
			if (!message.equals(_o.message)) {
				return false;
			}
		}
		if (hasDetail() || _o.hasDetail()) {
			if (!(hasDetail() && _o.hasDetail())) {
				return false;
			}
			if (!detail.isSameAs(_o.detail)) {
				return false;
			}
		}
		return true;
	}

	public void validate() {
	}

	public ValueStruct getData() {
		return detail;
	}
}
