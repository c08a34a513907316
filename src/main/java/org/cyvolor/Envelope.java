/*
 * Pairs a RecordEnvelope header with an EntryMap payload and serializes both as nested structs,
 * the header under field id 1 and the payload under id 10. write, toJson, read and fromJson each
 * handle the two parts in that order and pass each nested value to that part's method of the same
 * name. Either part may be null, and a null part is left out of the output. read and fromJson
 * replace a part only when its field or key is present.
 */
package org.cyvolor;

import org.json.JSONObject;

public class Envelope
	implements JsonSerializable
{
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	// field type code 12 = struct
	public static final FieldDescriptor HEADER_FIELD_DESC = new FieldDescriptor("419591A32508AB18809EB4451B48464E", (byte) 12, (short) 1, KeyedCipher.getInstance());
	/**
	 * The payload uses id 10, not 2. The case labels in read must match these ids, because read
	 * switches on literal numbers rather than on the descriptors.
	 */
	public static final FieldDescriptor PAYLOAD_FIELD_DESC = new FieldDescriptor("E1741111B7FE88D0597EB2EC2A56CFE6", (byte) 12, (short) 10, KeyedCipher.getInstance());
	private RecordEnvelope header;
	private EntryMap payload;

	public Envelope() {
	}

	/**
	 * Stores the given objects themselves, so later changes to them are seen through this
	 * envelope; either may be null.
	 */
	public Envelope(RecordEnvelope header, EntryMap payload) {
		this();
		this.header = header;
		this.payload = payload;
	}

	@Override
	public void write(Protocol protocol)
		throws ProtocolException
	{
		validate();
		protocol.writeStructBegin(STRUCT_DESC);
		if (header != null) {
			protocol.writeFieldBegin(HEADER_FIELD_DESC);
			header.write(protocol);
			protocol.writeFieldEnd();
		}

		if (payload != null) {
			// The payload is written inline as an EntryMap struct, with this field's begin and end
			// around EntryMap's own struct begin, stop and end.
			protocol.writeFieldBegin(PAYLOAD_FIELD_DESC);
			payload.write(protocol);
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
			if (header != null) {
				JSONObject jsonHeader = new JSONObject();
				header.toJson(jsonHeader);
				json.put(HEADER_FIELD_DESC.getName(), jsonHeader);
			}

			if (payload != null) {
				JSONObject jsonPayload = new JSONObject();
				payload.toJson(jsonPayload);
				json.put(PAYLOAD_FIELD_DESC.getName(), jsonPayload);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean hasPayload() {
		return (payload != null);
	}

	public void validate() {
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj instanceof Envelope && isEqualTo((Envelope) obj);
	}

	@Override
	public int hashCode() {
		return 0;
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
					if (descriptor.type == 12) {
						// A new RecordEnvelope is created each time field 1 is read, so a repeated
						// header field replaces the earlier header rather than merging into it.
						header = new RecordEnvelope();
						header.read(protocol);
					} else {
						FieldSkipper.skip(protocol, descriptor.type);
					}
					break;

				case 10:
					if (descriptor.type == 12) {
						payload = new EntryMap();
						payload.read(protocol);
					} else {
						FieldSkipper.skip(protocol, descriptor.type);
					}
					break;

				default:
					// Unknown ids are skipped by their type, leaving header and payload as they
					// were.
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
			if (json.has(HEADER_FIELD_DESC.getName())) {
				// header is replaced by a new instance before its JSON is read, the same way
				// payload is below.
				header = new RecordEnvelope();
				JSONObject jsonHeader = json.optJSONObject(HEADER_FIELD_DESC.getName());
				header.fromJson(jsonHeader);
			}

			if (json.has(PAYLOAD_FIELD_DESC.getName())) {
				// payload is replaced before reading. If fromJson throws, payload is left as this
				// new, partly filled map rather than the old one.
				payload = new EntryMap();
				JSONObject jsonPayload = json.optJSONObject(PAYLOAD_FIELD_DESC.getName());
				payload.fromJson(jsonPayload);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean hasHeader() {
		return (header != null);
	}

	public boolean isEqualTo(Envelope testObj) {
		if (testObj == null)
			return false;

		boolean mineHasHeader = hasHeader();
		boolean testObjHasHeader = testObj.hasHeader();
		// Headers are compared with RecordEnvelope.equalsRecord and payloads with
		// EntryMap.isEqualTo. Both parts absent counts as equal, and exactly one part absent does
		// not.
		if (!(!mineHasHeader && !testObjHasHeader) && !(mineHasHeader && testObjHasHeader && (header.equalsRecord(testObj.header))))
			return false;

		boolean mineHasPayload = hasPayload();
		boolean testObjHasPayload = testObj.hasPayload();
		if (!(!mineHasPayload && !testObjHasPayload) && !(mineHasPayload && testObjHasPayload && (payload.isEqualTo(testObj.payload))))
			return false;

		return true;
	}

}
