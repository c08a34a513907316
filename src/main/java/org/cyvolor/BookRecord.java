/*
 * Holds one record of thirty-one fields and converts it to and from two forms: a tagged field
 * stream driven through Protocol, and a JSONObject. Of the fields, seventeen are strings and
 * fourteen are ints or longs. write and read form a pair. write emits each field under its
 * FieldDescriptor id and wire type. read dispatches on that id, stores the value only when the
 * type matches, and hands anything else to FieldSkipper. toJson and fromJson mirror them, keyed by
 * each descriptor's getName. A string counts as present when it is non-null, while each numeric
 * field has a slot in presentFlags that its setter, read and fromJson switch on.
 */
package org.cyvolor;

import org.json.JSONObject;

/**
 * Every conversion method works on this object's own fields, so one instance is filled either by
 * setters, by read or by fromJson. validate is called at the start of write, toJson and fromJson,
 * and at the end of read.
 */
public class BookRecord implements JsonSerializable {
    /**
     * Shared by every instance and passed only to writeStructBegin in write. read never takes it
     * back from the stream, so a reader identifies the struct's contents solely by the field ids
     * that follow.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * The short is the field id, and it must equal the matching case number in read. The byte
     * is the wire type that read expects for that id. Throughout this class, type 11 pairs
     * with strings, 8 with ints and 10 with longs.
     */
    public static final FieldDescriptor titleKey = new FieldDescriptor("C34A3068452FBC3601E6F8CAE7CDCCD4", (byte) 11, (short) 1, SecretCipher.getInstance());
    /**
     * toJson and fromJson both call getName on the same descriptor. The key written and the key
     * looked up for a field therefore always come from one object, so JSON output produced here is
     * read back by fromJson under the same keys.
     */
    public static final FieldDescriptor authorKey = new FieldDescriptor("E4786DF330D155CCB39B3AA0ED92D57D", (byte) 11, (short) 2, SecretCipher.getInstance());
    public static final FieldDescriptor publisherKey = new FieldDescriptor("8027CE0FE3D9A962CBF935C62DA3EA65", (byte) 11, (short) 3, SecretCipher.getInstance());
    /**
     * Type 8 here means write must use writeInt for this field, and read accepts only type 8 under
     * id 4. A stream that sends id 4 with another type has its value skipped, and pageCount keeps
     * what it held before.
     */
    public static final FieldDescriptor pageCountKey = new FieldDescriptor("7F86147A434BFD5C8D48C4BCA6D48A8B", (byte) 8, (short) 4, SecretCipher.getInstance());
    public static final FieldDescriptor summaryKey = new FieldDescriptor("D980D0F18B9B147BFA6B34B853117DDB", (byte) 11, (short) 5, SecretCipher.getInstance());
    /**
     * Type 10 pairs with writeLong in write and readLong in read. Changing this byte without
     * changing both calls would make read skip every createdAt written by this class.
     */
    public static final FieldDescriptor createdAtKey = new FieldDescriptor("19B5332686F30865E15AF17D71110096", (byte) 10, (short) 6, SecretCipher.getInstance());
    public static final FieldDescriptor updatedAtKey = new FieldDescriptor("E4A1C46236B689B06456CB90F9BF81A5", (byte) 10, (short) 7, SecretCipher.getInstance());
    public static final FieldDescriptor coverUrlKey = new FieldDescriptor("B7FEC1265F2FDFDAE57AC0449AF10CF0", (byte) 11, (short) 8, SecretCipher.getInstance());
    public static final FieldDescriptor thumbnailUrlKey = new FieldDescriptor("8B8611CDDFB1217AB008EE28D914D192", (byte) 11, (short) 9, SecretCipher.getInstance());
    public static final FieldDescriptor previewUrlKey = new FieldDescriptor("5F0B34E2744A4A0D3CCA0A79322C60DC", (byte) 11, (short) 10, SecretCipher.getInstance());
    public static final FieldDescriptor sourceUrlKey = new FieldDescriptor("B98A65D84F70192A8476E23D0A9937D9", (byte) 11, (short) 11, SecretCipher.getInstance());
    public static final FieldDescriptor ratingKey = new FieldDescriptor("A6157B118ABD6304A9394CC31549BD1E", (byte) 8, (short) 12, SecretCipher.getInstance());
    public static final FieldDescriptor languageKey = new FieldDescriptor("E43BB04ECEA505CB5C7284D44B93F9D4", (byte) 11, (short) 13, SecretCipher.getInstance());
    public static final FieldDescriptor genreKey = new FieldDescriptor("0EADB3773168D1B6E1894C0F72B0B591", (byte) 11, (short) 14, SecretCipher.getInstance());
    public static final FieldDescriptor yearKey = new FieldDescriptor("67D5F10EE68BD6B2852CE768AA230A07", (byte) 8, (short) 15, SecretCipher.getInstance());
    public static final FieldDescriptor seriesKey = new FieldDescriptor("D6F47C4213884794AF44656A4A62104D", (byte) 11, (short) 16, SecretCipher.getInstance());
    public static final FieldDescriptor categoryKey = new FieldDescriptor("01D0A1C25105B40425B648136E6BB681", (byte) 11, (short) 17, SecretCipher.getInstance());
    public static final FieldDescriptor formatKey = new FieldDescriptor("A6FFA420D0C5789781E8F75F3923F73F66F04861D9B83FE0A093D48449F37112", (byte) 11, (short) 18, SecretCipher.getInstance());
    public static final FieldDescriptor regionKey = new FieldDescriptor("D945EB56AE4294A2DD5BC9F49F0B13E3", (byte) 11, (short) 19, SecretCipher.getInstance());
    public static final FieldDescriptor copiesKey = new FieldDescriptor("51EC1AB1145CF96FB7A5D66A35B4CAE1", (byte) 8, (short) 20, SecretCipher.getInstance());
    public static final FieldDescriptor noteKey = new FieldDescriptor("58137880FBFF3C7A54FF6D61024225E6", (byte) 11, (short) 21, SecretCipher.getInstance());
    public static final FieldDescriptor tagKey = new FieldDescriptor("929E30322AA746B8863C7C6761F83B29", (byte) 11, (short) 22, SecretCipher.getInstance());
    public static final FieldDescriptor startTimeKey = new FieldDescriptor("3B53D6DD042B7BCBFC1E3703B4A0558F", (byte) 10, (short) 23, SecretCipher.getInstance());
    public static final FieldDescriptor endTimeKey = new FieldDescriptor("F303B513BC6D0B3966C362ECA7339CAB", (byte) 10, (short) 24, SecretCipher.getInstance());
    public static final FieldDescriptor dueTimeKey = new FieldDescriptor("C520DB8D048B32F9FE0459E1D1B3EAF9", (byte) 10, (short) 25, SecretCipher.getInstance());
    public static final FieldDescriptor closeTimeKey = new FieldDescriptor("0B129C4AB9A1DF5810A2666DB3B6E049", (byte) 10, (short) 26, SecretCipher.getInstance());
    public static final FieldDescriptor openTimeKey = new FieldDescriptor("4437D1FC5AB315CBABF9EAA1B92E4559", (byte) 10, (short) 27, SecretCipher.getInstance());
    public static final FieldDescriptor scoreKey = new FieldDescriptor("28A9D08CA145FB2FFA6F46C481CFB3D4", (byte) 8, (short) 28, SecretCipher.getInstance());
    public static final FieldDescriptor codeKey = new FieldDescriptor("069B930735AC3610044D2BE81E586B5D", (byte) 11, (short) 29, SecretCipher.getInstance());
    public static final FieldDescriptor levelKey = new FieldDescriptor("625075ED60904FC19B4D1103A2D34295", (byte) 8, (short) 30, SecretCipher.getInstance());
    /**
     * Id 31 is the highest one read handles. Any larger id falls to read's default case and is
     * skipped, and adding a field means adding a descriptor, a write block, a toJson line, a read
     * case and a fromJson block with the same id and type.
     */
    public static final FieldDescriptor priorityKey = new FieldDescriptor("D63112806824F62B8445C64CB4B91744", (byte) 8, (short) 31, SecretCipher.getInstance());
    /**
     * String fields use null to mean absent. write and toJson leave a null string out entirely,
     * the matching has method returns false, and matchesFields treats two nulls as equal.
     */
    private String thumbnailUrl;
    private String previewUrl;
    private String sourceUrl;
    /**
     * Numeric fields have no absent value: they start at 0, and write and toJson emit all fourteen
     * of them on every call. A record with nothing set still produces fourteen numeric entries,
     * each holding 0.
     */
    private int rating;
    private String language;
    private String genre;
    private int year;
    private String series;
    private String category;
    private String format;
    private String region;
    private int copies;
    private String note;
    private String tag;
    private long startTime;
    private long endTime;
    private long dueTime;
    private long closeTime;
    private long openTime;
    private int score;
    private String code;
    private int level;
    private int priority;
    private String title;
    private String author;
    private String publisher;
    private int pageCount;
    private String summary;
    private long createdAt;
    private long updatedAt;
    private String coverUrl;
    // Marks which primitive fields have been explicitly set
    private boolean[] presentFlags = new boolean[14];

    /**
     * Stores the value and switches on flag slot 11. The flag is set even when score is 0, so the
     * flag, not the value, records that a number was given.
     */
    public void setScore(int score) {
        this.score = score;
        setScorePresent(true);
    }

    /**
     * Stores the value and switches on flag slot 8. read and fromJson set the same slot when they
     * load dueTime.
     */
    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
        setDueTimePresent(true);
    }

    public void setCoverUrl(String coverUrl) {
        // Passing null removes coverUrl from both write and toJson output, since both skip null
        // strings. The other string setters behave the same way.
        this.coverUrl = coverUrl;
    }

    /**
     * Clearing a flag leaves the stored value in place. write and toJson still emit year
     * whatever this flag says.
     */
    public void setYearPresent(boolean present) {
        // Slot 4 is year's flag. The fourteen slots follow the numeric fields in id order:
        // pageCount 0, createdAt 1, updatedAt 2, rating 3, year 4, copies 5, startTime 6, endTime
        // 7, dueTime 8, closeTime 9, openTime 10, score 11, level 12, priority 13.
        presentFlags[4] = present;
    }

    /**
     * Presence of a string field is only a null test. Any non-null value counts as present, and
     * write and toJson will emit it.
     */
    public boolean hasCoverUrl() {
        return coverUrl != null;
    }

    /**
     * Stores the value and switches on flag slot 3, the same slot read sets for id 12.
     */
    public void setRating(int rating) {
        this.rating = rating;
        setRatingPresent(true);
    }

    /**
     * Stores the value and switches on flag slot 2. updatedAt is written on every write call
     * regardless of this flag.
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        setUpdatedAtPresent(true);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        // validate has an empty body, so this call rejects no state before writing begins.
        validate();
        // Struct begin must precede the first field, and writeStructEnd must follow the stop
        // marker, matching readStructBegin and readStructEnd in read.
        protocol.writeStructBegin(STRUCT_DESC);
        if (title != null) {
            protocol.writeFieldBegin(titleKey);
            protocol.writeString(title);
            protocol.writeFieldEnd();
        }
        if (author != null) {
            protocol.writeFieldBegin(authorKey);
            protocol.writeString(author);
            protocol.writeFieldEnd();
        }
        if (publisher != null) {
            protocol.writeFieldBegin(publisherKey);
            protocol.writeString(publisher);
            protocol.writeFieldEnd();
        }
        // pageCount goes out unconditionally. If setPageCount was never called, the value written
        // is 0.
        protocol.writeFieldBegin(pageCountKey);
        protocol.writeInt(pageCount);
        protocol.writeFieldEnd();
        if (summary != null) {
            protocol.writeFieldBegin(summaryKey);
            protocol.writeString(summary);
            protocol.writeFieldEnd();
        }
        // Written with writeLong to match type 10 on createdAtKey. read skips id 6 if the type
        // differs, so these two must stay in step.
        protocol.writeFieldBegin(createdAtKey);
        protocol.writeLong(createdAt);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(updatedAtKey);
        protocol.writeLong(updatedAt);
        protocol.writeFieldEnd();
        if (coverUrl != null) {
            protocol.writeFieldBegin(coverUrlKey);
            protocol.writeString(coverUrl);
            protocol.writeFieldEnd();
        }
        if (thumbnailUrl != null) {
            protocol.writeFieldBegin(thumbnailUrlKey);
            protocol.writeString(thumbnailUrl);
            protocol.writeFieldEnd();
        }
        if (previewUrl != null) {
            protocol.writeFieldBegin(previewUrlKey);
            protocol.writeString(previewUrl);
            protocol.writeFieldEnd();
        }
        if (sourceUrl != null) {
            protocol.writeFieldBegin(sourceUrlKey);
            protocol.writeString(sourceUrl);
            protocol.writeFieldEnd();
        }
        // rating is an int under id 12. Like every numeric field, it is emitted even when its flag
        // is off.
        protocol.writeFieldBegin(ratingKey);
        protocol.writeInt(rating);
        protocol.writeFieldEnd();
        if (language != null) {
            protocol.writeFieldBegin(languageKey);
            protocol.writeString(language);
            protocol.writeFieldEnd();
        }
        if (genre != null) {
            protocol.writeFieldBegin(genreKey);
            protocol.writeString(genre);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(yearKey);
        protocol.writeInt(year);
        protocol.writeFieldEnd();
        if (series != null) {
            protocol.writeFieldBegin(seriesKey);
            protocol.writeString(series);
            protocol.writeFieldEnd();
        }
        if (category != null) {
            protocol.writeFieldBegin(categoryKey);
            protocol.writeString(category);
            protocol.writeFieldEnd();
        }
        if (format != null) {
            protocol.writeFieldBegin(formatKey);
            protocol.writeString(format);
            protocol.writeFieldEnd();
        }
        if (region != null) {
            protocol.writeFieldBegin(regionKey);
            protocol.writeString(region);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(copiesKey);
        protocol.writeInt(copies);
        protocol.writeFieldEnd();
        if (note != null) {
            protocol.writeFieldBegin(noteKey);
            protocol.writeString(note);
            protocol.writeFieldEnd();
        }
        if (tag != null) {
            protocol.writeFieldBegin(tagKey);
            protocol.writeString(tag);
            protocol.writeFieldEnd();
        }
        // The five time fields, ids 23 to 27, are written back to back in id order, each as a long
        // with type 10.
        protocol.writeFieldBegin(startTimeKey);
        protocol.writeLong(startTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(endTimeKey);
        protocol.writeLong(endTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(dueTimeKey);
        protocol.writeLong(dueTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(closeTimeKey);
        protocol.writeLong(closeTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(openTimeKey);
        protocol.writeLong(openTime);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(scoreKey);
        protocol.writeInt(score);
        protocol.writeFieldEnd();
        if (code != null) {
            protocol.writeFieldBegin(codeKey);
            protocol.writeString(code);
            protocol.writeFieldEnd();
        }
        // level and priority close the field list as ids 30 and 31. Both are ints emitted on every
        // call.
        protocol.writeFieldBegin(levelKey);
        protocol.writeInt(level);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(priorityKey);
        protocol.writeInt(priority);
        protocol.writeFieldEnd();
        // The stop marker ends the field list. read loops until it meets type 0, so without
        // this call the reader would run past the struct.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void toJson(JSONObject object) throws ProtocolException {
        validate();
        try {
            if (title != null) {
                String titleValue = title;
                object.put(titleKey.getName(), titleValue);
            }
            if (author != null) {
                object.put(authorKey.getName(), author);
            }
            if (publisher != null) {
                object.put(publisherKey.getName(), publisher);
            }
            // Ints and longs go in as JSON numbers, which fromJson reads back with optInt and
            // optLong.
            object.put(pageCountKey.getName(), pageCount);
            if (summary != null) {
                object.put(summaryKey.getName(), summary);
            }
            object.put(createdAtKey.getName(), createdAt);
            object.put(updatedAtKey.getName(), updatedAt);
            if (coverUrl != null) {
                object.put(coverUrlKey.getName(), coverUrl);
            }
            if (thumbnailUrl != null) {
                object.put(thumbnailUrlKey.getName(), thumbnailUrl);
            }
            if (previewUrl != null) {
                object.put(previewUrlKey.getName(), previewUrl);
            }
            if (sourceUrl != null) {
                object.put(sourceUrlKey.getName(), sourceUrl);
            }
            object.put(ratingKey.getName(), rating);
            if (language != null) {
                object.put(languageKey.getName(), language);
            }
            if (genre != null) {
                object.put(genreKey.getName(), genre);
            }
            object.put(yearKey.getName(), year);
            if (series != null) {
                object.put(seriesKey.getName(), series);
            }
            if (category != null) {
                object.put(categoryKey.getName(), category);
            }
            if (format != null) {
                object.put(formatKey.getName(), format);
            }
            if (region != null) {
                object.put(regionKey.getName(), region);
            }
            object.put(copiesKey.getName(), copies);
            if (note != null) {
                object.put(noteKey.getName(), note);
            }
            if (tag != null) {
                object.put(tagKey.getName(), tag);
            }
            object.put(startTimeKey.getName(), startTime);
            object.put(endTimeKey.getName(), endTime);
            object.put(dueTimeKey.getName(), dueTime);
            object.put(closeTimeKey.getName(), closeTime);
            object.put(openTimeKey.getName(), openTime);
            object.put(scoreKey.getName(), score);
            if (code != null) {
                object.put(codeKey.getName(), code);
            }
            object.put(levelKey.getName(), level);
            object.put(priorityKey.getName(), priority);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void setCreatedAtPresent(boolean present) {
        // Slot 1 is createdAt's flag. setCreatedAt, read for id 6, and fromJson all switch it on.
        presentFlags[1] = present;
    }

    public boolean hasAuthor() {
        return author != null;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setEndTimePresent(boolean present) {
        // Slot 7 is endTime's flag. setEndTime, read for id 24, and fromJson all switch it on.
        presentFlags[7] = present;
    }

    public boolean hasSourceUrl() {
        return sourceUrl != null;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public void setCopies(int copies) {
        // Stores the value and switches on flag slot 5.
        this.copies = copies;
        setCopiesPresent(true);
    }

    public void setEndTime(long endTime) {
        // Stores the value and then marks slot 7, so both steps happen together whichever path
        // sets endTime.
        this.endTime = endTime;
        setEndTimePresent(true);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setRatingPresent(boolean present) {
        // Slot 3 belongs to rating. Passing false clears the mark but leaves rating's stored
        // number unchanged.
        presentFlags[3] = present;
    }

    public boolean hasSummary() {
        return summary != null;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean hasNote() {
        return note != null;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setScorePresent(boolean present) {
        // Slot 11 belongs to score. Clearing it changes neither the score that write emits nor the
        // result of matchesFields.
        presentFlags[11] = present;
    }

    public boolean hasCategory() {
        return category != null;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        // Stores the value and switches on flag slot 13.
        setPriorityPresent(true);
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
        // Stores the value and switches on flag slot 10.
        setOpenTimePresent(true);
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setStartTimePresent(boolean present) {
        // Slot 6 belongs to startTime. setStartTime, read for id 23, and fromJson all switch it
        // on.
        presentFlags[6] = present;
    }

    public boolean hasPreviewUrl() {
        return previewUrl != null;
    }

    /**
     * Delegates to matchesFields. Two records are equal when every string agrees under the
     * null-aware test and every numeric field holds the same value, and presentFlags play no part.
     */
    public boolean equals(Object other) {
        if (other != null && other instanceof BookRecord) {
            BookRecord that = (BookRecord) other;
            return matchesFields(that);
        }
        return false;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDueTimePresent(boolean present) {
        // Slot 8 belongs to dueTime. Like every flag setter, it only writes the boolean and leaves
        // the stored value alone.
        presentFlags[8] = present;
    }

    public boolean hasLanguage() {
        return language != null;
    }

    public int hashCode() {
        return 0;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean hasCode() {
        return code != null;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setOpenTimePresent(boolean present) {
        // Slot 10 belongs to openTime.
        presentFlags[10] = present;
    }

    public boolean hasSeries() {
        return series != null;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Stores the value and switches on flag slot 0.
        setPageCountPresent(true);
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        setCreatedAtPresent(true);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor fieldDescriptor = protocol.readFieldBegin();
            if (fieldDescriptor.type == 0) {
                break;
            }
            // Dispatch is by id alone, so fields may arrive in any order. If an id appears twice,
            // the last value read wins.
            switch (fieldDescriptor.id) {
                case 1:
                    if (fieldDescriptor.type != 11) {
                        // Skipping rather than failing lets a stream that sends id 1 with another
                        // type still be read to the end. In that case title keeps its previous
                        // value.
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        title = protocol.readString();
                        break;
                    }
                case 2:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        author = protocol.readString();
                        break;
                    }
                case 3:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        publisher = protocol.readString();
                        break;
                    }
                case 4:
                    if (fieldDescriptor.type != 8) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        pageCount = protocol.readInt();
                        // Numeric cases also switch on their flag slot, here slot 0, just as
                        // setPageCount does. String cases set no flag, because being non-null
                        // already marks them present.
                        setPageCountPresent(true);
                        break;
                    }
                case 5:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        summary = protocol.readString();
                        break;
                    }
                case 6:
                    if (fieldDescriptor.type != 10) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        // createdAt is accepted only as type 10. A stream that sent it as an int,
                        // type 8, would be skipped here.
                        createdAt = protocol.readLong();
                        setCreatedAtPresent(true);
                        break;
                    }
                case 7:
                    if (fieldDescriptor.type != 10) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        updatedAt = protocol.readLong();
                        setUpdatedAtPresent(true);
                        break;
                    }
                case 8:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        coverUrl = protocol.readString();
                        break;
                    }
                case 9:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        thumbnailUrl = protocol.readString();
                        break;
                    }
                case 10:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        previewUrl = protocol.readString();
                        break;
                    }
                case 11:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        sourceUrl = protocol.readString();
                        break;
                    }
                case 12:
                    if (fieldDescriptor.type != 8) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        rating = protocol.readInt();
                        setRatingPresent(true);
                        break;
                    }
                case 13:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        language = protocol.readString();
                        break;
                    }
                case 14:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        genre = protocol.readString();
                        break;
                    }
                case 15:
                    if (fieldDescriptor.type != 8) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        // Besides storing year, this switches on slot 4, the same slot setYear
                        // uses.
                        year = protocol.readInt();
                        setYearPresent(true);
                        break;
                    }
                case 16:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        series = protocol.readString();
                        break;
                    }
                case 17:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        category = protocol.readString();
                        break;
                    }
                case 18:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        format = protocol.readString();
                        break;
                    }
                case 19:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        region = protocol.readString();
                        break;
                    }
                case 20:
                    if (fieldDescriptor.type != 8) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        copies = protocol.readInt();
                        setCopiesPresent(true);
                        break;
                    }
                case 21:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        note = protocol.readString();
                        break;
                    }
                case 22:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        tag = protocol.readString();
                        break;
                    }
                case 23:
                    if (fieldDescriptor.type != 10) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        startTime = protocol.readLong();
                        setStartTimePresent(true);
                        break;
                    }
                case 24:
                    if (fieldDescriptor.type != 10) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        endTime = protocol.readLong();
                        setEndTimePresent(true);
                        break;
                    }
                case 25:
                    if (fieldDescriptor.type != 10) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        dueTime = protocol.readLong();
                        setDueTimePresent(true);
                        break;
                    }
                case 26:
                    if (fieldDescriptor.type != 10) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        closeTime = protocol.readLong();
                        setCloseTimePresent(true);
                        break;
                    }
                case 27:
                    if (fieldDescriptor.type != 10) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        openTime = protocol.readLong();
                        setOpenTimePresent(true);
                        break;
                    }
                case 28:
                    if (fieldDescriptor.type != 8) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        score = protocol.readInt();
                        setScorePresent(true);
                        break;
                    }
                case 29:
                    if (fieldDescriptor.type != 11) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        code = protocol.readString();
                        break;
                    }
                case 30:
                    if (fieldDescriptor.type != 8) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        level = protocol.readInt();
                        setLevelPresent(true);
                        break;
                    }
                case 31:
                    if (fieldDescriptor.type != 8) {
                        FieldSkipper.skip(protocol, fieldDescriptor.type);
                        break;
                    } else {
                        priority = protocol.readInt();
                        setPriorityPresent(true);
                        break;
                    }
                // Ids with no case, for example 32 or 0 paired with a non-zero type, are skipped
                // by their wire type so the loop can go on to the next header.
                default:
                    FieldSkipper.skip(protocol, fieldDescriptor.type);
                    break;
            }
            // readFieldEnd runs after every field, whether it was stored or skipped, to pair with
            // the readFieldBegin at the top of the loop.
            protocol.readFieldEnd();
        }
        // Reached only after the type 0 header breaks the loop.
        protocol.readStructEnd();
        // Runs after the whole struct has been consumed, so any check here sees the merged state.
        // Its body is empty, so nothing is rejected.
        validate();
    }

    @Override
    public void fromJson(JSONObject object) throws ProtocolException {
        validate();
        try {
            if (object.has(titleKey.getName())) {
                // optString converts a non-string value to its string form rather than rejecting
                // it. For example, the number 42 under this key becomes the text "42" in title.
                title = object.optString(titleKey.getName());
            }
            if (object.has(authorKey.getName())) {
                author = object.optString(authorKey.getName());
            }
            if (object.has(publisherKey.getName())) {
                publisher = object.optString(publisherKey.getName());
            }
            if (object.has(pageCountKey.getName())) {
                // optInt coerces the value: a fractional number is cut to an int, and a value it
                // cannot read as a number yields 0. The flag is set either way, because the key
                // exists.
                pageCount = object.optInt(pageCountKey.getName());
                setPageCountPresent(true);
            }
            if (object.has(summaryKey.getName())) {
                summary = object.optString(summaryKey.getName());
            }
            if (object.has(createdAtKey.getName())) {
                // optLong follows the same coercion as optInt, with 0 for a value it cannot read
                // as a number, and slot 1 is switched on regardless.
                createdAt = object.optLong(createdAtKey.getName());
                setCreatedAtPresent(true);
            }
            if (object.has(updatedAtKey.getName())) {
                updatedAt = object.optLong(updatedAtKey.getName());
                setUpdatedAtPresent(true);
            }
            if (object.has(coverUrlKey.getName())) {
                coverUrl = object.optString(coverUrlKey.getName());
            }
            if (object.has(thumbnailUrlKey.getName())) {
                thumbnailUrl = object.optString(thumbnailUrlKey.getName());
            }
            if (object.has(previewUrlKey.getName())) {
                previewUrl = object.optString(previewUrlKey.getName());
            }
            if (object.has(sourceUrlKey.getName())) {
                sourceUrl = object.optString(sourceUrlKey.getName());
            }
            if (object.has(ratingKey.getName())) {
                rating = object.optInt(ratingKey.getName());
                setRatingPresent(true);
            }
            if (object.has(languageKey.getName())) {
                language = object.optString(languageKey.getName());
            }
            if (object.has(genreKey.getName())) {
                genre = object.optString(genreKey.getName());
            }
            if (object.has(yearKey.getName())) {
                year = object.optInt(yearKey.getName());
                setYearPresent(true);
            }
            if (object.has(seriesKey.getName())) {
                series = object.optString(seriesKey.getName());
            }
            if (object.has(categoryKey.getName())) {
                category = object.optString(categoryKey.getName());
            }
            if (object.has(formatKey.getName())) {
                format = object.optString(formatKey.getName());
            }
            if (object.has(regionKey.getName())) {
                region = object.optString(regionKey.getName());
            }
            if (object.has(copiesKey.getName())) {
                copies = object.optInt(copiesKey.getName());
                setCopiesPresent(true);
            }
            if (object.has(noteKey.getName())) {
                note = object.optString(noteKey.getName());
            }
            if (object.has(tagKey.getName())) {
                tag = object.optString(tagKey.getName());
            }
            if (object.has(startTimeKey.getName())) {
                startTime = object.optLong(startTimeKey.getName());
                setStartTimePresent(true);
            }
            if (object.has(endTimeKey.getName())) {
                endTime = object.optLong(endTimeKey.getName());
                setEndTimePresent(true);
            }
            if (object.has(dueTimeKey.getName())) {
                dueTime = object.optLong(dueTimeKey.getName());
                setDueTimePresent(true);
            }
            if (object.has(closeTimeKey.getName())) {
                closeTime = object.optLong(closeTimeKey.getName());
                setCloseTimePresent(true);
            }
            if (object.has(openTimeKey.getName())) {
                openTime = object.optLong(openTimeKey.getName());
                setOpenTimePresent(true);
            }
            if (object.has(scoreKey.getName())) {
                score = object.optInt(scoreKey.getName());
                setScorePresent(true);
            }
            if (object.has(codeKey.getName())) {
                code = object.optString(codeKey.getName());
            }
            if (object.has(levelKey.getName())) {
                level = object.optInt(levelKey.getName());
                setLevelPresent(true);
            }
            if (object.has(priorityKey.getName())) {
                priority = object.optInt(priorityKey.getName());
                setPriorityPresent(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void setPageCountPresent(boolean present) {
        // Slot 0 belongs to pageCount.
        presentFlags[0] = present;
    }

    public boolean hasTitle() {
        return title != null;
    }

    /**
     * Returns false for a null argument, then checks each field in id order and stops at the first
     * difference. A string pair matches when both are null, or when both are non-null and equal:
     * null against "x" fails, and "x" against "x" passes. Numeric fields are compared by value
     * alone, so a field never set (0, flag off) matches one explicitly set to 0 (flag on).
     */
    public boolean matchesFields(BookRecord that) {
        boolean thisPresent;
        boolean thatPresent;
        if (that == null) {
            return false;
        }
        thisPresent = hasTitle();
        thatPresent = that.hasTitle();
        // The inner condition holds when both are absent, or both present and equal. Negated, it
        // rejects one-sided presence before equals is reached, so title.equals is never called on
        // a null title.
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && title.equals(that.title))) {
            return false;
        }
        thisPresent = hasAuthor();
        thatPresent = that.hasAuthor();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && author.equals(that.author))) {
            return false;
        }
        thisPresent = hasPublisher();
        thatPresent = that.hasPublisher();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && publisher.equals(that.publisher))) {
            return false;
        }
        // No flag is consulted for numeric fields, only the stored numbers.
        if (!(pageCount == that.pageCount)) {
            return false;
        }
        thisPresent = hasSummary();
        thatPresent = that.hasSummary();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && summary.equals(that.summary))) {
            return false;
        }
        if (!(createdAt == that.createdAt)) {
            return false;
        }
        if (!(updatedAt == that.updatedAt)) {
            return false;
        }
        thisPresent = hasCoverUrl();
        thatPresent = that.hasCoverUrl();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && coverUrl.equals(that.coverUrl))) {
            return false;
        }
        thisPresent = hasThumbnailUrl();
        thatPresent = that.hasThumbnailUrl();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && thumbnailUrl.equals(that.thumbnailUrl))) {
            return false;
        }
        thisPresent = hasPreviewUrl();
        thatPresent = that.hasPreviewUrl();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && previewUrl.equals(that.previewUrl))) {
            return false;
        }
        thisPresent = hasSourceUrl();
        thatPresent = that.hasSourceUrl();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && sourceUrl.equals(that.sourceUrl))) {
            return false;
        }
        if (!(rating == that.rating)) {
            return false;
        }
        thisPresent = hasLanguage();
        thatPresent = that.hasLanguage();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && language.equals(that.language))) {
            return false;
        }
        thisPresent = hasGenre();
        thatPresent = that.hasGenre();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && genre.equals(that.genre))) {
            return false;
        }
        if (!(year == that.year)) {
            return false;
        }
        thisPresent = hasSeries();
        thatPresent = that.hasSeries();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && series.equals(that.series))) {
            return false;
        }
        thisPresent = hasCategory();
        thatPresent = that.hasCategory();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && category.equals(that.category))) {
            return false;
        }
        thisPresent = hasFormat();
        thatPresent = that.hasFormat();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && format.equals(that.format))) {
            return false;
        }
        thisPresent = hasRegion();
        thatPresent = that.hasRegion();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && region.equals(that.region))) {
            return false;
        }
        if (!(copies == that.copies)) {
            return false;
        }
        thisPresent = hasNote();
        thatPresent = that.hasNote();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && note.equals(that.note))) {
            return false;
        }
        thisPresent = hasTag();
        thatPresent = that.hasTag();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && tag.equals(that.tag))) {
            return false;
        }
        if (!(startTime == that.startTime)) {
            return false;
        }
        if (!(endTime == that.endTime)) {
            return false;
        }
        if (!(dueTime == that.dueTime)) {
            return false;
        }
        if (!(closeTime == that.closeTime)) {
            return false;
        }
        if (!(openTime == that.openTime)) {
            return false;
        }
        if (!(score == that.score)) {
            return false;
        }
        thisPresent = hasCode();
        thatPresent = that.hasCode();
        if (!(!thisPresent && !thatPresent || thisPresent && thatPresent && code.equals(that.code))) {
            return false;
        }
        if (!(level == that.level)) {
            return false;
        }
        if (!(priority == that.priority)) {
            return false;
        }
        // Reached only when all thirty-one fields have matched.
        return true;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setCloseTimePresent(boolean present) {
        // Slot 9 belongs to closeTime.
        presentFlags[9] = present;
    }

    public boolean hasGenre() {
        return genre != null;
    }

    // No required fields to check
    public void validate() {
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPriorityPresent(boolean present) {
        // Slot 13, the last of the fourteen, belongs to priority.
        presentFlags[13] = present;
    }

    public boolean hasRegion() {
        return region != null;
    }

    public void setYear(int year) {
        // Stores the value and switches on slot 4.
        this.year = year;
        setYearPresent(true);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        setStartTimePresent(true);
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setUpdatedAtPresent(boolean present) {
        // Slot 2 belongs to updatedAt.
        presentFlags[2] = present;
    }

    public boolean hasPublisher() {
        return publisher != null;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setLevelPresent(boolean present) {
        // Slot 12 belongs to level.
        presentFlags[12] = present;
    }

    public boolean hasFormat() {
        return format != null;
    }

    public void setLevel(int level) {
        this.level = level;
        // Stores the value and switches on slot 12, matching what read does for id 30.
        setLevelPresent(true);
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
        // Stores the value and switches on slot 9, matching what read does for id 26.
        setCloseTimePresent(true);
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setCopiesPresent(boolean present) {
        // Slot 5 belongs to copies.
        presentFlags[5] = present;
    }

    public boolean hasThumbnailUrl() {
        // Like the other has methods, this returns the same null test that write, toJson and
        // matchesFields rely on for thumbnailUrl.
        return thumbnailUrl != null;
    }
}
