/*
 * Holds a record made of a nested NamedPair and a token string, both optional, and converts it to
 * and from a Protocol stream or a JSONObject. write and toJson emit only the non-null members, and
 * read and fromJson assign only the members found in the input. Equality treats two nulls as a
 * match.
 */
package org.cyvolor;

import org.json.JSONObject;

public class PurchaseRecord implements JsonSerializable {
	private static final StructDescriptor structDesc = new StructDescriptor("");

	/**
	 * Field id 1 with type code 12, which read handles as a nested struct; read skips field 1 when
	 * it arrives with any other type.
	 */
	public static final FieldDescriptor infoField = new FieldDescriptor("71F323120C16F7DE1B3E1CA4D1195C68",
			(byte) 12,
			(short) 1, SecretKeyHolder.getInstance());

	public static final FieldDescriptor tokenField = new FieldDescriptor("5C87562062D507FB67091B804D771B77",
			(byte) 11,
			(short) 2, SecretKeyHolder.getInstance());

	private NamedPair info;
	private String token;

	public PurchaseRecord() {
	}

	/**
	 * Stores both arguments as given, nulls included, so either one may be left out of the output.
	 */
	public PurchaseRecord(NamedPair info, String token) {
		this();
		this.info = info;
		this.token = token;
	}

	@Override
	public void write(Protocol oprot) throws ProtocolException {
		validate();

		oprot.writeStructBegin(structDesc);
		if (info != null) {
			oprot.writeFieldBegin(infoField);
			info.write(oprot);
			oprot.writeFieldEnd();
		}
		if (token != null) {
			oprot.writeFieldBegin(tokenField);
			oprot.writeString(token);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public void toJson(JSONObject obj) throws ProtocolException {

		validate();
		try {
			if (info != null) {
				JSONObject infoJson = new JSONObject();
				info.toJson(infoJson);
				obj.put(infoField.getName(), infoJson);
			}
			if (token != null) {
				obj.put(tokenField.getName(), (Object) token);
			}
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
		if (that instanceof PurchaseRecord) {
			return this.isSameAs((PurchaseRecord) that);
		}
		return false;
	}

	@Override
	public void read(Protocol iprot) throws ProtocolException {
		iprot.readStructBegin();
		while (true) {
			// Unknown ids, and known ids with the wrong type, are skipped via FieldSkipper, which
			// keeps the reader at the next field boundary.
			FieldDescriptor _field = iprot.readFieldBegin();
			// field type 0 marks the end of the struct
			if (_field.type == (byte) 0) {
				break;
			}
			switch (_field.id) {
			case 1:
				if (_field.type == (byte) 12) {
					// A new NamedPair is allocated for each occurrence, so a repeated field 1
					// replaces the earlier one.
					this.info = new NamedPair();
					this.info.read(iprot);
				} else {
					FieldSkipper.skip(iprot, _field.type);
				}
				break;
			case 2:
				if (_field.type == (byte) 11) {
					this.token = iprot.readString();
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
			if (obj.has(infoField.getName())) {
				this.info = new NamedPair();
				// optJSONObject gives null when the value is not a JSON object, and that null is
				// what NamedPair.fromJson receives.
				this.info.fromJson(obj.optJSONObject(infoField.getName()));
			}
			if (obj.has(tokenField.getName())) {
				this.token = obj.optString(tokenField.getName());
			}
		} catch (Exception ex) {
			throw new ProtocolException(ex);
		}
	}

	public boolean hasInfo() {
		return info != null;
	}

	public boolean hasToken() {
		return token != null;
	}

	public boolean isSameAs(PurchaseRecord _o) {
		if (_o == null) {
			return false;
		}
		if (hasInfo() || _o.hasInfo()) {
			if (!(hasInfo() && _o.hasInfo())) {
				return false;
			}
			// info is compared with NamedPair.isEqualTo and token with String.equals, each only
			// after both sides are known to be non-null.
			if (!info.isEqualTo(_o.info)) {
				return false;
			}
		}
		if (hasToken() || _o.hasToken()) {
			if (!(hasToken() && _o.hasToken())) {
				return false;
			}
			if (!token.equals(_o.token)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals for any pair of instances.
		return 0;
	}
}
