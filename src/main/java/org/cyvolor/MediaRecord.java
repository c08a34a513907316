/*
 * Holds one media record as nineteen nullable String fields and fourteen int or long fields, and
 * converts it to and from a field-tagged binary Protocol stream and a JSONObject. write and toJson
 * emit the fields in ascending id order, 1 through 33, leaving out null strings but always
 * emitting the numbers. read and fromJson fill fields back in, and for each number they receive
 * they set a slot in presenceFlags. A string's presence is simply its non-null value, tested by
 * the has methods, while numeric presence lives only in presenceFlags, which write, toJson and
 * fieldsEqual never consult. The static FieldDescriptor table at the end supplies the id, wire
 * type code and JSON key that all four conversion methods use.
 */
package org.cyvolor;

import org.json.JSONObject;

public class MediaRecord implements JsonSerializable {

    /**
     * Numeric fields have no null state, so whether each was assigned is tracked in presenceFlags.
     * createdAt uses slot 1 and updatedAt slot 2. Each slot is set by the field's setter, by read
     * when the matching id arrives with type 10, and by fromJson when the key exists.
     */
    private long createdAt;
    private long updatedAt;
    /**
     * version uses presenceFlags slot 8 and rating uses slot 7; both travel as 32-bit values with
     * type code 8, under ids 21 and 18.
     */
    private int version;
    private int rating;
    /**
     * lastSeen is slot 11 and id 28; startTime, endTime and duration are slots 4, 5 and 6 with ids
     * 13, 14 and 15, all read and written as 64-bit values.
     */
    private long lastSeen;
    private long startTime;
    private long endTime;
    private long duration;
    // Set flags for the primitive fields
    private boolean[] presenceFlags;
    /**
     * cover, id 16, is a String and has no presence flag; a null value means absent and is left
     * out of both the binary and the JSON output.
     */
    private String cover;
    /**
     * priority is slot 9 of presenceFlags and id 23, an int sent with type code 8.
     */
    private int priority;
    private String extra;

    /**
     * Only the flag array is allocated here, so every string starts null (absent) and every number
     * starts at 0 with its flag false.
     */
    public MediaRecord() {
        // Fourteen slots, one per numeric field: 0 count, 1 createdAt, 2 updatedAt, 3 viewCount, 4
        // startTime, 5 endTime, 6 duration, 7 rating, 8 version, 9 priority, 10 size, 11 lastSeen,
        // 12 level, 13 score. A new numeric field needs a larger array and its own index,
        // otherwise its flag setter throws ArrayIndexOutOfBoundsException.
        presenceFlags = new boolean[14];
    }

    /**
     * Like every numeric setter, this stores the value and then raises its presence slot, 10 here;
     * passing 0 still marks size as present.
     */
    public void setSize(int size) {
        this.size = size;
        this.setSizeSet(true);
    }

    /**
     * Marks slot 5 after storing; a later setEndTimeSet(false) clears the mark but leaves the
     * stored value, which write still emits.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.setEndTimeSet(true);
    }

    /**
     * String setters keep no flag: passing null makes hasThumbnail false and drops id 8 from write
     * and toJson.
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Writes slot 4 directly without touching startTime, so the flag and the value can be changed
     * independently of each other.
     */
    public void setStartTimeSet(boolean value) {
        presenceFlags[4] = value;
    }

    /**
     * Presence for a String is nullness alone; any non-null value, whatever its content, counts as
     * present.
     */
    public boolean hasThumbnail() {
        return this.thumbnail != null;
    }

    /**
     * Stores rating and marks slot 7 of presenceFlags.
     */
    public void setRating(int rating) {
        this.rating = rating;
        this.setRatingSet(true);
    }

    /**
     * Stores updatedAt and marks slot 2 of presenceFlags.
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        this.setUpdatedAtSet(true);
    }

    /**
     * author is id 3; null clears it and hasAuthor then returns false.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * url, id 7, is absent when null, like the other String fields below: write and toJson skip
     * it, and read and fromJson assign it only when its id or key appears.
     */
    private String url;
    private String thumbnail;
    private String summary;
    private String category;
    /**
     * viewCount is a long, slot 3 and id 11, and is always emitted even when never set, because
     * write and toJson check no flag for numbers.
     */
    private long viewCount;
    private String language;
    private String tag;
    private String note;
    private String source;
    /**
     * level, slot 12 and id 30, and score below, slot 13 and id 32, are ints sent with type code
     * 8.
     */
    private int level;
    private String footer;
    private int score;

    /**
     * title carries id 1, so it is the first field written and the first case in read.
     */
    private String title;

    /**
     * count is id 2 and presenceFlags slot 0; write sends it as a 32-bit value even if it was
     * never set, so a reader then sees 0.
     */
    private int count;

    private String author;

    private String description;

    private String region;

    private String label;

    private String mediaType;

    /**
     * size is id 26 and slot 10, sent as a 32-bit int.
     */
    private int size;

    private String signature;

    private String comment;

    /**
     * Streams the record as one struct: each field is framed by writeFieldBegin and writeFieldEnd
     * around its value, then writeFieldStop closes the field list before writeStructEnd. A String
     * is sent only when non-null, while a number is always sent, so a freshly built record writes
     * 14 numeric fields, all 0, and nothing else.
     */
    @Override
    public void write(Protocol protocol) throws ProtocolException {
        // Runs before writeStructBegin, so anything validate throws leaves the protocol untouched
        // instead of holding half a struct.
        validate();

        // HEADER_STRUCT is declared near the end of the class, but static fields are initialized
        // when the class loads, so its later position in the file does not matter here.
        protocol.writeStructBegin(HEADER_STRUCT);

        // A null title writes nothing for id 1, and a reader then keeps whatever title it already
        // had.
        if (title != null) {
            protocol.writeFieldBegin(TITLE_FIELD);
            protocol.writeString(title);
            protocol.writeFieldEnd();
        }

        // count goes out with writeI32 unconditionally; COUNT_FIELD carries type code 8, the code
        // read expects for id 2.
        protocol.writeFieldBegin(COUNT_FIELD);
        protocol.writeI32(count);
        protocol.writeFieldEnd();
        if (author != null) {
            protocol.writeFieldBegin(AUTHOR_FIELD);
            protocol.writeString(author);
            protocol.writeFieldEnd();
        }
        // Every String field below follows the same null test, so the output for a record holds
        // only the strings that were set.
        if (description != null) {
            protocol.writeFieldBegin(DESCRIPTION_FIELD);
            protocol.writeString(description);
            protocol.writeFieldEnd();
        }
        // Timestamps are longs, written with writeI64 under descriptors carrying type code 10.
        protocol.writeFieldBegin(CREATED_FIELD);
        protocol.writeI64(createdAt);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(UPDATED_FIELD);
        protocol.writeI64(updatedAt);
        protocol.writeFieldEnd();
        if (url != null) {
            protocol.writeFieldBegin(URL_FIELD);
            protocol.writeString(url);
            protocol.writeFieldEnd();
        }
        if (thumbnail != null) {
            protocol.writeFieldBegin(THUMBNAIL_FIELD);
            protocol.writeString(thumbnail);
            protocol.writeFieldEnd();
        }
        if (summary != null) {
            protocol.writeFieldBegin(SUMMARY_FIELD);
            protocol.writeString(summary);
            protocol.writeFieldEnd();
        }
        if (category != null) {
            protocol.writeFieldBegin(CATEGORY_FIELD);
            protocol.writeString(category);
            protocol.writeFieldEnd();
        }
        // viewCount is written even when its slot 3 is false.
        protocol.writeFieldBegin(VIEWS_FIELD);
        protocol.writeI64(viewCount);
        protocol.writeFieldEnd();
        if (language != null) {
            protocol.writeFieldBegin(LANGUAGE_FIELD);
            protocol.writeString(language);
            protocol.writeFieldEnd();
        }
        // startTime, endTime and duration follow one another as ids 13, 14 and 15, each 64 bits
        // wide.
        protocol.writeFieldBegin(START_FIELD);
        protocol.writeI64(startTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(END_FIELD);
        protocol.writeI64(endTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(DURATION_FIELD);
        protocol.writeI64(duration);
        protocol.writeFieldEnd();
        // cover, id 16, sits between the duration and tag fields so the output stays in ascending
        // id order.
        if (cover != null) {
            protocol.writeFieldBegin(COVER_FIELD);
            protocol.writeString(cover);
            protocol.writeFieldEnd();
        }
        if (tag != null) {
            protocol.writeFieldBegin(TAG_FIELD);
            protocol.writeString(tag);
            protocol.writeFieldEnd();
        }
        // rating, id 18, is written as an int whether or not slot 7 was set.
        protocol.writeFieldBegin(RATING_FIELD);
        protocol.writeI32(rating);
        protocol.writeFieldEnd();
        if (note != null) {
            protocol.writeFieldBegin(NOTE_FIELD);
            protocol.writeString(note);
            protocol.writeFieldEnd();
        }
        if (source != null) {
            protocol.writeFieldBegin(SOURCE_FIELD);
            protocol.writeString(source);
            protocol.writeFieldEnd();
        }
        // version, id 21, and priority, id 23, further down are ints and always present in the
        // output.
        protocol.writeFieldBegin(VERSION_FIELD);
        protocol.writeI32(version);
        protocol.writeFieldEnd();
        if (region != null) {
            protocol.writeFieldBegin(REGION_FIELD);
            protocol.writeString(region);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(PRIORITY_FIELD);
        protocol.writeI32(priority);
        protocol.writeFieldEnd();
        if (label != null) {
            protocol.writeFieldBegin(LABEL_FIELD);
            protocol.writeString(label);
            protocol.writeFieldEnd();
        }
        if (mediaType != null) {
            protocol.writeFieldBegin(MEDIA_TYPE_FIELD);
            protocol.writeString(mediaType);
            protocol.writeFieldEnd();
        }
        // size, id 26, is written with writeI32 to match its type code 8.
        protocol.writeFieldBegin(SIZE_FIELD);
        protocol.writeI32(size);
        protocol.writeFieldEnd();
        if (signature != null) {
            protocol.writeFieldBegin(SIGNATURE_FIELD);
            protocol.writeString(signature);
            protocol.writeFieldEnd();
        }
        // lastSeen, id 28, is the last 64-bit field in the record.
        protocol.writeFieldBegin(LAST_SEEN_FIELD);
        protocol.writeI64(lastSeen);
        protocol.writeFieldEnd();
        if (comment != null) {
            protocol.writeFieldBegin(COMMENT_FIELD);
            protocol.writeString(comment);
            protocol.writeFieldEnd();
        }
        // level, id 30, and score, id 32, are the last numeric fields; only footer and extra, both
        // strings, come after them.
        protocol.writeFieldBegin(LEVEL_FIELD);
        protocol.writeI32(level);
        protocol.writeFieldEnd();
        if (footer != null) {
            protocol.writeFieldBegin(FOOTER_FIELD);
            protocol.writeString(footer);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(SCORE_FIELD);
        protocol.writeI32(score);
        protocol.writeFieldEnd();
        if (extra != null) {
            protocol.writeFieldBegin(EXTRA_FIELD);
            protocol.writeString(extra);
            protocol.writeFieldEnd();
        }
        // read keeps calling readFieldBegin until it gets a field of type 0, so the field list
        // must end with this stop marker before the struct closes.
        protocol.writeFieldStop();

        protocol.writeStructEnd();
    }

    /**
     * Puts the same fields into the given JSONObject, in id order, using the name from each
     * descriptor's getName() as the key. Null strings are left out and numbers always go in, so a
     * fresh record yields only the 14 numeric keys, each 0. JSONObject.put replaces any existing
     * value under the same key.
     */
    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        // Checked before any put, so a failure here adds no keys to json.
        validate();

        // Any exception from put or getName is wrapped in ProtocolException, giving callers the
        // same checked type that write throws.
        try {
            if (this.title != null) {
                json.put(TITLE_FIELD.getName(), title);
            }
            // Int fields go in as numbers via put(String, int).
            json.put(COUNT_FIELD.getName(), count);
            if (this.author != null) {
                json.put(AUTHOR_FIELD.getName(), author);
            }
            if (this.description != null) {
                json.put(DESCRIPTION_FIELD.getName(), description);
            }
            // Long timestamps go in via put(String, long), so values beyond int range keep their
            // full width.
            json.put(CREATED_FIELD.getName(), createdAt);
            json.put(UPDATED_FIELD.getName(), updatedAt);
            if (this.url != null) {
                json.put(URL_FIELD.getName(), url);
            }
            if (this.thumbnail != null) {
                json.put(THUMBNAIL_FIELD.getName(), thumbnail);
            }
            if (this.summary != null) {
                json.put(SUMMARY_FIELD.getName(), summary);
            }
            if (this.category != null) {
                json.put(CATEGORY_FIELD.getName(), category);
            }
            json.put(VIEWS_FIELD.getName(), viewCount);
            if (this.language != null) {
                json.put(LANGUAGE_FIELD.getName(), language);
            }
            json.put(START_FIELD.getName(), startTime);
            json.put(END_FIELD.getName(), endTime);
            json.put(DURATION_FIELD.getName(), duration);
            if (this.cover != null) {
                json.put(COVER_FIELD.getName(), cover);
            }
            if (this.tag != null) {
                json.put(TAG_FIELD.getName(), tag);
            }
            json.put(RATING_FIELD.getName(), rating);
            if (this.note != null) {
                json.put(NOTE_FIELD.getName(), note);
            }
            if (this.source != null) {
                json.put(SOURCE_FIELD.getName(), source);
            }
            json.put(VERSION_FIELD.getName(), version);
            if (this.region != null) {
                json.put(REGION_FIELD.getName(), region);
            }
            json.put(PRIORITY_FIELD.getName(), priority);
            if (this.label != null) {
                json.put(LABEL_FIELD.getName(), label);
            }
            if (this.mediaType != null) {
                json.put(MEDIA_TYPE_FIELD.getName(), mediaType);
            }
            json.put(SIZE_FIELD.getName(), size);
            if (this.signature != null) {
                json.put(SIGNATURE_FIELD.getName(), signature);
            }
            json.put(LAST_SEEN_FIELD.getName(), lastSeen);
            if (this.comment != null) {
                json.put(COMMENT_FIELD.getName(), comment);
            }
            json.put(LEVEL_FIELD.getName(), level);
            if (this.footer != null) {
                json.put(FOOTER_FIELD.getName(), footer);
            }
            json.put(SCORE_FIELD.getName(), score);
            if (this.extra != null) {
                json.put(EXTRA_FIELD.getName(), extra);
            }
        } catch (Exception e) {
            // The cause is kept inside the ProtocolException; keys put before the failure stay in
            // json.
            throw new ProtocolException(e);
        }
    }

    /**
     * Slot 1 belongs to createdAt.
     */
    public void setCreatedAtSet(boolean value) {
        presenceFlags[1] = value;
    }

    public boolean hasAuthor() {
        return this.author != null;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Slot 7 belongs to rating.
     */
    public void setRatingSet(boolean value) {
        presenceFlags[7] = value;
    }

    public boolean hasLanguage() {
        return this.language != null;
    }

    /**
     * Has no statements, so it accepts any state; write, toJson and fromJson call it first and
     * read calls it last.
     */
    public void validate() {

    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public boolean hasSignature() {
        return this.signature != null;
    }

    /**
     * Stores priority and marks slot 9.
     */
    public void setPriority(int priority) {
        this.priority = priority;
        this.setPrioritySet(true);
    }

    /**
     * Stores startTime and marks slot 4.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.setStartTimeSet(true);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Slot 3 belongs to viewCount.
     */
    public void setViewCountSet(boolean value) {
        presenceFlags[3] = value;
    }

    public boolean hasUrl() {
        return this.url != null;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean hasMediaType() {
        return this.mediaType != null;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Slot 11 belongs to lastSeen.
     */
    public void setLastSeenSet(boolean value) {
        presenceFlags[11] = value;
    }

    public boolean hasSource() {
        return this.source != null;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    /**
     * Stores score and marks slot 13.
     */
    public void setScore(int score) {
        this.score = score;
        this.setScoreSet(true);
    }

    /**
     * Stores lastSeen and marks slot 11.
     */
    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
        this.setLastSeenSet(true);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Slot 6 belongs to duration.
     */
    public void setDurationSet(boolean value) {
        presenceFlags[6] = value;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    /**
     * Accepts only MediaRecord instances, subclasses included since instanceof is used, and
     * delegates to fieldsEqual. Presence flags take no part, so a record whose count was set to 0
     * equals one whose count was never set.
     */
    @Override
    public boolean equals(Object o) {
        if ((o == null) || !(o instanceof MediaRecord)) {
            return false;
        }

        // The cast cannot fail because of the instanceof test above.
        return fieldsEqual((MediaRecord)o);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Slot 8 belongs to version.
     */
    public void setVersionSet(boolean value) {
        presenceFlags[8] = value;
    }

    public boolean hasCover() {
        return this.cover != null;
    }

    /**
     * A constant meets the rule that equal objects must share a hash code, whatever fieldsEqual
     * decides.
     */
    @Override
    public int hashCode() {
        // Same hash code for every instance
        return 0;
    }

    /**
     * extra is id 33, the last field written; null drops it from both outputs.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean hasComment() {
        return this.comment != null;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Slot 10 belongs to size.
     */
    public void setSizeSet(boolean value) {
        presenceFlags[10] = value;
    }

    public boolean hasNote() {
        return this.note != null;
    }

    /**
     * Stores count and marks slot 0.
     */
    public void setCount(int count) {
        this.count = count;
        this.setCountSet(true);
    }

    /**
     * Stores createdAt and marks slot 1.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        this.setCreatedAtSet(true);
    }

    /**
     * title is id 1; null clears it.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fills this record from one struct on the stream, field by field, until a field of type 0
     * arrives. A known id is taken only when its wire type matches its field's type: 11 for
     * String, 8 for int, 10 for long. Any other type, and any unknown id, is skipped with
     * FieldSkipper so the stream stays aligned. Fields that do not appear keep the values this
     * object already had, so reusing an instance can mix old and new data.
     */
    @Override
    public void read(Protocol input) throws ProtocolException {
        FieldDescriptor field;

        // Must be paired with the readStructEnd after the loop.
        input.readStructBegin();

        while (true) {
            // Each pass of the loop handles one field header, its value, and the closing
            // readFieldEnd.
            field = input.readFieldBegin();

            // Type 0 ends the field list; apart from exceptions thrown by the protocol, the loop
            // has no other exit.
            if (field.type == 0) {
                break;
            }

            // Dispatch is by numeric id, not by position, so fields may arrive in any order, and a
            // repeated id overwrites the earlier value.
            switch (field.id) {
                case 0x1:
                    // Type 11 pairs with readString, matching the type code in TITLE_FIELD.
                    if (field.type == 11) {
                        title = input.readString();
                    } else {
                        // On a type mismatch the value still has to be consumed; FieldSkipper
                        // reads past it using the type from the header, and title stays unchanged.
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x2:
                    // For example, a header with id 2 and type 8 reads a 32-bit count and sets
                    // slot 0, while the same id with type 10 is skipped and leaves both count and
                    // slot 0 as they were.
                    if (field.type == 8) {
                        count = input.readI32();
                        // Numeric cases mark their flag only after a successful read; String cases
                        // have no such call.
                        this.setCountSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x3:
                    if (field.type == 11) {
                        author = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x4:
                    if (field.type == 11) {
                        description = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x5:
                    // Type 10 pairs with readI64 for the long timestamps.
                    if (field.type == 10) {
                        createdAt = input.readI64();
                        this.setCreatedAtSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x6:
                    if (field.type == 10) {
                        updatedAt = input.readI64();
                        this.setUpdatedAtSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x7:
                    if (field.type == 11) {
                        url = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x8:
                    if (field.type == 11) {
                        thumbnail = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x9:
                    if (field.type == 11) {
                        summary = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0xA:
                    if (field.type == 11) {
                        category = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0xB:
                    if (field.type == 10) {
                        viewCount = input.readI64();
                        this.setViewCountSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0xC:
                    if (field.type == 11) {
                        language = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0xD:
                    if (field.type == 10) {
                        startTime = input.readI64();
                        this.setStartTimeSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0xE:
                    if (field.type == 10) {
                        endTime = input.readI64();
                        this.setEndTimeSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0xF:
                    if (field.type == 10) {
                        duration = input.readI64();
                        this.setDurationSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x10:
                    if (field.type == 11) {
                        cover = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x11:
                    if (field.type == 11) {
                        tag = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x12:
                    if (field.type == 8) {
                        // Id 0x12 is 18, rating's id in RATING_FIELD; it sets slot 7.
                        rating = input.readI32();
                        this.setRatingSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x13:
                    if (field.type == 11) {
                        note = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x14:
                    if (field.type == 11) {
                        source = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x15:
                    if (field.type == 8) {
                        version = input.readI32();
                        this.setVersionSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x16:
                    if (field.type == 11) {
                        region = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x17:
                    if (field.type == 8) {
                        priority = input.readI32();
                        this.setPrioritySet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x18:
                    if (field.type == 11) {
                        label = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x19:
                    if (field.type == 11) {
                        mediaType = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x1A:
                    if (field.type == 8) {
                        // Id 0x1A is 26, size's id; only type 8 is accepted here.
                        size = input.readI32();
                        this.setSizeSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x1B:
                    if (field.type == 11) {
                        signature = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x1C:
                    if (field.type == 10) {
                        // Id 0x1C is 28, lastSeen's id, read as 64 bits when the type is 10.
                        lastSeen = input.readI64();
                        this.setLastSeenSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x1D:
                    if (field.type == 11) {
                        comment = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x1E:
                    if (field.type == 8) {
                        level = input.readI32();
                        this.setLevelSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x1F:
                    if (field.type == 11) {
                        footer = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x20:
                    if (field.type == 8) {
                        score = input.readI32();
                        this.setScoreSet(true);
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                case 0x21:
                    if (field.type == 11) {
                        extra = input.readString();
                    } else {
                        FieldSkipper.skip(input, field.type);
                    }
                    break;
                // Any id without a case, including everything above 0x21, is skipped whole, so a
                // stream carrying extra fields still reads.
                default:
                    FieldSkipper.skip(input, field.type);
                    break;
            }

            // Called for every field, matched or skipped, to balance the readFieldBegin above.
            input.readFieldEnd();
        }

        input.readStructEnd();

        // validate runs only after the whole struct has been consumed, so a failure here leaves
        // the stream past this record while the object already holds the new values.
        validate();
    }

    /**
     * Reads fields from a JSONObject keyed by the descriptor names; each key is checked with has,
     * so a missing key leaves its field and flag untouched. A numeric key that is present always
     * sets its flag. Unlike read, this validates before parsing rather than after.
     */
    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        // Checks the current state before any field is replaced, so a failure leaves the record
        // unchanged.
        validate();

        try {
            // optString turns a non-string value into its text form, so a number stored under this
            // key still yields a non-null title.
            if (json.has(TITLE_FIELD.getName())) {
                this.title = json.optString(TITLE_FIELD.getName());
            }
            if (json.has(COUNT_FIELD.getName())) {
                // optInt returns 0 when the value cannot be converted, and the flag is still set;
                // for example, a non-numeric value under the count key leaves count at 0 with slot
                // 0 true.
                this.count = json.optInt(COUNT_FIELD.getName());
                this.setCountSet(true);
            }
            if (json.has(AUTHOR_FIELD.getName())) {
                this.author = json.optString(AUTHOR_FIELD.getName());
            }
            if (json.has(DESCRIPTION_FIELD.getName())) {
                this.description = json.optString(DESCRIPTION_FIELD.getName());
            }
            if (json.has(CREATED_FIELD.getName())) {
                // optLong covers the full 64-bit range, matching the writeI64 and readI64 width
                // used on the binary side.
                this.createdAt = json.optLong(CREATED_FIELD.getName());
                this.setCreatedAtSet(true);
            }
            if (json.has(UPDATED_FIELD.getName())) {
                this.updatedAt = json.optLong(UPDATED_FIELD.getName());
                this.setUpdatedAtSet(true);
            }
            if (json.has(URL_FIELD.getName())) {
                this.url = json.optString(URL_FIELD.getName());
            }
            if (json.has(THUMBNAIL_FIELD.getName())) {
                this.thumbnail = json.optString(THUMBNAIL_FIELD.getName());
            }
            if (json.has(SUMMARY_FIELD.getName())) {
                this.summary = json.optString(SUMMARY_FIELD.getName());
            }
            if (json.has(CATEGORY_FIELD.getName())) {
                this.category = json.optString(CATEGORY_FIELD.getName());
            }
            if (json.has(VIEWS_FIELD.getName())) {
                this.viewCount = json.optLong(VIEWS_FIELD.getName());
                this.setViewCountSet(true);
            }
            if (json.has(LANGUAGE_FIELD.getName())) {
                this.language = json.optString(LANGUAGE_FIELD.getName());
            }
            if (json.has(START_FIELD.getName())) {
                this.startTime = json.optLong(START_FIELD.getName());
                this.setStartTimeSet(true);
            }
            if (json.has(END_FIELD.getName())) {
                this.endTime = json.optLong(END_FIELD.getName());
                this.setEndTimeSet(true);
            }
            if (json.has(DURATION_FIELD.getName())) {
                this.duration = json.optLong(DURATION_FIELD.getName());
                this.setDurationSet(true);
            }
            if (json.has(COVER_FIELD.getName())) {
                this.cover = json.optString(COVER_FIELD.getName());
            }
            if (json.has(TAG_FIELD.getName())) {
                this.tag = json.optString(TAG_FIELD.getName());
            }
            if (json.has(RATING_FIELD.getName())) {
                this.rating = json.optInt(RATING_FIELD.getName());
                this.setRatingSet(true);
            }
            if (json.has(NOTE_FIELD.getName())) {
                this.note = json.optString(NOTE_FIELD.getName());
            }
            if (json.has(SOURCE_FIELD.getName())) {
                this.source = json.optString(SOURCE_FIELD.getName());
            }
            if (json.has(VERSION_FIELD.getName())) {
                this.version = json.optInt(VERSION_FIELD.getName());
                this.setVersionSet(true);
            }
            if (json.has(REGION_FIELD.getName())) {
                this.region = json.optString(REGION_FIELD.getName());
            }
            if (json.has(PRIORITY_FIELD.getName())) {
                this.priority = json.optInt(PRIORITY_FIELD.getName());
                this.setPrioritySet(true);
            }
            if (json.has(LABEL_FIELD.getName())) {
                this.label = json.optString(LABEL_FIELD.getName());
            }
            if (json.has(MEDIA_TYPE_FIELD.getName())) {
                this.mediaType = json.optString(MEDIA_TYPE_FIELD.getName());
            }
            if (json.has(SIZE_FIELD.getName())) {
                this.size = json.optInt(SIZE_FIELD.getName());
                this.setSizeSet(true);
            }
            if (json.has(SIGNATURE_FIELD.getName())) {
                this.signature = json.optString(SIGNATURE_FIELD.getName());
            }
            if (json.has(LAST_SEEN_FIELD.getName())) {
                this.lastSeen = json.optLong(LAST_SEEN_FIELD.getName());
                this.setLastSeenSet(true);
            }
            if (json.has(COMMENT_FIELD.getName())) {
                this.comment = json.optString(COMMENT_FIELD.getName());
            }
            if (json.has(LEVEL_FIELD.getName())) {
                this.level = json.optInt(LEVEL_FIELD.getName());
                this.setLevelSet(true);
            }
            if (json.has(FOOTER_FIELD.getName())) {
                this.footer = json.optString(FOOTER_FIELD.getName());
            }
            if (json.has(SCORE_FIELD.getName())) {
                this.score = json.optInt(SCORE_FIELD.getName());
                this.setScoreSet(true);
            }
            if (json.has(EXTRA_FIELD.getName())) {
                this.extra = json.optString(EXTRA_FIELD.getName());
            }
        } catch (Exception e) {
            // Failures from the JSON library surface as ProtocolException; fields assigned before
            // the failure keep their new values.
            throw new ProtocolException(e);
        }
    }

    /**
     * Slot 0 belongs to count.
     */
    public void setCountSet(boolean value) {
        presenceFlags[0] = value;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * Returns true only when all 33 fields match: numbers by ==, and strings by being null on both
     * sides, or non-null on both and equal by String.equals. A null argument returns false. For
     * example, title null on one side and "a" on the other fails the title test, so the result is
     * false whatever the rest hold.
     */
    public boolean fieldsEqual(MediaRecord o) {
        if (o == null) {
            return false;
        }

        // The nested parentheses only group a chain of && terms, so the whole condition is one
        // conjunction in id order; && stops at the first mismatch, and the negation sends any
        // mismatch to return false. Each string term calls has on both sides before equals, so
        // equals is never invoked on a null reference.
        if (!(((!hasTitle() && !o.hasTitle()) || (hasTitle() && o.hasTitle() && title.equals(o.title)))
            && ((count == o.count)

            && ((!hasAuthor() && !o.hasAuthor()) || (hasAuthor() && o.hasAuthor() && author.equals(o.author)))
            && ((!hasDescription() && !o.hasDescription()) || (hasDescription() && o.hasDescription() && description.equals(o.description)))
            && ((createdAt == o.createdAt)

            && ((updatedAt == o.updatedAt)

            && ((!hasUrl() && !o.hasUrl()) || (hasUrl() && o.hasUrl() && url.equals(o.url)))
            && ((!hasThumbnail() && !o.hasThumbnail()) || (hasThumbnail() && o.hasThumbnail() && thumbnail.equals(o.thumbnail)))
            && ((!hasSummary() && !o.hasSummary()) || (hasSummary() && o.hasSummary() && summary.equals(o.summary)))
            && ((!hasCategory() && !o.hasCategory()) || (hasCategory() && o.hasCategory() && category.equals(o.category)))
            && ((viewCount == o.viewCount)

            && ((!hasLanguage() && !o.hasLanguage()) || (hasLanguage() && o.hasLanguage() && language.equals(o.language)))
            && ((startTime == o.startTime)

            && ((endTime == o.endTime)

            && ((duration == o.duration)

            && ((!hasCover() && !o.hasCover()) || (hasCover() && o.hasCover() && cover.equals(o.cover)))
            && ((!hasTag() && !o.hasTag()) || (hasTag() && o.hasTag() && tag.equals(o.tag)))
            && ((rating == o.rating)

            && ((!hasNote() && !o.hasNote()) || (hasNote() && o.hasNote() && note.equals(o.note)))
            && ((!hasSource() && !o.hasSource()) || (hasSource() && o.hasSource() && source.equals(o.source)))
            && ((version == o.version)

            && ((!hasRegion() && !o.hasRegion()) || (hasRegion() && o.hasRegion() && region.equals(o.region)))
            && ((priority == o.priority)

            && ((!hasLabel() && !o.hasLabel()) || (hasLabel() && o.hasLabel() && label.equals(o.label)))
            && ((!hasMediaType() && !o.hasMediaType()) || (hasMediaType() && o.hasMediaType() && mediaType.equals(o.mediaType)))
            && ((size == o.size)

            && ((!hasSignature() && !o.hasSignature()) || (hasSignature() && o.hasSignature() && signature.equals(o.signature)))
            && ((lastSeen == o.lastSeen)

            && ((!hasComment() && !o.hasComment()) || (hasComment() && o.hasComment() && comment.equals(o.comment)))
            && ((level == o.level)

            && ((!hasFooter() && !o.hasFooter()) || (hasFooter() && o.hasFooter() && footer.equals(o.footer)))
            && ((score == o.score)

            && ((!hasExtra() && !o.hasExtra()) || (hasExtra() && o.hasExtra() && extra.equals(o.extra)))
            )))))))))))))))) {
            return false;
        }

        return true;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Slot 9 belongs to priority.
     */
    public void setPrioritySet(boolean value) {
        presenceFlags[9] = value;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public boolean hasFooter() {
        return this.footer != null;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Slot 13 belongs to score, the last index in the 14-slot array.
     */
    public void setScoreSet(boolean value) {
        presenceFlags[13] = value;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    /**
     * Stores version and marks slot 8.
     */
    public void setVersion(int version) {
        this.version = version;
        this.setVersionSet(true);
    }

    /**
     * Stores viewCount and marks slot 3.
     */
    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
        this.setViewCountSet(true);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Slot 2 belongs to updatedAt.
     */
    public void setUpdatedAtSet(boolean value) {
        presenceFlags[2] = value;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Slot 12 belongs to level.
     */
    public void setLevelSet(boolean value) {
        presenceFlags[12] = value;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    /**
     * Stores level and marks slot 12.
     */
    public void setLevel(int level) {
        this.level = level;
        this.setLevelSet(true);
    }

    /**
     * Stores duration and marks slot 6.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        this.setDurationSet(true);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Slot 5 belongs to endTime.
     */
    public void setEndTimeSet(boolean value) {
        presenceFlags[5] = value;
    }

    public boolean hasSummary() {
        return this.summary != null;
    }

    /**
     * Describes the enclosing struct for writeStructBegin; read does not use it, since
     * readStructBegin takes no argument.
     */
    private static final StructDescriptor HEADER_STRUCT = new StructDescriptor("");

    /**
     * Each descriptor holds a hex name string, the wire type code its value is written with (11
     * String, 8 int, 10 long), the field id as a short, and the KeyedCipher instance. getName() on
     * it supplies the JSON key used by toJson and fromJson. Ids run 1 through 33 without gaps and
     * must stay in step with the case labels in read.
     */
    public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("6D2E4B6621F9C721999D3D51754D5F51", (byte) 11, (short)1, KeyedCipher.getInstance());
    public static final FieldDescriptor COUNT_FIELD = new FieldDescriptor("D6A573C67ABC61C184CDD5BBF6C079F1", (byte) 8, (short)2, KeyedCipher.getInstance());
    public static final FieldDescriptor AUTHOR_FIELD = new FieldDescriptor("E69222DB0DE5F214476A9B6C61AEDA17", (byte) 11, (short)3, KeyedCipher.getInstance());
    public static final FieldDescriptor DESCRIPTION_FIELD = new FieldDescriptor("88C1FCCFB7B50CDDA199A539C5C4FC72", (byte) 11, (short)4, KeyedCipher.getInstance());
    public static final FieldDescriptor CREATED_FIELD = new FieldDescriptor("012070DB440278305C12F123D35A172E", (byte) 10, (short)5, KeyedCipher.getInstance());
    public static final FieldDescriptor UPDATED_FIELD = new FieldDescriptor("542EF41DA664F7B71E35D7EC33EF2662", (byte) 10, (short)6, KeyedCipher.getInstance());
    public static final FieldDescriptor URL_FIELD = new FieldDescriptor("9468719A4D867BFCE440157468611484", (byte) 11, (short)7, KeyedCipher.getInstance());
    public static final FieldDescriptor THUMBNAIL_FIELD = new FieldDescriptor("5C38A7EECAFC2B1D7C7378E1D990F95D", (byte) 11, (short)8, KeyedCipher.getInstance());
    public static final FieldDescriptor SUMMARY_FIELD = new FieldDescriptor("5CCD804A0F55A7EEAEA990BCCF30E93F869A37DBCE4A9AD7D3D7CBC97E087B2E", (byte) 11, (short)9, KeyedCipher.getInstance());
    public static final FieldDescriptor CATEGORY_FIELD = new FieldDescriptor("DDAD48D97102C84ED0FC6B9D2262076E", (byte) 11, (short)10, KeyedCipher.getInstance());
    public static final FieldDescriptor VIEWS_FIELD = new FieldDescriptor("361981C3306A08653E1FD05E94C684FB", (byte) 10, (short)11, KeyedCipher.getInstance());
    public static final FieldDescriptor LANGUAGE_FIELD = new FieldDescriptor("346142D1006B5DAC9AE32A2DDCFDF963", (byte) 11, (short)12, KeyedCipher.getInstance());
    public static final FieldDescriptor START_FIELD = new FieldDescriptor("F183DBB612E94F819C5A35A0E73D84A9", (byte) 10, (short)13, KeyedCipher.getInstance());
    public static final FieldDescriptor END_FIELD = new FieldDescriptor("ECF00925AC06AB7A76FB439538BA07F7", (byte) 10, (short)14, KeyedCipher.getInstance());
    public static final FieldDescriptor DURATION_FIELD = new FieldDescriptor("D931A0F7DEC334A8DD1FD0071C322438", (byte) 10, (short)15, KeyedCipher.getInstance());
    public static final FieldDescriptor COVER_FIELD = new FieldDescriptor("97389225ADAEAB1EC28F67AADDD9DD1C", (byte) 11, (short)16, KeyedCipher.getInstance());
    public static final FieldDescriptor TAG_FIELD = new FieldDescriptor("61A6C259C9DFAE0979F2DD66AA6E5C97", (byte) 11, (short)17, KeyedCipher.getInstance());
    public static final FieldDescriptor RATING_FIELD = new FieldDescriptor("851D0DBC1204D5F1943A7BCC6E7302C6", (byte) 8, (short)18, KeyedCipher.getInstance());
    public static final FieldDescriptor NOTE_FIELD = new FieldDescriptor("39F86B1CE4785840505FE692351BE874", (byte) 11, (short)19, KeyedCipher.getInstance());
    public static final FieldDescriptor SOURCE_FIELD = new FieldDescriptor("385B561F1CE613CCA9D944FB3FB77190", (byte) 11, (short)20, KeyedCipher.getInstance());
    public static final FieldDescriptor VERSION_FIELD = new FieldDescriptor("D9CA387272B87DA5B7FFC9211F42B180", (byte) 8, (short)21, KeyedCipher.getInstance());
    public static final FieldDescriptor REGION_FIELD = new FieldDescriptor("9A94B4506C5E54ED05A9AB6E01649A5D", (byte) 11, (short)22, KeyedCipher.getInstance());
    public static final FieldDescriptor PRIORITY_FIELD = new FieldDescriptor("F1BD298F17D6DBE10B68B3287E945C5C", (byte) 8, (short)23, KeyedCipher.getInstance());
    public static final FieldDescriptor LABEL_FIELD = new FieldDescriptor("B22EDCE51C2ED8C436AAFABB5A6622F5", (byte) 11, (short)24, KeyedCipher.getInstance());
    public static final FieldDescriptor MEDIA_TYPE_FIELD = new FieldDescriptor("902AFC01525C28069C611DD00F202207EEC4CAC54F233A16DD80A030188A23BA", (byte) 11, (short)25, KeyedCipher.getInstance());
    public static final FieldDescriptor SIZE_FIELD = new FieldDescriptor("8BCD323220CDF326C9ADBAF05C7D9738", (byte) 8, (short)26, KeyedCipher.getInstance());
    public static final FieldDescriptor SIGNATURE_FIELD = new FieldDescriptor("2B4E74D9F3D085760D5FC7C30B43E040", (byte) 11, (short)27, KeyedCipher.getInstance());
    public static final FieldDescriptor LAST_SEEN_FIELD = new FieldDescriptor("DD421C3005F6A35EC71C3A17EEDC2642", (byte) 10, (short)28, KeyedCipher.getInstance());
    public static final FieldDescriptor COMMENT_FIELD = new FieldDescriptor("76C752522E914EC92B8BA43C3DC7FD1D", (byte) 11, (short)29, KeyedCipher.getInstance());
    public static final FieldDescriptor LEVEL_FIELD = new FieldDescriptor("315C0F35BF032A6E40AAD4CB5A1B4154", (byte) 8, (short)30, KeyedCipher.getInstance());
    public static final FieldDescriptor FOOTER_FIELD = new FieldDescriptor("BCCAD52E492E2008DF1D1DB1CB670C42", (byte) 11, (short)31, KeyedCipher.getInstance());
    public static final FieldDescriptor SCORE_FIELD = new FieldDescriptor("E871058734583D68BDA9139897D1E8FC", (byte) 8, (short)32, KeyedCipher.getInstance());
    /**
     * Id 33 is the highest; read's last explicit case is 0x21, which is 33, so any larger id falls
     * to the default branch and is skipped.
     */
    public static final FieldDescriptor EXTRA_FIELD = new FieldDescriptor("E75C04E5F43CB413F26367DD9AE91115", (byte) 11, (short)33, KeyedCipher.getInstance());

}
