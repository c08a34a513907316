/*
 * Holds one bookmark record, made of six optional strings, an int count and a long timestamp, and
 * moves it to and from a field-tagged Protocol stream and a JSONObject. write and read use field
 * ids 1 to 8 with the type codes in the descriptors. toJson and fromJson key each value by its
 * descriptor's getName(). A string is left out while it is null. count and timestamp have no
 * absent state, so they are always emitted, as 0 when never assigned. setCount, setTimestamp, read
 * and fromJson also record in setFlags that count or timestamp was assigned.
 */
package org.cyvolor;

import org.json.JSONObject;

public class Bookmark
	implements JsonSerializable
{
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	// field type codes: 11 = string, 8 = 32-bit int, 10 = 64-bit int
	public static final FieldDescriptor TITLE_FIELD_DESC = new FieldDescriptor("E5146A262B8D3BF501F29AEC6B5E33CD", (byte) 11, (short) 1, KeyedCipher.getInstance());
	/**
	 * Each descriptor pairs a wire field id (the short) with the type code that read checks before
	 * accepting a value. read switches on literal ids and type codes rather than on these
	 * descriptors, so changing an id or type here without changing the matching case in read makes
	 * read skip that field.
	 */
	public static final FieldDescriptor URL_FIELD_DESC = new FieldDescriptor("B8EAA92FF9AFABED0444B12E38CE3248", (byte) 11, (short) 2, KeyedCipher.getInstance());
	public static final FieldDescriptor DESCRIPTION_FIELD_DESC = new FieldDescriptor("B6CD862011FCC562FA575C791AF34AC0", (byte) 11, (short) 3, KeyedCipher.getInstance());
	public static final FieldDescriptor ICON_URL_FIELD_DESC = new FieldDescriptor("2A6E5ABA26E9CAEDD9C4CC47F886EFED", (byte) 11, (short) 4, KeyedCipher.getInstance());
	public static final FieldDescriptor THUMBNAIL_URL_FIELD_DESC = new FieldDescriptor("CAC7FAE814AF19FFB304310DEB43EF35", (byte) 11, (short) 5, KeyedCipher.getInstance());
	public static final FieldDescriptor CATEGORY_FIELD_DESC = new FieldDescriptor("96DA819DEDC7BF9B5D269BE712C22526", (byte) 11, (short) 6, KeyedCipher.getInstance());
	public static final FieldDescriptor COUNT_FIELD_DESC = new FieldDescriptor("65651AA6BB24D1B156F76B0174EE35EA52084362B62DC2608174CE231FD2BA0A", (byte) 8, (short) 7, KeyedCipher.getInstance());
	public static final FieldDescriptor TIMESTAMP_FIELD_DESC = new FieldDescriptor("DD421C3005F6A35EC71C3A17EEDC2642", (byte) 10, (short) 8, KeyedCipher.getInstance());
	/**
	 * A primitive, so it cannot be absent: write and toJson always emit it and isEqualTo compares
	 * it directly, with 0 as its value before any assignment.
	 */
	private int count;
	private java.lang.String category;
	private java.lang.String description;
	/**
	 * Like count, always emitted and compared, and 0 until assigned.
	 */
	private long timestamp;
	private java.lang.String url;
	private java.lang.String title;
	private java.lang.String thumbnailUrl;
	private java.lang.String iconUrl;
	/**
	 * setFlags[0] records that count was assigned and setFlags[1] that timestamp was. write,
	 * toJson and isEqualTo do not consult them.
	 */
	private boolean[] setFlags;

	/**
	 * Two flags, index 0 for count and index 1 for timestamp; both start false.
	 */
	public Bookmark() {
		setFlags = new boolean[2];
	}

	public void setThumbnailUrl(java.lang.String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public boolean hasThumbnailUrl() {
		return (thumbnailUrl != null);
	}

	public void setUrl(java.lang.String url) {
		this.url = url;
	}

	@Override
	public void write(Protocol protocol)
		throws ProtocolException
	{
		validate();
		protocol.writeStructBegin(STRUCT_DESC);
		// Each string is written only when non-null, so reading the output into a new instance
		// leaves a field that was never sent as null.
		if (title != null) {
			protocol.writeFieldBegin(TITLE_FIELD_DESC);
			protocol.writeString(title);
			protocol.writeFieldEnd();
		}

		if (url != null) {
			protocol.writeFieldBegin(URL_FIELD_DESC);
			protocol.writeString(url);
			protocol.writeFieldEnd();
		}

		if (description != null) {
			protocol.writeFieldBegin(DESCRIPTION_FIELD_DESC);
			protocol.writeString(description);
			protocol.writeFieldEnd();
		}

		if (iconUrl != null) {
			protocol.writeFieldBegin(ICON_URL_FIELD_DESC);
			protocol.writeString(iconUrl);
			protocol.writeFieldEnd();
		}

		if (thumbnailUrl != null) {
			protocol.writeFieldBegin(THUMBNAIL_URL_FIELD_DESC);
			protocol.writeString(thumbnailUrl);
			protocol.writeFieldEnd();
		}

		if (category != null) {
			protocol.writeFieldBegin(CATEGORY_FIELD_DESC);
			protocol.writeString(category);
			protocol.writeFieldEnd();
		}

		// count and timestamp are written without a check, after the strings, which keeps the
		// field ids in ascending order from 1 to 8.
		protocol.writeFieldBegin(COUNT_FIELD_DESC);
		protocol.writeI32(count);
		protocol.writeFieldEnd();
		protocol.writeFieldBegin(TIMESTAMP_FIELD_DESC);
		protocol.writeI64(timestamp);
		protocol.writeFieldEnd();
		// writeFieldStop closes the field list before writeStructEnd; read's loop ends when
		// readFieldBegin returns a field of type 0.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Override
	public void toJson(JSONObject json)
		throws ProtocolException
	{
		validate();
		// Any exception thrown while filling json is rethrown wrapped in ProtocolException, the
		// same type that read and write declare.
		try {
			if (title != null) {
				json.put(TITLE_FIELD_DESC.getName(), title);
			}

			if (url != null) {
				json.put(URL_FIELD_DESC.getName(), url);
			}

			if (description != null) {
				json.put(DESCRIPTION_FIELD_DESC.getName(), description);
			}

			if (iconUrl != null) {
				json.put(ICON_URL_FIELD_DESC.getName(), iconUrl);
			}

			if (thumbnailUrl != null) {
				json.put(THUMBNAIL_URL_FIELD_DESC.getName(), thumbnailUrl);
			}

			if (category != null) {
				json.put(CATEGORY_FIELD_DESC.getName(), category);
			}

			{
				// count and timestamp are put even when never set, so the resulting JSON always
				// carries both keys.
				json.put(COUNT_FIELD_DESC.getName(), count);
			}

			{
				json.put(TIMESTAMP_FIELD_DESC.getName(), timestamp);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	/**
	 * Changes only the flag. timestamp keeps its value, so clearing the flag neither resets it to
	 * 0 nor stops write from sending it.
	 */
	public void setTimestampSet(boolean flag) {
		setFlags[1] = flag;
	}

	public boolean hasUrl() {
		return (url != null);
	}

	public void setIconUrl(java.lang.String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public boolean hasIconUrl() {
		return (iconUrl != null);
	}

	public void validate() {
	}

	@Override
	public boolean equals(Object obj) {
		// Hands the field-by-field comparison to isEqualTo; an instance of a subclass also passes
		// the instanceof test.
		return obj != null && obj instanceof Bookmark && isEqualTo((Bookmark) obj);
	}

	@Override
	public int hashCode() {
		// A constant hash is consistent with equals, because any two equal bookmarks get the same
		// value whatever their fields hold.
		return 0;
	}

	/**
	 * Assigning count also sets setFlags[0] through setCountSet, so even setCount(0) marks count
	 * as assigned.
	 */
	public void setCount(int count) {
		this.count = count;
		setCountSet(true);
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
		setTimestampSet(true);
	}

	public void setTitle(java.lang.String title) {
		this.title = title;
	}

	@Override
	public void read(Protocol protocol)
		throws ProtocolException
	{
		protocol.readStructBegin();
		// Fields may arrive in any order. Each result of readFieldBegin is dispatched by its id,
		// and the loop ends only on a field of type 0.
		while (true) {
			FieldDescriptor field = protocol.readFieldBegin();
			if (field.type == 0)
				break;

			switch (field.id) {
				// A known id that arrives with an unexpected type code is skipped with
				// FieldSkipper instead of being read, so the field keeps its previous value; for
				// example, id 1 arriving as type 8 leaves title unchanged.
				case 1:
					if (field.type == 11)
						title = protocol.readString();
					else
						FieldSkipper.skip(protocol, field.type);
					break;

				case 2:
					if (field.type == 11)
						url = protocol.readString();
					else
						FieldSkipper.skip(protocol, field.type);
					break;

				case 3:
					if (field.type == 11)
						description = protocol.readString();
					else
						FieldSkipper.skip(protocol, field.type);
					break;

				case 4:
					if (field.type == 11)
						iconUrl = protocol.readString();
					else
						FieldSkipper.skip(protocol, field.type);
					break;

				case 5:
					if (field.type == 11)
						thumbnailUrl = protocol.readString();
					else
						FieldSkipper.skip(protocol, field.type);
					break;

				case 6:
					if (field.type == 11)
						category = protocol.readString();
					else
						FieldSkipper.skip(protocol, field.type);
					break;

				case 7:
					// count is marked as set only when the value is actually read as type 8. A
					// skipped id 7 leaves both count and its flag as they were.
					if (field.type == 8) {
						count = protocol.readI32();
						setCountSet(true);
					} else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;

				case 8:
					if (field.type == 10) {
						timestamp = protocol.readI64();
						setTimestampSet(true);
					} else {
						FieldSkipper.skip(protocol, field.type);
					}
					break;

				// Unknown ids are skipped by their type, so a stream with extra fields still
				// reads.
				default:
					FieldSkipper.skip(protocol, field.type);
					break;

			}

			// readFieldEnd runs after every field, whether that field was read or skipped.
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
			// Keys are looked up by each descriptor's getName(), the same keys toJson writes. An
			// absent key leaves its field untouched, so fromJson merges into the current values
			// rather than resetting them.
			if (json.has(TITLE_FIELD_DESC.getName()))
				title = json.optString(TITLE_FIELD_DESC.getName());

			if (json.has(URL_FIELD_DESC.getName()))
				url = json.optString(URL_FIELD_DESC.getName());

			if (json.has(DESCRIPTION_FIELD_DESC.getName()))
				description = json.optString(DESCRIPTION_FIELD_DESC.getName());

			if (json.has(ICON_URL_FIELD_DESC.getName()))
				iconUrl = json.optString(ICON_URL_FIELD_DESC.getName());

			if (json.has(THUMBNAIL_URL_FIELD_DESC.getName()))
				thumbnailUrl = json.optString(THUMBNAIL_URL_FIELD_DESC.getName());

			if (json.has(CATEGORY_FIELD_DESC.getName()))
				category = json.optString(CATEGORY_FIELD_DESC.getName());

			if (json.has(COUNT_FIELD_DESC.getName())) {
				// optInt gives 0 when the value cannot be read as a number. The flag is still set
				// in that case, because only has() was checked.
				count = json.optInt(COUNT_FIELD_DESC.getName());
				setCountSet(true);
			}

			if (json.has(TIMESTAMP_FIELD_DESC.getName())) {
				timestamp = json.optLong(TIMESTAMP_FIELD_DESC.getName());
				setTimestampSet(true);
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	/**
	 * Like setTimestampSet, this changes only the flag.
	 */
	public void setCountSet(boolean flag) {
		setFlags[0] = flag;
	}

	public boolean hasTitle() {
		return (title != null);
	}

	public boolean isEqualTo(Bookmark testObj) {
		if (testObj == null)
			return false;

		boolean mineHasTitle = hasTitle();
		boolean testObjHasTitle = testObj.hasTitle();
		// Each optional string passes only if both sides are null, or both are non-null and equal.
		// For example, a null title here against "a" in testObj fails both clauses (not both
		// absent, not both present), so the method returns false.
		if (!(!mineHasTitle && !testObjHasTitle) && !(mineHasTitle && testObjHasTitle && (title.equals(testObj.title))))
			return false;

		boolean mineHasUrl = hasUrl();
		boolean testObjHasUrl = testObj.hasUrl();
		if (!(!mineHasUrl && !testObjHasUrl) && !(mineHasUrl && testObjHasUrl && (url.equals(testObj.url))))
			return false;

		boolean mineHasDescription = hasDescription();
		boolean testObjHasDescription = testObj.hasDescription();
		if (!(!mineHasDescription && !testObjHasDescription) && !(mineHasDescription && testObjHasDescription && (description.equals(testObj.description))))
			return false;

		boolean mineHasIconUrl = hasIconUrl();
		boolean testObjHasIconUrl = testObj.hasIconUrl();
		if (!(!mineHasIconUrl && !testObjHasIconUrl) && !(mineHasIconUrl && testObjHasIconUrl && (iconUrl.equals(testObj.iconUrl))))
			return false;

		boolean mineHasThumbnailUrl = hasThumbnailUrl();
		boolean testObjHasThumbnailUrl = testObj.hasThumbnailUrl();
		if (!(!mineHasThumbnailUrl && !testObjHasThumbnailUrl) && !(mineHasThumbnailUrl && testObjHasThumbnailUrl && (thumbnailUrl.equals(testObj.thumbnailUrl))))
			return false;

		boolean mineHasCategory = hasCategory();
		boolean testObjHasCategory = testObj.hasCategory();
		if (!(!mineHasCategory && !testObjHasCategory) && !(mineHasCategory && testObjHasCategory && (category.equals(testObj.category))))
			return false;

		// count and timestamp are compared by value alone, so a 0 that was never set equals a 0
		// set on purpose.
		if (!(count == testObj.count))
			return false;

		if (!(timestamp == testObj.timestamp))
			return false;

		return true;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public boolean hasDescription() {
		return (description != null);
	}

	public void setCategory(java.lang.String category) {
		this.category = category;
	}

	public boolean hasCategory() {
		return (category != null);
	}

}
