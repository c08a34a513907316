/*
 * Holds a record of fifteen optional strings and one boolean, and moves it between a field-tagged
 * binary Protocol stream and a JSONObject. read() and write() agree on the FieldDescriptor ids and
 * type codes declared at the top, and fromJson() and toJson() use the key that each descriptor's
 * getName() returns. A null string means the field is absent, so it is omitted on output and left
 * untouched when input lacks it. The boolean enabled has no absent state: it is always written,
 * and receiving it sets slot 0 of setFlags. Equality compares all sixteen values.
 */
package org.cyvolor;

import org.json.JSONObject;

/**
 * Instances are built empty and filled by read() or fromJson(); there are getters but no setters,
 * so those two methods are the only way to assign the fields.
 */
public class ContactRecord implements JsonSerializable {
    
    private static final StructDescriptor structDesc = new StructDescriptor(""); 
    /**
     * Each descriptor pairs a type code with the field id that read() switches on: type 11 goes
     * with readString/writeString, and ids run 1 to 16 in declaration order. An id changed here
     * must also be changed in the matching case label in read(), or written values will be read
     * back into a different field or skipped.
     */
    public static final FieldDescriptor NAME_FIELD = new FieldDescriptor("0847F9F4E83B5385D8CA3F3F62B1D0C8",(byte)11,(short)1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor KIND_FIELD = new FieldDescriptor("736957358295125785B02A103966280D",(byte)11,(short)2, SecretKeyHolder.getInstance());
    public static final FieldDescriptor VALUE_FIELD = new FieldDescriptor("10F0F0754EA46F1F4E7223E63331E513",(byte)11,(short)3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor SOURCE_FIELD = new FieldDescriptor("162C4DE6DA9E9A6550FA73C4DA3013FB",(byte)11,(short)4, SecretKeyHolder.getInstance());
    public static final FieldDescriptor OWNER_FIELD = new FieldDescriptor("7111E89893F3D0705880A8A1DCBAC6E4",(byte)11,(short)5, SecretKeyHolder.getInstance());
    public static final FieldDescriptor TITLE_FIELD = new FieldDescriptor("D1E26AF2BB89A8FA7C0102017F96D493",(byte)11,(short)6, SecretKeyHolder.getInstance());
    public static final FieldDescriptor CATEGORY_FIELD = new FieldDescriptor("CF2D2D64ED6D52CFFE63C6F883603CCB",(byte)11,(short)7, SecretKeyHolder.getInstance());
    public static final FieldDescriptor LOCATION_FIELD = new FieldDescriptor("2ED7E91A79D3A0E7D89C54AA78EF03BB",(byte)11,(short)8, SecretKeyHolder.getInstance());
    public static final FieldDescriptor SUMMARY_FIELD = new FieldDescriptor("9F306F6D3BF22376344D57F01DAA6DB8",(byte)11,(short)9, SecretKeyHolder.getInstance());
    /**
     * The only descriptor with type code 2, which read() pairs with readBool and write() with
     * writeBool.
     */
    public static final FieldDescriptor ENABLED_FIELD = new FieldDescriptor("B0795134582B34E0F6ADD21C65564558",(byte)2,(short)10, SecretKeyHolder.getInstance());
    public static final FieldDescriptor DETAIL_FIELD = new FieldDescriptor("DCAE6925EDEA485B8AD2FF76B2D145EE",(byte)11,(short)11, SecretKeyHolder.getInstance());
    public static final FieldDescriptor COMMENT_FIELD = new FieldDescriptor("CEB0AE0859CAA2ECA057D314CABCE5B3",(byte)11,(short)12, SecretKeyHolder.getInstance());
    public static final FieldDescriptor TAG_FIELD = new FieldDescriptor("5966F02448300FF8E19A651B99B0C3EE",(byte)11,(short)13, SecretKeyHolder.getInstance());
    public static final FieldDescriptor ALIAS_FIELD = new FieldDescriptor("C4FDD27D5B1C294B529336FB7F3BCF35",(byte)11,(short)14, SecretKeyHolder.getInstance());
    public static final FieldDescriptor REFERENCE_FIELD = new FieldDescriptor("D43752249C0823AD37233DFC482C4389",(byte)11,(short)15, SecretKeyHolder.getInstance());
    public static final FieldDescriptor EXTRA_FIELD = new FieldDescriptor("4518C6A7794ABB43BD4EC3C9EC02432F",(byte)11,(short)16, SecretKeyHolder.getInstance());
    
    /**
     * Each string field stays null until a read or JSON load supplies it; the matching has method
     * tests exactly that null.
     */
    private String name;
    private String kind;
    private String value;
    private String source;
    private String owner;
    private String title;
    private String category;
    private String location;
    private String summary;
    /**
     * A primitive, so it reads false both when never supplied and when supplied as false; only
     * setFlags can tell these apart.
     */
    private boolean enabled;
    private String detail;
    private String comment;
    private String tag;
    private String alias;
    private String reference;
    private String extra;
    
    /**
     * A single slot, index 0, set by markEnabledSet when enabled arrives from the stream or from
     * JSON.
     */
    private boolean[] setFlags = new boolean[1];
    
    /**
     * Leaves every string null and enabled false, so write() on a fresh record emits only the
     * enabled field.
     */
    public ContactRecord(){
        
    }
    
    public String getName(){
        return name;
    }
    
    /**
     * True for any non-null value, including an empty string that was read explicitly.
     */
    public boolean hasName(){
        return this.name!=null;
    }
    
    public String getKind(){
        return this.kind;
    }
    
    public boolean hasKind(){
        return this.kind!=null;
    }
    
    public String getValue(){
        return this.value;
    }
    
    public boolean hasValue(){
        return this.value!=null;
    }
    
    public String getSource(){
        return this.source;
    }
    
    public boolean hasSource(){
        return this.source!=null;
    }
    
    public String getOwner(){
        return this.owner;
    }
    
    public boolean hasOwner(){
        return this.owner!=null;
    }
    
    public String getTitle(){
        return this.title;
    }
    
    public boolean hasTitle(){
        return this.title!=null;
    }
    
    public String getCategory(){
        return this.category;
    }
    
    public boolean hasCategory(){
        return this.category!=null;
    }
    
    public String getLocation(){
        return this.location;
    }
    
    public boolean hasLocation(){
        return this.location!=null;
    }
    
    public String getSummary(){
        return this.summary;
    }
    
    public boolean hasSummary(){
        return this.summary!=null;
    }
    
    /**
     * There is no has method for enabled, because the field cannot be null.
     */
    public boolean isEnabled(){
        return this.enabled;
    }
    
    public String getDetail(){
        return this.detail;
    }
    
    public boolean hasDetail(){
        return this.detail!=null;
    }
    
    public String getComment(){
        return this.comment;
    }
    
    public boolean hasComment(){
        return this.comment!=null;
    }
    
    public String getTag(){
        return this.tag;
    }
    
    public boolean hasTag(){
        return this.tag!=null;
    }
    
    public String getAlias(){
        return this.alias;
    }
    
    public boolean hasAlias(){
        return this.alias!=null;
    }
    
    public String getReference(){
        return this.reference;
    }
    
    public boolean hasReference(){
        return this.reference!=null;
    }
    
    public String getExtra(){
        return this.extra;
    }
    
    public boolean hasExtra(){
        return this.extra!=null;
    }
    
    
    @Override
    public void read(Protocol protocol) throws ProtocolException {
        // Begin and end calls bracket the loop so the protocol can track struct nesting; they must
        // stay paired.
        protocol.readStructBegin();
        
        while(true){
            // Each pass reads one field header; a header whose type is 0 marks the end of the
            // struct and stops the loop.
            FieldDescriptor field = protocol.readFieldBegin();
            if(field.type == 0){
                break;
            }
            // Dispatches on the field id and then checks the type code, so a field is only
            // assigned when both match. For example, id 1 with type 11 sets name, while id 1 with
            // any other type is skipped and name keeps its earlier value.
            switch(field.id) {
                case 1:
                    if(field.type == 11) {
                        name = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 11) {
                        kind = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if(field.type == 11) {
                        value = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 11) {
                        source = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if(field.type == 11) {
                        owner = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if(field.type == 11) {
                        title = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if(field.type == 11) {
                        category = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 8:
                    if(field.type == 11) {
                        location = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 9:
                    if(field.type == 11) {
                        summary = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 10:
                    // The only non-string case: type 2 is read as a boolean, and receiving it
                    // records enabled as supplied.
                    if(field.type == 2) {
                        enabled = protocol.readBool();
                        this.markEnabledSet(true);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 11:
                    if(field.type == 11) {
                        detail = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 12:
                    if(field.type == 11) {
                        comment = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 13:
                    if(field.type == 11) {
                        tag = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 14:
                    if(field.type == 11) {
                        alias = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 15:
                    if(field.type == 11) {
                        reference = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 16:
                    if(field.type == 11) {
                        extra = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                // Ids outside 1 to 16 are consumed by FieldSkipper and do not touch the record, so
                // the loop stays aligned with the stream.
                default:
                    FieldSkipper.skip(protocol, field.type);
                break;
            }
            // Runs for every field, assigned or skipped, so each readFieldBegin is matched by
            // exactly one readFieldEnd.
            protocol.readFieldEnd();
        }
        // Fields missing from the stream keep whatever value this instance already had, so reading
        // into a reused record merges rather than resets.
        protocol.readStructEnd();
        validate(); 
    }
    
    public void validate(){
    }
    
    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        protocol.writeStructBegin(structDesc);
        
        // Fields are written in ascending id order. Null strings produce no header at all, so a
        // record with only name and kind set writes ids 1, 2 and 10.
        if(this.name!=null){
            protocol.writeFieldBegin(NAME_FIELD);
            protocol.writeString(name);
            protocol.writeFieldEnd();
        }
        
        if(this.kind!=null){
            protocol.writeFieldBegin(KIND_FIELD);
            protocol.writeString(kind);
            protocol.writeFieldEnd();
        }
        
        if(this.value!=null){
            protocol.writeFieldBegin(VALUE_FIELD);
            protocol.writeString(value);
            protocol.writeFieldEnd();
        }
        
        if(this.source!=null){
            protocol.writeFieldBegin(SOURCE_FIELD);
            protocol.writeString(source);
            protocol.writeFieldEnd();
        }
        
        if(this.owner!=null){
            protocol.writeFieldBegin(OWNER_FIELD);
            protocol.writeString(owner);
            protocol.writeFieldEnd();
        }
        
        if(this.title!=null){
            protocol.writeFieldBegin(TITLE_FIELD);
            protocol.writeString(title);
            protocol.writeFieldEnd();
        }
        
        if(this.category!=null){
            protocol.writeFieldBegin(CATEGORY_FIELD);
            protocol.writeString(category);
            protocol.writeFieldEnd();
        }
        
        if(this.location!=null){
            protocol.writeFieldBegin(LOCATION_FIELD);
            protocol.writeString(location);
            protocol.writeFieldEnd();
        }
        
        if(this.summary!=null){
            protocol.writeFieldBegin(SUMMARY_FIELD);
            protocol.writeString(summary);
            protocol.writeFieldEnd();
        }
        
        // primitive field, always written
        protocol.writeFieldBegin(ENABLED_FIELD);
        // Always emitted, so reading this output back marks enabled as supplied even when it was
        // never set on the writer's side.
        protocol.writeBool(enabled);
        protocol.writeFieldEnd();
        
        if(this.detail!=null){
            protocol.writeFieldBegin(DETAIL_FIELD);
            protocol.writeString(detail);
            protocol.writeFieldEnd();
        }
        
        if(this.comment!=null){
            protocol.writeFieldBegin(COMMENT_FIELD);
            protocol.writeString(comment);
            protocol.writeFieldEnd();
        }
        
        if(this.tag!=null){
            protocol.writeFieldBegin(TAG_FIELD);
            protocol.writeString(tag);
            protocol.writeFieldEnd();
        }
        
        if(this.alias!=null){
            protocol.writeFieldBegin(ALIAS_FIELD);
            protocol.writeString(alias);
            protocol.writeFieldEnd();
        }
        
        if(this.reference!=null){
            protocol.writeFieldBegin(REFERENCE_FIELD);
            protocol.writeString(reference);
            protocol.writeFieldEnd();
        }
        
        if(this.extra!=null){
            protocol.writeFieldBegin(EXTRA_FIELD);
            protocol.writeString(extra);
            protocol.writeFieldEnd();
        }

        // Ends the field list; read() stops at the header whose type is 0, and writeStructEnd must
        // follow the stop marker.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
    
    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        // Only keys present in obj are assigned, so absent keys leave earlier values in place, as
        // read() does.
        validate();
        try {
            // has() is true even for a key holding JSON null, and optString then returns a
            // non-null string, so the field becomes present rather than staying null. A non-string
            // value, such as a number, is stored as its text form.
            if (obj.has(NAME_FIELD.getName())){
                name = obj.optString(NAME_FIELD.getName());
            }
            if (obj.has(KIND_FIELD.getName())){
                kind = obj.optString(KIND_FIELD.getName());
            }
            if (obj.has(VALUE_FIELD.getName())){
                value = obj.optString(VALUE_FIELD.getName());
            }
            if (obj.has(SOURCE_FIELD.getName())){
                source = obj.optString(SOURCE_FIELD.getName());
            }
            if (obj.has(OWNER_FIELD.getName())){
                owner = obj.optString(OWNER_FIELD.getName());
            }
            if (obj.has(TITLE_FIELD.getName())){
                title = obj.optString(TITLE_FIELD.getName());
            }
            if (obj.has(CATEGORY_FIELD.getName())){
                category = obj.optString(CATEGORY_FIELD.getName());
            }
            if (obj.has(LOCATION_FIELD.getName())){
                location = obj.optString(LOCATION_FIELD.getName());
            }
            if (obj.has(SUMMARY_FIELD.getName())){
                summary = obj.optString(SUMMARY_FIELD.getName());
            }
            if (obj.has(ENABLED_FIELD.getName())){
                // optBoolean accepts a boolean or the strings "true"/"false" (case-insensitive)
                // and gives false for anything else; the flag is set in every case once the key
                // exists.
                enabled = obj.optBoolean(ENABLED_FIELD.getName());
                this.markEnabledSet(true);
            }
            if (obj.has(DETAIL_FIELD.getName())){
                detail = obj.optString(DETAIL_FIELD.getName());
            }
            if (obj.has(COMMENT_FIELD.getName())){
                comment = obj.optString(COMMENT_FIELD.getName());
            }
            if (obj.has(TAG_FIELD.getName())){
                tag = obj.optString(TAG_FIELD.getName());
            }
            if (obj.has(ALIAS_FIELD.getName())){
                alias = obj.optString(ALIAS_FIELD.getName());
            }
            if (obj.has(REFERENCE_FIELD.getName())){
                reference = obj.optString(REFERENCE_FIELD.getName());
            }
            if (obj.has(EXTRA_FIELD.getName())){
                extra = obj.optString(EXTRA_FIELD.getName());
            }
            
        } catch (Exception e) {
            // Any failure while reading keys is wrapped, so callers only need to handle
            // ProtocolException. Fields assigned before the failure keep their new values.
            throw new ProtocolException(e);
        }
    }
    
    @Override
    public void toJson(JSONObject obj) throws ProtocolException {
        // Adds keys to the caller's object without clearing it; put replaces an existing value
        // under the same key.
        validate();
        try {
            if(name!=null){
                obj.put(NAME_FIELD.getName(), name);
            }
            
            if(kind!=null){
                obj.put(KIND_FIELD.getName(), kind);
            }
            
            if(value!=null){
                obj.put(VALUE_FIELD.getName(), value);
            }
            
            if(source!=null){
                obj.put(SOURCE_FIELD.getName(), source);
            }
            
            if(owner!=null){
                obj.put(OWNER_FIELD.getName(), owner);
            }
            
            if(title!=null){
                obj.put(TITLE_FIELD.getName(), title);
            }
            
            if(category!=null){
                obj.put(CATEGORY_FIELD.getName(), category);
            }
            
            if(location!=null){
                obj.put(LOCATION_FIELD.getName(), location);
            }
            
            if(summary!=null){
                obj.put(SUMMARY_FIELD.getName(), summary);
            }
            
            // Put unconditionally, matching write(), so JSON output always contains enabled while
            // absent strings have no key at all.
            obj.put(ENABLED_FIELD.getName(), enabled);
            
            if(detail!=null){
                obj.put(DETAIL_FIELD.getName(), detail);
            }
            
            if(comment!=null){
                obj.put(COMMENT_FIELD.getName(), comment);
            }
            
            if(tag!=null){
                obj.put(TAG_FIELD.getName(), tag);
            }
            
            if(alias!=null){
                obj.put(ALIAS_FIELD.getName(), alias);
            }
            
            if(reference!=null){
                obj.put(REFERENCE_FIELD.getName(), reference);
            }
            
            if(extra!=null){
                obj.put(EXTRA_FIELD.getName(), extra);
            }
            
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    /**
     * Writes slot 0 of setFlags; passing false clears the mark without changing enabled itself.
     */
    public void markEnabledSet(boolean value){
        this.setFlags[0] = value;
    }
    
    @Override
    public boolean equals(Object obj) {
        // instanceof already rejects null, and it also lets subclass instances reach isEqualTo.
        if(obj==null ||(!(obj instanceof ContactRecord))){
            return false;
        }
        return this.isEqualTo((ContactRecord)obj);
    }
    
    /**
     * Evaluates every field rather than returning at the first difference, and gives false for a
     * null argument.
     */
    public boolean isEqualTo(ContactRecord obj){
        if(obj!=null){
            boolean isequal = true;
            
            // Each test flags a difference unless both sides are absent, or both are present and
            // equal by String.equals. For example, name null on both sides leaves isequal true;
            // "a" against null sets it false, because the has check short-circuits before equals
            // can dereference a null.
            if(!(this.hasName()==false && obj.hasName()==false) &&
                (this.hasName()==false || obj.hasName()==false || !(this.name.equals(obj.name)))){
                isequal = false;
            }
            
            if(!(this.hasKind()==false && obj.hasKind()==false) &&
                (this.hasKind()==false || obj.hasKind()==false || !(this.kind.equals(obj.kind)))){
                isequal = false;
            }
            
            if(!(this.hasValue()==false && obj.hasValue()==false) &&
                (this.hasValue()==false || obj.hasValue()==false || !(this.value.equals(obj.value)))){
                isequal = false;
            }
            
            if(!(this.hasSource()==false && obj.hasSource()==false) &&
                (this.hasSource()==false || obj.hasSource()==false || !(this.source.equals(obj.source)))){
                isequal = false;
            }
            
            if(!(this.hasOwner()==false && obj.hasOwner()==false) &&
                (this.hasOwner()==false || obj.hasOwner()==false || !(this.owner.equals(obj.owner)))){
                isequal = false;
            }
            
            if(!(this.hasTitle()==false && obj.hasTitle()==false) &&
                (this.hasTitle()==false || obj.hasTitle()==false || !(this.title.equals(obj.title)))){
                isequal = false;
            }
            
            if(!(this.hasCategory()==false && obj.hasCategory()==false) &&
                (this.hasCategory()==false || obj.hasCategory()==false || !(this.category.equals(obj.category)))){
                isequal = false;
            }
            
            if(!(this.hasLocation()==false && obj.hasLocation()==false) &&
                (this.hasLocation()==false || obj.hasLocation()==false || !(this.location.equals(obj.location)))){
                isequal = false;
            }
            
            if(!(this.hasSummary()==false && obj.hasSummary()==false) &&
                (this.hasSummary()==false || obj.hasSummary()==false || !(this.summary.equals(obj.summary)))){
                isequal = false;
            }
            
            // Compared by value alone, so a record whose enabled was never supplied equals one
            // that received false explicitly; setFlags takes no part.
            if(!(this.enabled==obj.enabled)){
                isequal = false;
            }
            
            if(!(this.hasDetail()==false && obj.hasDetail()==false) &&
                (this.hasDetail()==false || obj.hasDetail()==false || !(this.detail.equals(obj.detail)))){
                isequal = false;
            }
            
            if(!(this.hasComment()==false && obj.hasComment()==false) &&
                (this.hasComment()==false || obj.hasComment()==false || !(this.comment.equals(obj.comment)))){
                isequal = false;
            }
            
            if(!(this.hasTag()==false && obj.hasTag()==false) &&
                (this.hasTag()==false || obj.hasTag()==false || !(this.tag.equals(obj.tag)))){
                isequal = false;
            }
            
            if(!(this.hasAlias()==false && obj.hasAlias()==false) &&
                (this.hasAlias()==false || obj.hasAlias()==false || !(this.alias.equals(obj.alias)))){
                isequal = false;
            }
            
            if(!(this.hasReference()==false && obj.hasReference()==false) &&
                (this.hasReference()==false || obj.hasReference()==false || !(this.reference.equals(obj.reference)))){
                isequal = false;
            }
            
            if(!(this.hasExtra()==false && obj.hasExtra()==false) &&
                (this.hasExtra()==false || obj.hasExtra()==false || !(this.extra.equals(obj.extra)))){
                isequal = false;
            }
            
            // A single difference anywhere makes the result false; order of fields does not
            // matter.
            return isequal;
        }
        return false;
    }

    @Override
    public int hashCode(){
        // Returns the same value for every instance, so records that equals() matches always share
        // a hash code; in hash-based collections every record lands in the same bucket.
        return 0;
    }    
}
