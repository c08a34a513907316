/*
 * Record of eleven book attributes that converts to and from two forms: a tagged binary field
 * stream through write and read on a Protocol, and a flat JSONObject through toJson and fromJson.
 * Both forms are keyed by the static FieldDescriptors: numeric id and type code in the stream,
 * getName() in JSON. The eight string fields use null to mean absent and are emitted only when
 * non-null. timestamp, pageCount and enabled are always emitted, and taking one in also sets its
 * slot in a boolean presence array. Equality compares content field by field, null-aware for
 * strings.
 */
package org.cyvolor;

import org.json.JSONObject;

public class BookRecord2 implements JsonSerializable {
    /**
     * Passed to writeStructBegin; read ignores what readStructBegin returns.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * Each descriptor carries the type code and field id used in the binary stream, and its
     * getName() supplies the JSON key; type 11 is paired with readString and writeString
     * throughout.
     */
    public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("AD6274FF2F56F53EC0AB1C73B295E2FC", (byte) 11, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor AUTHOR_FIELD = new FieldDescriptor("0D30C0482FBFAD22C6E9E1E926C2E9E6", (byte) 11, (short) 2, SecretKeyHolder.getInstance());
    public static final FieldDescriptor DESCRIPTION_FIELD = new FieldDescriptor("6906E9A41FE27C2E8245B7E017A608B8", (byte) 11, (short) 3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor URL_FIELD = new FieldDescriptor("B95B4CC36269E08CDB66DA6261566124", (byte) 11, (short) 4, SecretKeyHolder.getInstance());
    /**
     * Type 10 is paired with readLong and writeLong.
     */
    public static final FieldDescriptor TIMESTAMP_FIELD = new FieldDescriptor("9E023D1F4FA0C5A38211168F3C6C83F3", (byte) 10, (short) 5, SecretKeyHolder.getInstance());
    /**
     * Type 8 is paired with readInt and writeInt.
     */
    public static final FieldDescriptor PAGE_COUNT_FIELD = new FieldDescriptor("7D365B744D4FF7EE3813C85B5E0AD030", (byte) 8, (short) 6, SecretKeyHolder.getInstance());
    public static final FieldDescriptor THUMBNAIL_FIELD = new FieldDescriptor("E3D5D4D9A31138B346636FCFAB0A5E1217D178E500A158F8A045B54194050F78", (byte) 11, (short) 7, SecretKeyHolder.getInstance());
    public static final FieldDescriptor LANGUAGE_FIELD = new FieldDescriptor("162C4DE6DA9E9A6550FA73C4DA3013FB", (byte) 11, (short) 8, SecretKeyHolder.getInstance());
    public static final FieldDescriptor PUBLISHER_FIELD = new FieldDescriptor("D98EE3E3D34BA1829A55CCB3F65B8DDF", (byte) 11, (short) 9, SecretKeyHolder.getInstance());
    public static final FieldDescriptor ISBN_FIELD = new FieldDescriptor("0D9D34E212DB6F98F2B430B0A087BC8F", (byte) 11, (short) 10, SecretKeyHolder.getInstance());
    /**
     * Type 2 is paired with readBool and writeBool; id 11 is the highest id that read assigns.
     */
    public static final FieldDescriptor ENABLED_FIELD = new FieldDescriptor("785ECB7823518054DAC85CBD4DA6EBE8A02DAAC7598912411D9323AC4FF42926", (byte) 2, (short) 11, SecretKeyHolder.getInstance());
    // Set-flags for the primitive fields: timestamp, pageCount, enabled
    private boolean[] presenceFlags = new boolean[3];
    /**
     * Primitives default to false, 0 and 0L, so a record built with the no-arg constructor still
     * writes these values.
     */
    private boolean enabled;
    private int pageCount;
    private long timestamp;
    private String author;
    private String description;
    private String isbn;
    private String language;
    private String publisher;
    private String thumbnail;
    private String title;
    private String url;

    public BookRecord2() {
    }

    /**
     * Sets every field and marks all three presence slots; string arguments may be null to mean
     * absent.
     */
    public BookRecord2(String title, String author, String description, String url, long timestamp, int pageCount, String thumbnail, String language, String publisher, String isbn, boolean enabled) {
        this();
        this.title = title;
        this.author = author;
        this.description = description;
        this.url = url;
        this.timestamp = timestamp;
        setTimestampSet(true);
        this.pageCount = pageCount;
        setPageCountSet(true);
        this.thumbnail = thumbnail;
        this.language = language;
        this.publisher = publisher;
        this.isbn = isbn;
        this.enabled = enabled;
        setEnabledSet(true);
    }

    /**
     * Like every has* method here, presence means non-null only, so an empty string counts as
     * present.
     */
    public boolean hasThumbnail() {
        return this.thumbnail != null;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        // Runs before writeStructBegin, so a check placed in validate would stop the write before
        // any partial struct reaches the protocol.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // A null string is left out of the stream rather than written empty, so a reader treats it
        // as absent and keeps its own prior value.
        if (this.title != null) {
            protocol.writeFieldBegin(TITLE_FIELD);
            protocol.writeString(this.title);
            protocol.writeFieldEnd();
        }
        if (this.author != null) {
            protocol.writeFieldBegin(AUTHOR_FIELD);
            protocol.writeString(this.author);
            protocol.writeFieldEnd();
        }
        if (this.description != null) {
            protocol.writeFieldBegin(DESCRIPTION_FIELD);
            protocol.writeString(this.description);
            protocol.writeFieldEnd();
        }
        if (this.url != null) {
            protocol.writeFieldBegin(URL_FIELD);
            protocol.writeString(this.url);
            protocol.writeFieldEnd();
        }
        // Primitives are written whatever the presence flags say; a record whose pageCount was
        // never set still emits 0.
        protocol.writeFieldBegin(TIMESTAMP_FIELD);
        protocol.writeLong(this.timestamp);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PAGE_COUNT_FIELD);
        protocol.writeInt(this.pageCount);
        protocol.writeFieldEnd();
        if (this.thumbnail != null) {
            protocol.writeFieldBegin(THUMBNAIL_FIELD);
            protocol.writeString(this.thumbnail);
            protocol.writeFieldEnd();
        }
        if (this.language != null) {
            protocol.writeFieldBegin(LANGUAGE_FIELD);
            protocol.writeString(this.language);
            protocol.writeFieldEnd();
        }
        if (this.publisher != null) {
            protocol.writeFieldBegin(PUBLISHER_FIELD);
            protocol.writeString(this.publisher);
            protocol.writeFieldEnd();
        }
        if (this.isbn != null) {
            protocol.writeFieldBegin(ISBN_FIELD);
            protocol.writeString(this.isbn);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(ENABLED_FIELD);
        protocol.writeBool(this.enabled);
        protocol.writeFieldEnd();
        // The stop marker is what read's loop sees as a field of type 0; without it the reader
        // would run on into following data.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Fills the caller's JSONObject in place, adding keys without removing existing ones. Null
     * strings produce no key, primitives always do, and any exception from put comes back as a
     * ProtocolException.
     */
    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (this.title != null) {
                json.put(TITLE_FIELD.getName(), this.title);
            }
            if (this.author != null) {
                json.put(AUTHOR_FIELD.getName(), this.author);
            }
            if (this.description != null) {
                json.put(DESCRIPTION_FIELD.getName(), this.description);
            }
            if (this.url != null) {
                json.put(URL_FIELD.getName(), this.url);
            }
            json.put(TIMESTAMP_FIELD.getName(), Long.valueOf(this.timestamp));
            json.put(PAGE_COUNT_FIELD.getName(), Integer.valueOf(this.pageCount));
            if (this.thumbnail != null) {
                json.put(THUMBNAIL_FIELD.getName(), this.thumbnail);
            }
            if (this.language != null) {
                json.put(LANGUAGE_FIELD.getName(), this.language);
            }
            if (this.publisher != null) {
                json.put(PUBLISHER_FIELD.getName(), this.publisher);
            }
            if (this.isbn != null) {
                json.put(ISBN_FIELD.getName(), this.isbn);
            }
            json.put(ENABLED_FIELD.getName(), Boolean.valueOf(this.enabled));
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Slot 1 of presenceFlags tracks pageCount; slot 0 is timestamp and slot 2 is enabled.
     */
    public void setPageCountSet(boolean isSet) {
        this.presenceFlags[1] = isSet;
    }

    public boolean hasAuthor() {
        return this.author != null;
    }

    public boolean hasIsbn() {
        return this.isbn != null;
    }

    public boolean hasUrl() {
        return this.url != null;
    }

    public boolean hasPublisher() {
        return this.publisher != null;
    }

    /**
     * Because of instanceof, an instance of a subclass can compare equal to a BookRecord2.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof BookRecord2) && isEqualTo((BookRecord2) other);
    }

    /**
     * Called at the start of write, toJson and fromJson and at the end of read; with an empty
     * body, none of them rejects any state.
     */
    public void validate() {
    }

    /**
     * The same constant for every record, so records that are equal always share a hash.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Decodes fields until the stop marker and assigns each known id into this object. Nothing is
     * reset first, so a field missing from the stream keeps the value this object already held. A
     * known id with an unexpected type code, or an unknown id, is skipped through FieldSkipper.
     */
    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor field = protocol.readFieldBegin();
            // A field of type 0 marks the end of the struct
            if (field.type != (byte) 0) {
                // Duplicate ids are not rejected; a later occurrence overwrites the earlier value.
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 11) {
                            // Skipping consumes the value's bytes according to its actual type;
                            // breaking without it would leave those bytes to be misread as the
                            // next field header.
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.title = protocol.readString();
                        break;
                    case (short) 2:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.author = protocol.readString();
                        break;
                    case (short) 3:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.description = protocol.readString();
                        break;
                    case (short) 4:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.url = protocol.readString();
                        break;
                    case (short) 5:
                        if (field.type != (byte) 10) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.timestamp = protocol.readLong();
                        // The flag is marked only after a value of the right type is read; a
                        // skipped, mismatched field leaves it as it was.
                        setTimestampSet(true);
                        break;
                    case (short) 6:
                        if (field.type != (byte) 8) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.pageCount = protocol.readInt();
                        setPageCountSet(true);
                        break;
                    case (short) 7:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.thumbnail = protocol.readString();
                        break;
                    case (short) 8:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.language = protocol.readString();
                        break;
                    case (short) 9:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.publisher = protocol.readString();
                        break;
                    case (short) 10:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.isbn = protocol.readString();
                        break;
                    case (short) 11:
                        if (field.type != (byte) 2) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.enabled = protocol.readBool();
                        setEnabledSet(true);
                        break;
                    default:
                        FieldSkipper.skip(protocol, field.type);
                        break;
                }
                // Every non-stop field, skipped ones included, is closed here to pair with its
                // readFieldBegin.
                protocol.readFieldEnd();
            } else {
                // validate sees the record only after the whole struct has been consumed.
                protocol.readStructEnd();
                validate();
                return;
            }
        }
    }

    /**
     * Merges the keys present in json into this record; a missing key leaves its field unchanged,
     * so old values on a reused object survive. A null json makes has() throw, and that comes back
     * as a ProtocolException.
     */
    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (json.has(TITLE_FIELD.getName())) {
                this.title = json.optString(TITLE_FIELD.getName());
            }
            if (json.has(AUTHOR_FIELD.getName())) {
                this.author = json.optString(AUTHOR_FIELD.getName());
            }
            if (json.has(DESCRIPTION_FIELD.getName())) {
                this.description = json.optString(DESCRIPTION_FIELD.getName());
            }
            if (json.has(URL_FIELD.getName())) {
                this.url = json.optString(URL_FIELD.getName());
            }
            if (json.has(TIMESTAMP_FIELD.getName())) {
                // optLong yields 0 when the value cannot be read as a number, and the flag is
                // still set; for example, a value of "abc" leaves timestamp 0 marked as set.
                this.timestamp = json.optLong(TIMESTAMP_FIELD.getName());
                setTimestampSet(true);
            }
            if (json.has(PAGE_COUNT_FIELD.getName())) {
                this.pageCount = json.optInt(PAGE_COUNT_FIELD.getName());
                setPageCountSet(true);
            }
            if (json.has(THUMBNAIL_FIELD.getName())) {
                this.thumbnail = json.optString(THUMBNAIL_FIELD.getName());
            }
            if (json.has(LANGUAGE_FIELD.getName())) {
                this.language = json.optString(LANGUAGE_FIELD.getName());
            }
            if (json.has(PUBLISHER_FIELD.getName())) {
                this.publisher = json.optString(PUBLISHER_FIELD.getName());
            }
            if (json.has(ISBN_FIELD.getName())) {
                this.isbn = json.optString(ISBN_FIELD.getName());
            }
            if (json.has(ENABLED_FIELD.getName())) {
                this.enabled = json.optBoolean(ENABLED_FIELD.getName());
                setEnabledSet(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Slot 0 of presenceFlags; the full constructor, read and fromJson set it whenever they take
     * in a timestamp.
     */
    public void setTimestampSet(boolean isSet) {
        this.presenceFlags[0] = isSet;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * Checks fields in id order and returns false at the first difference; a null other returns
     * false.
     */
    public boolean isEqualTo(BookRecord2 other) {
        // Strings match when both are null, or both are non-null and equal; for example, a null
        // title against an empty-string title is unequal.
        if (other == null || !((!hasTitle() && !other.hasTitle()) || (hasTitle() && other.hasTitle() && this.title.equals(other.title)))) {
            return false;
        }
        if (!((!hasAuthor() && !other.hasAuthor()) || (hasAuthor() && other.hasAuthor() && this.author.equals(other.author)))) {
            return false;
        }
        if (!((!hasDescription() && !other.hasDescription()) || (hasDescription() && other.hasDescription() && this.description.equals(other.description)))) {
            return false;
        }
        if (!((!hasUrl() && !other.hasUrl()) || (hasUrl() && other.hasUrl() && this.url.equals(other.url)))) {
            return false;
        }
        // Primitives compare by value alone and ignore presence flags, so a never-set pageCount of
        // 0 equals a pageCount of 0 that was read.
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.pageCount != other.pageCount) {
            return false;
        }
        if (!((!hasThumbnail() && !other.hasThumbnail()) || (hasThumbnail() && other.hasThumbnail() && this.thumbnail.equals(other.thumbnail)))) {
            return false;
        }
        if (!((!hasLanguage() && !other.hasLanguage()) || (hasLanguage() && other.hasLanguage() && this.language.equals(other.language)))) {
            return false;
        }
        if (!((!hasPublisher() && !other.hasPublisher()) || (hasPublisher() && other.hasPublisher() && this.publisher.equals(other.publisher)))) {
            return false;
        }
        if (!((!hasIsbn() && !other.hasIsbn()) || (hasIsbn() && other.hasIsbn() && this.isbn.equals(other.isbn)))) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    public void setEnabledSet(boolean isSet) {
        this.presenceFlags[2] = isSet;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    public boolean hasLanguage() {
        return this.language != null;
    }
}
