/*
 * Holds one flat record of 64 values (strings, 32-bit ints, 64-bit longs and doubles) and moves it
 * between two encodings: a stream of id-tagged fields through a Protocol, and a JSONObject keyed
 * by descriptor names. read() and fromJson merge incoming values into the current object, write()
 * and toJson emit it, and each of these four calls validate() once. Strings mark absence with
 * null, while every number always holds a value and has a presence slot in presentBits that
 * setters and decoders raise. Both encoders emit fields by ascending id, and equalsRecord compares
 * the same state that they write.
 */
package org.cyvolor;

import org.json.JSONObject;

/**
 * Before any setter or decode runs, Java defaults leave every string null, every number 0 and
 * every flag false. write() on such an instance therefore emits only the 25 numeric fields other
 * than index, all as zeros, and no strings. Each setter changes one field, and nothing in this
 * class resets the whole record, so starting over needs a fresh instance.
 */
public class RecordEnvelope implements JsonSerializable  {

		
/**
 * Used only as the argument to writeStructBegin in write(). read() calls readStructBegin without
 * comparing any name, so this descriptor has no bearing on decoding.
 */
private  static final StructDescriptor structName = new StructDescriptor("");
/**
 * Each descriptor holds a name, a type code, a field id and a cipher. The name is the JSON key in
 * fromJson and toJson; the id and type code are what go on the wire. read() maps the codes as
 * 11 string, 8 32-bit int, 10 64-bit long and 4 double, and treats 0 as the end of the struct.
 * Changing an id or a type code sends existing encoded data into the skip branch, where the value
 * is dropped without an error.
 */
public static final FieldDescriptor keyDesc = new FieldDescriptor("9A94B4506C5E54ED05A9AB6E01649A5D", (byte) 11, (short)( 1 ), KeyedCipher.getInstance());
/**
 * Ids need only be unique, not contiguous. read() dispatches on the id from the stream, and
 * write() names each descriptor directly rather than walking a list, so gaps between ids cost
 * nothing.
 */
public static final FieldDescriptor titleDesc = new FieldDescriptor("101F62E8B6F1DA863F7A480059F89034", (byte) 11, (short)( 2 ), KeyedCipher.getInstance());
public static final FieldDescriptor urlDesc = new FieldDescriptor("2CB9D3C4AB03FD7BC97ABFF3D17487A3", (byte) 11, (short)( 3 ), KeyedCipher.getInstance());
public static final FieldDescriptor countDesc = new FieldDescriptor("315C0F35BF032A6E40AAD4CB5A1B4154", (byte) 8, (short)( 4 ), KeyedCipher.getInstance());
public static final FieldDescriptor summaryDesc = new FieldDescriptor("BCCAD52E492E2008DF1D1DB1CB670C42", (byte) 11, (short)( 5 ), KeyedCipher.getInstance());
public static final FieldDescriptor sizeDesc = new FieldDescriptor("8BCD323220CDF326C9ADBAF05C7D9738", (byte) 8, (short)( 6 ), KeyedCipher.getInstance());
public static final FieldDescriptor pathDesc = new FieldDescriptor("2B4E74D9F3D085760D5FC7C30B43E040", (byte) 11, (short)( 7 ), KeyedCipher.getInstance());
/**
 * The four type-10 descriptors (created, modified, start, end) belong to the long fields. write()
 * sends them with writeI64, and read() assigns them only through readI64.
 */
public static final FieldDescriptor createdDesc = new FieldDescriptor("542EF41DA664F7B71E35D7EC33EF2662", (byte) 10, (short)( 8 ), KeyedCipher.getInstance());
public static final FieldDescriptor modifiedDesc = new FieldDescriptor("361981C3306A08653E1FD05E94C684FB", (byte) 10, (short)( 9 ), KeyedCipher.getInstance());
public static final FieldDescriptor ownerDesc = new FieldDescriptor("E75C04E5F43CB413F26367DD9AE91115", (byte) 11, (short)( 10 ), KeyedCipher.getInstance());
/**
 * No descriptor takes id 11, so a field 11 arriving in a stream lands in read()'s default branch
 * and is skipped.
 */
public static final FieldDescriptor rankDesc = new FieldDescriptor("129FA72CA7C74FC42EBCD425839BD613", (byte) 8, (short)( 12 ), KeyedCipher.getInstance());
public static final FieldDescriptor labelDesc = new FieldDescriptor("5CCD804A0F55A7EEAEA990BCCF30E93F869A37DBCE4A9AD7D3D7CBC97E087B2E", (byte) 11, (short)( 13 ), KeyedCipher.getInstance());
public static final FieldDescriptor startDesc = new FieldDescriptor("C19BC6D3EF25CC5DC5F9EF9F0B2B05BC", (byte) 10, (short)( 14 ), KeyedCipher.getInstance());
public static final FieldDescriptor endDesc = new FieldDescriptor("F305FFE635D1528ECD3F1665794F3235", (byte) 10, (short)( 15 ), KeyedCipher.getInstance());
public static final FieldDescriptor authorDesc = new FieldDescriptor("6D2E4B6621F9C721999D3D51754D5F51", (byte) 11, (short)( 20 ), KeyedCipher.getInstance());
public static final FieldDescriptor categoryDesc = new FieldDescriptor("159033E430C6EDA6835C685EFB22A22F", (byte) 11, (short)( 21 ), KeyedCipher.getInstance());
public static final FieldDescriptor tagDesc = new FieldDescriptor("1AE2B5EFA91013724495690DBCC9D14C", (byte) 11, (short)( 22 ), KeyedCipher.getInstance());
public static final FieldDescriptor noteDesc = new FieldDescriptor("311A96E15A681C4302202A6CAE6FBB6F", (byte) 11, (short)( 23 ), KeyedCipher.getInstance());
public static final FieldDescriptor sourceDesc = new FieldDescriptor("9468719A4D867BFCE440157468611484", (byte) 11, (short)( 24 ), KeyedCipher.getInstance());
public static final FieldDescriptor targetDesc = new FieldDescriptor("864051F94B81E9098006746FAE6BDEBD", (byte) 11, (short)( 25 ), KeyedCipher.getInstance());
public static final FieldDescriptor versionDesc = new FieldDescriptor("851D0DBC1204D5F1943A7BCC6E7302C6", (byte) 8, (short)( 26 ), KeyedCipher.getInstance());
public static final FieldDescriptor commentDesc = new FieldDescriptor("39F86B1CE4785840505FE692351BE874", (byte) 11, (short)( 27 ), KeyedCipher.getInstance());
public static final FieldDescriptor hostDesc = new FieldDescriptor("E69222DB0DE5F214476A9B6C61AEDA17", (byte) 11, (short)( 28 ), KeyedCipher.getInstance());
public static final FieldDescriptor regionDesc = new FieldDescriptor("97389225ADAEAB1EC28F67AADDD9DD1C", (byte) 11, (short)( 29 ), KeyedCipher.getInstance());
public static final FieldDescriptor scopeDesc = new FieldDescriptor("5FDDFA4EE7A225EE1316444F22656798", (byte) 11, (short)( 30 ), KeyedCipher.getInstance());
public static final FieldDescriptor levelDesc = new FieldDescriptor("9B0ABA11262EDC93194981FE732056FC", (byte) 8, (short)( 31 ), KeyedCipher.getInstance());
public static final FieldDescriptor flagsDesc = new FieldDescriptor("A543B9E686089A2C7A7A7092064A60D4", (byte) 8, (short)( 32 ), KeyedCipher.getInstance());
public static final FieldDescriptor modeDesc = new FieldDescriptor("680A4BFD2D632EDFD5CDE9836B28E74F", (byte) 11, (short)( 33 ), KeyedCipher.getInstance());
/**
 * Id 34 is unassigned as well, so a field carrying it is skipped on read.
 */
public static final FieldDescriptor groupDesc = new FieldDescriptor("0EE089DA2018A62864885DF4B5CB1421", (byte) 11, (short)( 35 ), KeyedCipher.getInstance());
public static final FieldDescriptor kindDesc = new FieldDescriptor("6B78BA9A3035761CAE6215F4E6084204", (byte) 11, (short)( 36 ), KeyedCipher.getInstance());
public static final FieldDescriptor statusDesc = new FieldDescriptor("CE3CFEDB11156052AD898BE8171F4986", (byte) 11, (short)( 37 ), KeyedCipher.getInstance());
public static final FieldDescriptor tokenDesc = new FieldDescriptor("4BCBFD2D78F447968ECADFEBE2605AE8", (byte) 11, (short)( 38 ), KeyedCipher.getInstance());
public static final FieldDescriptor prefixDesc = new FieldDescriptor("6916DB9395455AF5C54E250311F55F57", (byte) 11, (short)( 39 ), KeyedCipher.getInstance());
/**
 * Body, index and extra use ids 90 to 92 yet are declared here, before ids that resume at 40.
 * Declaration order has no effect on the wire: write() runs its own statements in ascending id
 * order, placing these three after reason (82) and before revision (100).
 */
public static final FieldDescriptor bodyDesc = new FieldDescriptor("0391B8271E1ACBC09E187706D5A05A42", (byte) 11, (short)( 90 ), KeyedCipher.getInstance());
/**
 * Index is the only integer descriptor whose field write() and toJson emit conditionally, gated by
 * hasIndex rather than by the value.
 */
public static final FieldDescriptor indexDesc = new FieldDescriptor("D2EEC45774E9928010DED4C0D1410E3C", (byte) 8, (short)( 91 ), KeyedCipher.getInstance());
public static final FieldDescriptor extraDesc = new FieldDescriptor("5C38A7EECAFC2B1D7C7378E1D990F95D", (byte) 11, (short)( 92 ), KeyedCipher.getInstance());
public static final FieldDescriptor aliasDesc = new FieldDescriptor("041C0F95900A4051DEA278C785D6FAD1", (byte) 11, (short)( 40 ), KeyedCipher.getInstance());
public static final FieldDescriptor hashDesc = new FieldDescriptor("B9177E2CCF76AF5897732CBC3B3AE1B2", (byte) 11, (short)( 41 ), KeyedCipher.getInstance());
public static final FieldDescriptor digestDesc = new FieldDescriptor("F93CA4472220F8B3087711D54A5A1287", (byte) 11, (short)( 42 ), KeyedCipher.getInstance());
public static final FieldDescriptor localeDesc = new FieldDescriptor("229826BF660BC8F470F1FA14237C16F7", (byte) 11, (short)( 43 ), KeyedCipher.getInstance());
public static final FieldDescriptor zoneDesc = new FieldDescriptor("646316660407E89E1DB2ABA9CD0983EB", (byte) 11, (short)( 44 ), KeyedCipher.getInstance());
/**
 * Type code 4 marks a double. Weight and ratio are the only two such fields, sent with writeDouble
 * and read back with readDouble.
 */
public static final FieldDescriptor weightDesc = new FieldDescriptor("8428476279D9CAA2E877CC09C803B9B7", (byte) 4, (short)( 45 ), KeyedCipher.getInstance());
public static final FieldDescriptor ratioDesc = new FieldDescriptor("3F011F48CD325A9136F3940D1068991A", (byte) 4, (short)( 46 ), KeyedCipher.getInstance());
public static final FieldDescriptor formatDesc = new FieldDescriptor("6BC7BD02BD940A307D96AC47A53404D1", (byte) 11, (short)( 47 ), KeyedCipher.getInstance());
/**
 * Ids 48 to 59 are free, so limit starts a new run at 60 that continues without gaps through
 * charset at 75.
 */
public static final FieldDescriptor limitDesc = new FieldDescriptor("B7D0859A67E669C4E1146CE6B2701A97", (byte) 8, (short)( 60 ), KeyedCipher.getInstance());
public static final FieldDescriptor unitDesc = new FieldDescriptor("DDAD48D97102C84ED0FC6B9D2262076E", (byte) 11, (short)( 61 ), KeyedCipher.getInstance());
public static final FieldDescriptor offsetDesc = new FieldDescriptor("0AFA4F8691E0FAED7ED54D09DAABABD1", (byte) 8, (short)( 62 ), KeyedCipher.getInstance());
public static final FieldDescriptor widthDesc = new FieldDescriptor("305E64AD1ECDA25DE1D284D54EDD4301", (byte) 8, (short)( 63 ), KeyedCipher.getInstance());
public static final FieldDescriptor heightDesc = new FieldDescriptor("B8F89875FAD45611F3C95678D2478B98", (byte) 8, (short)( 64 ), KeyedCipher.getInstance());
public static final FieldDescriptor depthDesc = new FieldDescriptor("7F389F8D5E2E23A3A1C3C2C281C761D1", (byte) 8, (short)( 65 ), KeyedCipher.getInstance());
public static final FieldDescriptor scoreDesc = new FieldDescriptor("3149F43F184BCC98ADC85B429E4CD6E7", (byte) 8, (short)( 66 ), KeyedCipher.getInstance());
public static final FieldDescriptor quotaDesc = new FieldDescriptor("B07F731BD7967A473D224BD6E4688397", (byte) 8, (short)( 67 ), KeyedCipher.getInstance());
public static final FieldDescriptor retriesDesc = new FieldDescriptor("BC181EB9262A10A5E685767340395C58", (byte) 8, (short)( 68 ), KeyedCipher.getInstance());
public static final FieldDescriptor timeoutDesc = new FieldDescriptor("870BF108DEACAE813EE7C889B7661573", (byte) 8, (short)( 69 ), KeyedCipher.getInstance());
public static final FieldDescriptor ttlDesc = new FieldDescriptor("D9CA387272B87DA5B7FFC9211F42B180", (byte) 8, (short)( 70 ), KeyedCipher.getInstance());
public static final FieldDescriptor priorityDesc = new FieldDescriptor("E871058734583D68BDA9139897D1E8FC", (byte) 8, (short)( 71 ), KeyedCipher.getInstance());
public static final FieldDescriptor langDesc = new FieldDescriptor("08605A14894EFE09C0890E08C9E94E31", (byte) 11, (short)( 72 ), KeyedCipher.getInstance());
public static final FieldDescriptor encodingDesc = new FieldDescriptor("FC72905E6AA402431E3BF81189C2C504", (byte) 11, (short)( 73 ), KeyedCipher.getInstance());
public static final FieldDescriptor mimeDesc = new FieldDescriptor("97C47E8265AB6A016EE09DC80EB4EAA9", (byte) 11, (short)( 74 ), KeyedCipher.getInstance());
public static final FieldDescriptor charsetDesc = new FieldDescriptor("2C7195BA1EB526FAAFBBE93819057BB8", (byte) 11, (short)( 75 ), KeyedCipher.getInstance());
/**
 * Ids 76 to 79 are free. Batch, subject and reason take 80 to 82, and 83 to 89 are free again
 * before body at 90.
 */
public static final FieldDescriptor batchDesc = new FieldDescriptor("32582D2E851369813E1D71C645350DF2", (byte) 8, (short)( 80 ), KeyedCipher.getInstance());
public static final FieldDescriptor subjectDesc = new FieldDescriptor("82705952D8BF5A2A86365C106DE25628", (byte) 11, (short)( 81 ), KeyedCipher.getInstance());
public static final FieldDescriptor reasonDesc = new FieldDescriptor("F1B632ABDB52D1918FFCF398555AFAC8", (byte) 11, (short)( 82 ), KeyedCipher.getInstance());
/**
 * Highest id in use. read() has one case for each of the 64 descriptors declared here, and each
 * case tests the type code declared here before it reads the value.
 */
public static final FieldDescriptor revisionDesc = new FieldDescriptor("D6A573C67ABC61C184CDD5BBF6C079F1", (byte) 8, (short)( 100 ), KeyedCipher.getInstance());

    

 /**
  * String fields use null to mean absent. Primitive fields start at 0 and keep a flag in
  * presentBits, one slot each: 0 is set through setDirtyCount, 1 size, 2 created, 3 modified, 4
  * rank, 5 start, 6 end, 7 version, 8 level, 9 flags, 10 index, 11 weight, 12 ratio, 13 limit, 14
  * offset, 15 width, 16 height, 17 depth, 18 score, 19 quota, 20 retries, 21 timeout, 22 ttl, 23
  * priority, 24 batch, 25 revision. All 26 slots are taken, so a new numeric flag needs the array
  * enlarged first, or its setDirty method throws ArrayIndexOutOfBoundsException.
  */
 private String key;
 private String title;
 private String url;
 private int count;
 private String summary;
 private int size;
 private String path;
 /**
  * Created, modified, start and end are long so they can hold the full 64-bit value from readI64
  * or optLong. An int would cut anything beyond 2147483647.
  */
 private long created;
 private long modified;
 private String owner;
 private int rank;
 private String label;
 private long start;
 private long end;
 private String author;
 private String category;
 private String tag;
 private String note;
 private String source;
 private String target;
 private int version;
 private String comment;
 private String host;
 private String region;
 private String scope;
 private int level;
 /**
  * Stored and encoded as a plain int; no code in this class reads or sets its individual bits.
  */
 private int flags;
 private String mode;
 private String group;
 private String kind;
 private String status;
 private String token;
 private String prefix;
 private String body;
 /**
  * Index keeps its value when its flag drops. Clearing slot 10 hides the value from output without
  * resetting it to 0, so raising the flag again brings the old value back.
  */
 private int index;
 private String extra;
 private String alias;
 private String hash;
 private String digest;
 private String locale;
 private String zone;
 /**
  * Weight and ratio are the only doubles. equalsRecord compares them with !=, so 0.0 and -0.0
  * count as equal.
  */
 private double weight;
 private double ratio;
 private String format;
 private int limit;
 private String unit;
 private int offset;
 private int width;
 private int height;
 private int depth;
 private int score;
 private int quota;
 private int retries;
 private int timeout;
 private int ttl;
 private int priority;
 private String lang;
 private String encoding;
 private String mime;
 private String charset;
 private int batch;
 private String subject;
 private String reason;
 private int revision;
 
 //bitflags
 private boolean[] presentBits = new boolean[26]; 

 
/**
 * Called once at the end of read() and at the start of fromJson, write and toJson. With this
 * body those calls leave every field and flag unchanged. Anything added here would run after a
 * binary decode and before every encode.
 */
public void validate(){
}

  
 
 
 /**
  * String setters touch no flag. Passing null marks the field absent: hasTitle turns false, and
  * write and toJson omit it.
  */
 public void setTitle(String val) {
 this.title = val;
 }
 /**
  * Presence for strings comes from the value itself, so there is no flag to keep in step.
  * equalsRecord calls these has methods so that two nulls match and one null against a value does
  * not.
  */
 public boolean hasTitle()
 {
 return this.title != null;
 }
 
 /**
  * Writes slot 25, the last in the array. Lowering it changes nothing in write() or toJson, which
  * emit revision unconditionally, nor in equalsRecord, which compares revision values directly.
  */
 public void setDirtyRevision(boolean val){
presentBits[25] = val;}


 public void setOwner(String val) {
 this.owner = val;
 }
 public boolean hasOwner()
 {
 return this.owner != null;
 }
 
 /**
  * Slot 8. Like every setDirty method it can lower the flag without touching level, which keeps
  * its value.
  */
 public void setDirtyLevel(boolean val){
presentBits[8] = val;}


 public void setSummary(String val) {
 this.summary = val;
 }
 public boolean hasSummary()
 {
 return this.summary != null;
 }
 
 /**
  * Slot 6, raised by setEnd and by both decoders when an end value arrives.
  */
 public void setDirtyEnd(boolean val){
presentBits[6] = val;}


 /**
  * No range check: negative and large values are stored as given and written as a 32-bit int under
  * id 31.
  */
 public void setLevel(int val) {
 this.level = val;
 setDirtyLevel(true);
 }
 
 /**
  * Raises slot 0 even when val is 0, so the flag records that a value was assigned, not that it is
  * non-zero.
  */
 public void setCount(int val) {
 this.count = val;
 setDirtyCount(true);
 }
 
 /**
  * Slot 1, raised by setSize, by read() for id 6 and by fromJson for the size key.
  */
 public void setDirtySize(boolean val){
presentBits[1] = val;}


 public void setHash(String val) {
 this.hash = val;
 }
 public boolean hasHash()
 {
 return this.hash != null;
 }
 
 /**
  * Key gets no special handling. It is optional like every string, and equalsRecord compares it
  * with String.equals, so values that differ only in letter case are unequal.
  */
 public void setKey(String val) {
 this.key = val;
 }
 public boolean hasKey()
 {
 return this.key != null;
 }
 
 /**
  * Any int is accepted. Version and revision are separate fields with their own slots (7 and 25)
  * and their own ids (26 and 100).
  */
 public void setVersion(int val) {
 this.version = val;
 setDirtyVersion(true);
 }
 
 public void setDirtyVersion(boolean val){
presentBits[7] = val;}


 /**
  * Any double is stored, NaN and infinities included. toJson later fails on those through
  * JSONObject.put.
  */
 public void setRatio(double val) {
 this.ratio = val;
 setDirtyRatio(true);
 }
 
 /**
  * No check ties end to start. End may be set below start, and both encoders pass the pair on
  * unchanged.
  */
 public void setEnd(long val) {
 this.end = val;
 setDirtyEnd(true);
 }
 
 /**
  * Stores any long and raises slot 2; nothing in this class interprets the number.
  */
 public void setCreated(long val) {
 this.created = val;
 setDirtyCreated(true);
 }
 
 public void setDirtyCreated(boolean val){
presentBits[2] = val;}


 public void setDirtyModified(boolean val){
presentBits[3] = val;}


 public void setDirtyRank(boolean val){
presentBits[4] = val;}


 public void setDirtyStart(boolean val){
presentBits[5] = val;}


 /**
  * Slot numbers follow the declaration order of the numeric fields, not their wire ids. Weight (id
  * 45) gets 11 and ratio (id 46) gets 12 because index (id 91) is declared before them and takes
  * 10.
  */
 public void setDirtyRatio(boolean val){
presentBits[12] = val;}


 public void setScope(String val) {
 this.scope = val;
 }
 public boolean hasScope()
 {
 return this.scope != null;
 }
 
 /**
  * Host has no flag. setHost(null) makes this false again after a value has been stored.
  */
 public boolean hasHost()
 {
 return this.host != null;
 }
 
 public void setLabel(String val) {
 this.label = val;
 }
 public boolean hasLabel()
 {
 return this.label != null;
 }
 
 public void setPrefix(String val) {
 this.prefix = val;
 }
 public boolean hasPrefix()
 {
 return this.prefix != null;
 }
 
 public void setMime(String val) {
 this.mime = val;
 }
 public boolean hasMime()
 {
 return this.mime != null;
 }
 
 /**
  * Stores val and raises slot 24. Batch goes out under id 80 whether or not this is ever called.
  */
 public void setBatch(int val) {
 this.batch = val;
 setDirtyBatch(true);
 }
 
 public void setDirtyBatch(boolean val){
presentBits[24] = val;}


 public boolean hasGroup()
 {
 return this.group != null;
 }
 
 public void setUnit(String val) {
 this.unit = val;
 }
 public boolean hasUnit()
 {
 return this.unit != null;
 }
 
 /**
  * Negative values are not rejected; the value is stored and encoded as given.
  */
 public void setRetries(int val) {
 this.retries = val;
 setDirtyRetries(true);
 }
 
 public void setDirtyRetries(boolean val){
presentBits[20] = val;}


 /**
  * Slot 10 is the one flag that write and toJson consult. False makes both omit field 91 even
  * when index holds a value.
  */
 public void setDirtyIndex(boolean val){
// Lowering this slot also changes equality. equalsRecord then ignores the index values when
// neither side has the flag, and reports a mismatch when only the other side has it.
presentBits[10] = val;}


 public void setSubject(String val) {
 this.subject = val;
 }
 public boolean hasSubject()
 {
 return this.subject != null;
 }
 
 public void setExtra(String val) {
 this.extra = val;
 }
 public boolean hasExtra()
 {
 return this.extra != null;
 }
 
 public void setTimeout(int val) {
 this.timeout = val;
 setDirtyTimeout(true);
 }
 
 public void setSize(int val) {
 this.size = val;
 setDirtySize(true);
 }
 
 /**
  * Slot 0, raised by setCount, by read() for id 4 and by fromJson for the count key.
  */
 public void setDirtyCount(boolean val){
presentBits[0] = val;}


 /**
  * Decodes one struct by reading field headers until one of type 0 arrives. A known id with its
  * expected type code overwrites the matching field; anything else goes to FieldSkipper. Fields
  * not in the stream keep their current values and flags, so reading into a used object merges
  * rather than replaces. If tp throws partway through, the exception propagates and the fields
  * decoded up to that point stay assigned.
  */
 @Override
 public void read(Protocol tp) throws ProtocolException{
 // Paired with readStructEnd after the loop. Every header the loop reads is either assigned or
 // handed to FieldSkipper.skip with its type code.
 tp.readStructBegin();
 while (true){
 // Each header carries the field's type code and id as read from the stream. The id, not the
 // position in the stream, picks the field, so the order in which a writer sends fields does not
 // matter.
 FieldDescriptor field = tp.readFieldBegin();
 // Type 0 is the marker write() emits through writeFieldStop. It ends the loop before
 // readFieldEnd, so no field end is read for it.
 if (field.type == 0){
 break;
 }
 // Each case tests the type code before reading, so a known id with another type is dropped
 // instead of misread. For example, id 4 arriving as type 11 goes to FieldSkipper, and count keeps
 // its old value and flag.
 switch (field.id)
{
 case 1:
 // String cases set no flag; the non-null value assigned here is what makes hasKey and the other
 // has methods true.
 if (field.type == 11) {
 this.key = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 2:
 if (field.type == 11) {
 this.title = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 3:
 if (field.type == 11) {
 this.url = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 4:
 // Numeric cases raise the matching flag along with the value, so a decoded 0 still counts as
 // assigned.
 if (field.type == 8) {
 this.count = tp.readI32();
 this.setDirtyCount(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 5:
 if (field.type == 11) {
 this.summary = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 6:
 if (field.type == 8) {
 this.size = tp.readI32();
 this.setDirtySize(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 7:
 if (field.type == 11) {
 this.path = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 8:
 if (field.type == 10) {
 // The 64-bit read matches type 10; a created value sent as a 32-bit int (type 8) would take the
 // skip branch instead.
 this.created = tp.readI64();
 this.setDirtyCreated(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 9:
 if (field.type == 10) {
 this.modified = tp.readI64();
 this.setDirtyModified(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 10:
 if (field.type == 11) {
 this.owner = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 12:
 if (field.type == 8) {
 this.rank = tp.readI32();
 this.setDirtyRank(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 13:
 if (field.type == 11) {
 this.label = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 14:
 if (field.type == 10) {
 this.start = tp.readI64();
 this.setDirtyStart(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 15:
 if (field.type == 10) {
 this.end = tp.readI64();
 this.setDirtyEnd(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 20:
 if (field.type == 11) {
 this.author = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 21:
 if (field.type == 11) {
 this.category = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 22:
 if (field.type == 11) {
 this.tag = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 23:
 if (field.type == 11) {
 this.note = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 24:
 if (field.type == 11) {
 this.source = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 25:
 if (field.type == 11) {
 this.target = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 26:
 if (field.type == 8) {
 this.version = tp.readI32();
 this.setDirtyVersion(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 27:
 if (field.type == 11) {
 this.comment = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 28:
 if (field.type == 11) {
 this.host = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 29:
 if (field.type == 11) {
 this.region = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 30:
 if (field.type == 11) {
 this.scope = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 31:
 if (field.type == 8) {
 this.level = tp.readI32();
 this.setDirtyLevel(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 32:
 if (field.type == 8) {
 this.flags = tp.readI32();
 this.setDirtyFlags(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 33:
 if (field.type == 11) {
 this.mode = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 35:
 if (field.type == 11) {
 this.group = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 36:
 if (field.type == 11) {
 this.kind = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 37:
 if (field.type == 11) {
 this.status = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 38:
 if (field.type == 11) {
 this.token = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 39:
 if (field.type == 11) {
 this.prefix = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 40:
 if (field.type == 11) {
 this.alias = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 41:
 if (field.type == 11) {
 this.hash = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 42:
 if (field.type == 11) {
 this.digest = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 43:
 if (field.type == 11) {
 this.locale = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 44:
 if (field.type == 11) {
 this.zone = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 45:
 // Only type 4 is accepted for weight; an integer-typed weight in the stream is skipped, not
 // converted.
 if (field.type == 4) {
 this.weight = tp.readDouble();
 this.setDirtyWeight(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 46:
 if (field.type == 4) {
 this.ratio = tp.readDouble();
 this.setDirtyRatio(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 47:
 if (field.type == 11) {
 this.format = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 60:
 if (field.type == 8) {
 this.limit = tp.readI32();
 this.setDirtyLimit(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 61:
 if (field.type == 11) {
 this.unit = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 62:
 if (field.type == 8) {
 this.offset = tp.readI32();
 this.setDirtyOffset(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 63:
 if (field.type == 8) {
 this.width = tp.readI32();
 this.setDirtyWidth(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 64:
 if (field.type == 8) {
 this.height = tp.readI32();
 this.setDirtyHeight(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 65:
 if (field.type == 8) {
 this.depth = tp.readI32();
 this.setDirtyDepth(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 66:
 if (field.type == 8) {
 this.score = tp.readI32();
 this.setDirtyScore(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 67:
 if (field.type == 8) {
 this.quota = tp.readI32();
 this.setDirtyQuota(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 68:
 if (field.type == 8) {
 this.retries = tp.readI32();
 this.setDirtyRetries(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 69:
 if (field.type == 8) {
 this.timeout = tp.readI32();
 this.setDirtyTimeout(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 70:
 if (field.type == 8) {
 this.ttl = tp.readI32();
 this.setDirtyTtl(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 71:
 if (field.type == 8) {
 this.priority = tp.readI32();
 this.setDirtyPriority(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 72:
 if (field.type == 11) {
 this.lang = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 73:
 if (field.type == 11) {
 this.encoding = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 74:
 if (field.type == 11) {
 this.mime = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 75:
 if (field.type == 11) {
 this.charset = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 80:
 if (field.type == 8) {
 this.batch = tp.readI32();
 this.setDirtyBatch(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 81:
 if (field.type == 11) {
 this.subject = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 82:
 if (field.type == 11) {
 this.reason = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 // Body is the last string before index; its id 90 sits apart from the other strings but is
 // decoded like them.
 case 90:
 if (field.type == 11) {
 this.body = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 // Raising the flag here is what keeps a decoded index in later output. Without it, write() and
 // toJson would drop field 91.
 case 91:
 if (field.type == 8) {
 this.index = tp.readI32();
 this.setDirtyIndex(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 case 92:
 if (field.type == 11) {
 this.extra = tp.readString();
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
 // Last case. Every case breaks inside both branches of its if/else, so no case falls through into
 // default.
 case 100:
 if (field.type == 8) {
 this.revision = tp.readI32();
 this.setDirtyRevision(true);
 break;
 } else {
 FieldSkipper.skip(tp, field.type);
 break;
 }
// Reached for every id without a declared descriptor: 11, 16 to 19, 34, 48 to 59, 76 to 79, 83 to
// 89, 93 to 99, anything above 100, and zero or negative ids. Such fields are passed to the
// skipper without error.
default:
FieldSkipper.skip(tp, field.type);
break;
}
// Called once for every field header consumed, whether its value was assigned or skipped.
tp.readFieldEnd();
}
tp.readStructEnd();
// Runs only after the whole struct is in place. A check placed in validate() would therefore see
// the merged result, including values kept from before this read.
validate();
}
 /**
  * Copies each key the JSONObject contains into the matching field, looking it up by descriptor
  * name. Keys it lacks leave fields and flags untouched, and keys with no descriptor are ignored.
  * validate() runs before any assignment, so it sees the state as it was before this call. Any
  * exception from the JSONObject, including a NullPointerException for a null record, comes out as
  * ProtocolException, and values assigned before the failure stay.
  */
 @Override
 public void fromJson(JSONObject record) throws ProtocolException {
 validate();
 try {
 
 	// has() also reports a key mapped to JSON null, so such a key still overwrites the field with
 	// whatever optString returns. optString gives text for other non-string values, for example a
 	// number 5 becomes "5".
 	if (record.has(keyDesc.getName())){
 	this.key = record.optString(keyDesc.getName()); 
 	}
 
 	if (record.has(titleDesc.getName())){
 	this.title = record.optString(titleDesc.getName()); 
 	}
 
 	if (record.has(urlDesc.getName())){
 	this.url = record.optString(urlDesc.getName()); 
 	}
 
 	// optInt reads numeric text such as "12" and truncates a fractional number, so 3.9 becomes 3.
 	// A value it cannot read as a number gives 0, and the flag is raised either way.
 	if (record.has(countDesc.getName())){
 	this.count = record.optInt(countDesc.getName()); 
 	this.setDirtyCount(true);
 	}
 
 	if (record.has(summaryDesc.getName())){
 	this.summary = record.optString(summaryDesc.getName()); 
 	}
 
 	if (record.has(sizeDesc.getName())){
 	this.size = record.optInt(sizeDesc.getName()); 
 	this.setDirtySize(true);
 	}
 
 	if (record.has(pathDesc.getName())){
 	this.path = record.optString(pathDesc.getName()); 
 	}
 
 	// optLong keeps the full 64-bit range, matching the writeI64 that write() uses for this field.
 	if (record.has(createdDesc.getName())){
 	this.created = record.optLong(createdDesc.getName()); 
 	this.setDirtyCreated(true);
 	}
 
 	if (record.has(modifiedDesc.getName())){
 	this.modified = record.optLong(modifiedDesc.getName()); 
 	this.setDirtyModified(true);
 	}
 
 	if (record.has(ownerDesc.getName())){
 	this.owner = record.optString(ownerDesc.getName()); 
 	}
 
 	if (record.has(rankDesc.getName())){
 	this.rank = record.optInt(rankDesc.getName()); 
 	this.setDirtyRank(true);
 	}
 
 	if (record.has(labelDesc.getName())){
 	this.label = record.optString(labelDesc.getName()); 
 	}
 
 	if (record.has(startDesc.getName())){
 	this.start = record.optLong(startDesc.getName()); 
 	this.setDirtyStart(true);
 	}
 
 	if (record.has(endDesc.getName())){
 	this.end = record.optLong(endDesc.getName()); 
 	this.setDirtyEnd(true);
 	}
 
 	if (record.has(authorDesc.getName())){
 	this.author = record.optString(authorDesc.getName()); 
 	}
 
 	if (record.has(categoryDesc.getName())){
 	this.category = record.optString(categoryDesc.getName()); 
 	}
 
 	if (record.has(tagDesc.getName())){
 	this.tag = record.optString(tagDesc.getName()); 
 	}
 
 	if (record.has(noteDesc.getName())){
 	this.note = record.optString(noteDesc.getName()); 
 	}
 
 	if (record.has(sourceDesc.getName())){
 	this.source = record.optString(sourceDesc.getName()); 
 	}
 
 	if (record.has(targetDesc.getName())){
 	this.target = record.optString(targetDesc.getName()); 
 	}
 
 	if (record.has(versionDesc.getName())){
 	this.version = record.optInt(versionDesc.getName()); 
 	this.setDirtyVersion(true);
 	}
 
 	if (record.has(commentDesc.getName())){
 	this.comment = record.optString(commentDesc.getName()); 
 	}
 
 	if (record.has(hostDesc.getName())){
 	this.host = record.optString(hostDesc.getName()); 
 	}
 
 	if (record.has(regionDesc.getName())){
 	this.region = record.optString(regionDesc.getName()); 
 	}
 
 	if (record.has(scopeDesc.getName())){
 	this.scope = record.optString(scopeDesc.getName()); 
 	}
 
 	if (record.has(levelDesc.getName())){
 	this.level = record.optInt(levelDesc.getName()); 
 	this.setDirtyLevel(true);
 	}
 
 	if (record.has(flagsDesc.getName())){
 	this.flags = record.optInt(flagsDesc.getName()); 
 	this.setDirtyFlags(true);
 	}
 
 	if (record.has(modeDesc.getName())){
 	this.mode = record.optString(modeDesc.getName()); 
 	}
 
 	if (record.has(groupDesc.getName())){
 	this.group = record.optString(groupDesc.getName()); 
 	}
 
 	if (record.has(kindDesc.getName())){
 	this.kind = record.optString(kindDesc.getName()); 
 	}
 
 	if (record.has(statusDesc.getName())){
 	this.status = record.optString(statusDesc.getName()); 
 	}
 
 	if (record.has(tokenDesc.getName())){
 	this.token = record.optString(tokenDesc.getName()); 
 	}
 
 	if (record.has(prefixDesc.getName())){
 	this.prefix = record.optString(prefixDesc.getName()); 
 	}
 
 	if (record.has(aliasDesc.getName())){
 	this.alias = record.optString(aliasDesc.getName()); 
 	}
 
 	if (record.has(hashDesc.getName())){
 	this.hash = record.optString(hashDesc.getName()); 
 	}
 
 	if (record.has(digestDesc.getName())){
 	this.digest = record.optString(digestDesc.getName()); 
 	}
 
 	if (record.has(localeDesc.getName())){
 	this.locale = record.optString(localeDesc.getName()); 
 	}
 
 	if (record.has(zoneDesc.getName())){
 	this.zone = record.optString(zoneDesc.getName()); 
 	}
 
 	if (record.has(weightDesc.getName())){
 	// optDouble returns NaN for a value that is not a number. That NaN is stored and flagged, and
 	// toJson will throw on it later.
 	this.weight = record.optDouble(weightDesc.getName()); 
 	this.setDirtyWeight(true);
 	}
 
 	if (record.has(ratioDesc.getName())){
 	this.ratio = record.optDouble(ratioDesc.getName()); 
 	this.setDirtyRatio(true);
 	}
 
 	if (record.has(formatDesc.getName())){
 	this.format = record.optString(formatDesc.getName()); 
 	}
 
 	if (record.has(limitDesc.getName())){
 	this.limit = record.optInt(limitDesc.getName()); 
 	this.setDirtyLimit(true);
 	}
 
 	if (record.has(unitDesc.getName())){
 	this.unit = record.optString(unitDesc.getName()); 
 	}
 
 	if (record.has(offsetDesc.getName())){
 	this.offset = record.optInt(offsetDesc.getName()); 
 	this.setDirtyOffset(true);
 	}
 
 	if (record.has(widthDesc.getName())){
 	this.width = record.optInt(widthDesc.getName()); 
 	this.setDirtyWidth(true);
 	}
 
 	if (record.has(heightDesc.getName())){
 	this.height = record.optInt(heightDesc.getName()); 
 	this.setDirtyHeight(true);
 	}
 
 	if (record.has(depthDesc.getName())){
 	this.depth = record.optInt(depthDesc.getName()); 
 	this.setDirtyDepth(true);
 	}
 
 	if (record.has(scoreDesc.getName())){
 	this.score = record.optInt(scoreDesc.getName()); 
 	this.setDirtyScore(true);
 	}
 
 	if (record.has(quotaDesc.getName())){
 	this.quota = record.optInt(quotaDesc.getName()); 
 	this.setDirtyQuota(true);
 	}
 
 	if (record.has(retriesDesc.getName())){
 	this.retries = record.optInt(retriesDesc.getName()); 
 	this.setDirtyRetries(true);
 	}
 
 	if (record.has(timeoutDesc.getName())){
 	this.timeout = record.optInt(timeoutDesc.getName()); 
 	this.setDirtyTimeout(true);
 	}
 
 	if (record.has(ttlDesc.getName())){
 	this.ttl = record.optInt(ttlDesc.getName()); 
 	this.setDirtyTtl(true);
 	}
 
 	if (record.has(priorityDesc.getName())){
 	this.priority = record.optInt(priorityDesc.getName()); 
 	this.setDirtyPriority(true);
 	}
 
 	if (record.has(langDesc.getName())){
 	this.lang = record.optString(langDesc.getName()); 
 	}
 
 	if (record.has(encodingDesc.getName())){
 	this.encoding = record.optString(encodingDesc.getName()); 
 	}
 
 	if (record.has(mimeDesc.getName())){
 	this.mime = record.optString(mimeDesc.getName()); 
 	}
 
 	if (record.has(charsetDesc.getName())){
 	this.charset = record.optString(charsetDesc.getName()); 
 	}
 
 	if (record.has(batchDesc.getName())){
 	this.batch = record.optInt(batchDesc.getName()); 
 	this.setDirtyBatch(true);
 	}
 
 	if (record.has(subjectDesc.getName())){
 	this.subject = record.optString(subjectDesc.getName()); 
 	}
 
 	if (record.has(reasonDesc.getName())){
 	this.reason = record.optString(reasonDesc.getName()); 
 	}
 
 	if (record.has(bodyDesc.getName())){
 	this.body = record.optString(bodyDesc.getName()); 
 	}
 
 	if (record.has(indexDesc.getName())){
 	// Only this flag affects output. Once index arrives from JSON, write and toJson both
 	// include it, even when it is 0.
 	this.index = record.optInt(indexDesc.getName()); 
 	this.setDirtyIndex(true);
 	}
 
 	if (record.has(extraDesc.getName())){
 	this.extra = record.optString(extraDesc.getName()); 
 	}
 
 	// Last key handled. Key order in the JSONObject does not matter, because each key is looked up
 	// by name.
 	if (record.has(revisionDesc.getName())){
 	this.revision = record.optInt(revisionDesc.getName()); 
 	this.setDirtyRevision(true);
 	}
 } catch (Exception e) {
 // Wrapping gives callers a single checked exception type for both bad input and a null record.
 throw new ProtocolException(e);
 }
 }
 			
 	
 
 
 
 /**
  * Encodes the current state as one struct. Null strings are left out, the 25 numeric fields other
  * than index are always written, and index is written only when its flag is up; a field stop then
  * ends the struct. Example: with only key set, the output is key followed by 25 zero-valued
  * numeric fields, and reading that output back raises 25 flags that were down before.
  */
 @Override
 public  void write(Protocol tp) throws ProtocolException {
 
 validate();
 {
 // Must be matched by writeStructEnd at the end. The statements between emit fields in ascending
 // id order, from 1 to 100.
 tp.writeStructBegin(RecordEnvelope.structName);
 // A null check, not a flag, decides whether a string is written. read() mirrors this by assigning
 // only the ids it actually sees.
 if (this.key != null) {
 tp.writeFieldBegin(RecordEnvelope.keyDesc);
 tp.writeString(this.key);
 tp.writeFieldEnd();
 }
 if (this.title != null) {
 tp.writeFieldBegin(RecordEnvelope.titleDesc);
 tp.writeString(this.title);
 tp.writeFieldEnd();
 }
 if (this.url != null) {
 tp.writeFieldBegin(RecordEnvelope.urlDesc);
 tp.writeString(this.url);
 tp.writeFieldEnd();
 }
 // Written even when setCount was never called. The count flag is not consulted, so a reader
 // cannot tell an explicit 0 from the default.
 tp.writeFieldBegin(RecordEnvelope.countDesc);
 tp.writeI32(this.count);
 tp.writeFieldEnd();
 if (this.summary != null) {
 tp.writeFieldBegin(RecordEnvelope.summaryDesc);
 tp.writeString(this.summary);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.sizeDesc);
 tp.writeI32(this.size);
 tp.writeFieldEnd();
 if (this.path != null) {
 tp.writeFieldBegin(RecordEnvelope.pathDesc);
 tp.writeString(this.path);
 tp.writeFieldEnd();
 }
 // Longs go out with writeI64, matching type 10 in createdDesc; read() accepts only that type for
 // id 8.
 tp.writeFieldBegin(RecordEnvelope.createdDesc);
 tp.writeI64(this.created);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.modifiedDesc);
 tp.writeI64(this.modified);
 tp.writeFieldEnd();
 if (this.owner != null) {
 tp.writeFieldBegin(RecordEnvelope.ownerDesc);
 tp.writeString(this.owner);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.rankDesc);
 tp.writeI32(this.rank);
 tp.writeFieldEnd();
 if (this.label != null) {
 tp.writeFieldBegin(RecordEnvelope.labelDesc);
 tp.writeString(this.label);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.startDesc);
 tp.writeI64(this.start);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.endDesc);
 tp.writeI64(this.end);
 tp.writeFieldEnd();
 if (this.author != null) {
 tp.writeFieldBegin(RecordEnvelope.authorDesc);
 tp.writeString(this.author);
 tp.writeFieldEnd();
 }
 if (this.category != null) {
 tp.writeFieldBegin(RecordEnvelope.categoryDesc);
 tp.writeString(this.category);
 tp.writeFieldEnd();
 }
 if (this.tag != null) {
 tp.writeFieldBegin(RecordEnvelope.tagDesc);
 tp.writeString(this.tag);
 tp.writeFieldEnd();
 }
 if (this.note != null) {
 tp.writeFieldBegin(RecordEnvelope.noteDesc);
 tp.writeString(this.note);
 tp.writeFieldEnd();
 }
 if (this.source != null) {
 tp.writeFieldBegin(RecordEnvelope.sourceDesc);
 tp.writeString(this.source);
 tp.writeFieldEnd();
 }
 if (this.target != null) {
 tp.writeFieldBegin(RecordEnvelope.targetDesc);
 tp.writeString(this.target);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.versionDesc);
 tp.writeI32(this.version);
 tp.writeFieldEnd();
 if (this.comment != null) {
 tp.writeFieldBegin(RecordEnvelope.commentDesc);
 tp.writeString(this.comment);
 tp.writeFieldEnd();
 }
 if (this.host != null) {
 tp.writeFieldBegin(RecordEnvelope.hostDesc);
 tp.writeString(this.host);
 tp.writeFieldEnd();
 }
 if (this.region != null) {
 tp.writeFieldBegin(RecordEnvelope.regionDesc);
 tp.writeString(this.region);
 tp.writeFieldEnd();
 }
 if (this.scope != null) {
 tp.writeFieldBegin(RecordEnvelope.scopeDesc);
 tp.writeString(this.scope);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.levelDesc);
 tp.writeI32(this.level);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.flagsDesc);
 tp.writeI32(this.flags);
 tp.writeFieldEnd();
 if (this.mode != null) {
 tp.writeFieldBegin(RecordEnvelope.modeDesc);
 tp.writeString(this.mode);
 tp.writeFieldEnd();
 }
 if (this.group != null) {
 tp.writeFieldBegin(RecordEnvelope.groupDesc);
 tp.writeString(this.group);
 tp.writeFieldEnd();
 }
 if (this.kind != null) {
 tp.writeFieldBegin(RecordEnvelope.kindDesc);
 tp.writeString(this.kind);
 tp.writeFieldEnd();
 }
 if (this.status != null) {
 tp.writeFieldBegin(RecordEnvelope.statusDesc);
 tp.writeString(this.status);
 tp.writeFieldEnd();
 }
 if (this.token != null) {
 tp.writeFieldBegin(RecordEnvelope.tokenDesc);
 tp.writeString(this.token);
 tp.writeFieldEnd();
 }
 if (this.prefix != null) {
 tp.writeFieldBegin(RecordEnvelope.prefixDesc);
 tp.writeString(this.prefix);
 tp.writeFieldEnd();
 }
 if (this.alias != null) {
 tp.writeFieldBegin(RecordEnvelope.aliasDesc);
 tp.writeString(this.alias);
 tp.writeFieldEnd();
 }
 if (this.hash != null) {
 tp.writeFieldBegin(RecordEnvelope.hashDesc);
 tp.writeString(this.hash);
 tp.writeFieldEnd();
 }
 if (this.digest != null) {
 tp.writeFieldBegin(RecordEnvelope.digestDesc);
 tp.writeString(this.digest);
 tp.writeFieldEnd();
 }
 if (this.locale != null) {
 tp.writeFieldBegin(RecordEnvelope.localeDesc);
 tp.writeString(this.locale);
 tp.writeFieldEnd();
 }
 if (this.zone != null) {
 tp.writeFieldBegin(RecordEnvelope.zoneDesc);
 tp.writeString(this.zone);
 tp.writeFieldEnd();
 }
 // No check is applied to these doubles here. A NaN or infinity stored by setWeight or setRatio
 // reaches writeDouble as is, whereas toJson fails on the same values.
 tp.writeFieldBegin(RecordEnvelope.weightDesc);
 tp.writeDouble(this.weight);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.ratioDesc);
 tp.writeDouble(this.ratio);
 tp.writeFieldEnd();
 if (this.format != null) {
 tp.writeFieldBegin(RecordEnvelope.formatDesc);
 tp.writeString(this.format);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.limitDesc);
 tp.writeI32(this.limit);
 tp.writeFieldEnd();
 if (this.unit != null) {
 tp.writeFieldBegin(RecordEnvelope.unitDesc);
 tp.writeString(this.unit);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.offsetDesc);
 tp.writeI32(this.offset);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.widthDesc);
 tp.writeI32(this.width);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.heightDesc);
 tp.writeI32(this.height);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.depthDesc);
 tp.writeI32(this.depth);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.scoreDesc);
 tp.writeI32(this.score);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.quotaDesc);
 tp.writeI32(this.quota);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.retriesDesc);
 tp.writeI32(this.retries);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.timeoutDesc);
 tp.writeI32(this.timeout);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.ttlDesc);
 tp.writeI32(this.ttl);
 tp.writeFieldEnd();
 tp.writeFieldBegin(RecordEnvelope.priorityDesc);
 tp.writeI32(this.priority);
 tp.writeFieldEnd();
 if (this.lang != null) {
 tp.writeFieldBegin(RecordEnvelope.langDesc);
 tp.writeString(this.lang);
 tp.writeFieldEnd();
 }
 if (this.encoding != null) {
 tp.writeFieldBegin(RecordEnvelope.encodingDesc);
 tp.writeString(this.encoding);
 tp.writeFieldEnd();
 }
 if (this.mime != null) {
 tp.writeFieldBegin(RecordEnvelope.mimeDesc);
 tp.writeString(this.mime);
 tp.writeFieldEnd();
 }
 if (this.charset != null) {
 tp.writeFieldBegin(RecordEnvelope.charsetDesc);
 tp.writeString(this.charset);
 tp.writeFieldEnd();
 }
 tp.writeFieldBegin(RecordEnvelope.batchDesc);
 tp.writeI32(this.batch);
 tp.writeFieldEnd();
 if (this.subject != null) {
 tp.writeFieldBegin(RecordEnvelope.subjectDesc);
 tp.writeString(this.subject);
 tp.writeFieldEnd();
 }
 if (this.reason != null) {
 tp.writeFieldBegin(RecordEnvelope.reasonDesc);
 tp.writeString(this.reason);
 tp.writeFieldEnd();
 }
 if (this.body != null) {
 tp.writeFieldBegin(RecordEnvelope.bodyDesc);
 tp.writeString(this.body);
 tp.writeFieldEnd();
 }
 // Index sits between body (90) and extra (92), so the ascending id order holds whether or not it
 // is emitted.
 if (hasIndex()) {
 tp.writeFieldBegin(RecordEnvelope.indexDesc);
 tp.writeI32(this.index);
 tp.writeFieldEnd();
 }
 if (this.extra != null) {
 tp.writeFieldBegin(RecordEnvelope.extraDesc);
 tp.writeString(this.extra);
 tp.writeFieldEnd();
 }
 // Id 100, the last field, always written regardless of slot 25.
 tp.writeFieldBegin(RecordEnvelope.revisionDesc);
 tp.writeI32(this.revision);
 tp.writeFieldEnd();
 // Emits the type-0 marker that ends read()'s loop. Without it a reader would take whatever
 // follows in the stream as another field header.
 tp.writeFieldStop();
 tp.writeStructEnd();
 }
}
 

/**
 * Fills the caller's JSONObject in place, using the same presence rules as write(). Keys this
 * method writes are replaced, and all others are kept. A null string here therefore leaves any
 * earlier value under that key in the record. A failure from put, such as for a NaN or infinite
 * double, comes out as ProtocolException, and keys put before it remain in the record.
 */
@Override
public void toJson(JSONObject record) throws ProtocolException {
validate();
try {
 // Null strings are skipped rather than put, so the absence of a key, not a JSON null, marks them
 // unset.
 if (this.key != null) {
 record.put(RecordEnvelope.keyDesc.getName(), this.key);
 }
 if (this.title != null) {
 record.put(RecordEnvelope.titleDesc.getName(), this.title);
 }
 if (this.url != null) {
 record.put(RecordEnvelope.urlDesc.getName(), this.url);
 }
 // Numeric fields always become keys. A JSON round trip therefore turns an unset numeric field
 // into a present one: the value is 0 and fromJson raises its flag.
 record.put(RecordEnvelope.countDesc.getName(), this.count);
 if (this.summary != null) {
 record.put(RecordEnvelope.summaryDesc.getName(), this.summary);
 }
 record.put(RecordEnvelope.sizeDesc.getName(), this.size);
 if (this.path != null) {
 record.put(RecordEnvelope.pathDesc.getName(), this.path);
 }
 record.put(RecordEnvelope.createdDesc.getName(), this.created);
 record.put(RecordEnvelope.modifiedDesc.getName(), this.modified);
 if (this.owner != null) {
 record.put(RecordEnvelope.ownerDesc.getName(), this.owner);
 }
 record.put(RecordEnvelope.rankDesc.getName(), this.rank);
 if (this.label != null) {
 record.put(RecordEnvelope.labelDesc.getName(), this.label);
 }
 record.put(RecordEnvelope.startDesc.getName(), this.start);
 record.put(RecordEnvelope.endDesc.getName(), this.end);
 if (this.author != null) {
 record.put(RecordEnvelope.authorDesc.getName(), this.author);
 }
 if (this.category != null) {
 record.put(RecordEnvelope.categoryDesc.getName(), this.category);
 }
 if (this.tag != null) {
 record.put(RecordEnvelope.tagDesc.getName(), this.tag);
 }
 if (this.note != null) {
 record.put(RecordEnvelope.noteDesc.getName(), this.note);
 }
 if (this.source != null) {
 record.put(RecordEnvelope.sourceDesc.getName(), this.source);
 }
 if (this.target != null) {
 record.put(RecordEnvelope.targetDesc.getName(), this.target);
 }
 record.put(RecordEnvelope.versionDesc.getName(), this.version);
 if (this.comment != null) {
 record.put(RecordEnvelope.commentDesc.getName(), this.comment);
 }
 if (this.host != null) {
 record.put(RecordEnvelope.hostDesc.getName(), this.host);
 }
 if (this.region != null) {
 record.put(RecordEnvelope.regionDesc.getName(), this.region);
 }
 if (this.scope != null) {
 record.put(RecordEnvelope.scopeDesc.getName(), this.scope);
 }
 record.put(RecordEnvelope.levelDesc.getName(), this.level);
 record.put(RecordEnvelope.flagsDesc.getName(), this.flags);
 if (this.mode != null) {
 record.put(RecordEnvelope.modeDesc.getName(), this.mode);
 }
 if (this.group != null) {
 record.put(RecordEnvelope.groupDesc.getName(), this.group);
 }
 if (this.kind != null) {
 record.put(RecordEnvelope.kindDesc.getName(), this.kind);
 }
 if (this.status != null) {
 record.put(RecordEnvelope.statusDesc.getName(), this.status);
 }
 if (this.token != null) {
 record.put(RecordEnvelope.tokenDesc.getName(), this.token);
 }
 if (this.prefix != null) {
 record.put(RecordEnvelope.prefixDesc.getName(), this.prefix);
 }
 if (this.alias != null) {
 record.put(RecordEnvelope.aliasDesc.getName(), this.alias);
 }
 if (this.hash != null) {
 record.put(RecordEnvelope.hashDesc.getName(), this.hash);
 }
 if (this.digest != null) {
 record.put(RecordEnvelope.digestDesc.getName(), this.digest);
 }
 if (this.locale != null) {
 record.put(RecordEnvelope.localeDesc.getName(), this.locale);
 }
 if (this.zone != null) {
 record.put(RecordEnvelope.zoneDesc.getName(), this.zone);
 }
 record.put(RecordEnvelope.weightDesc.getName(), this.weight);
 record.put(RecordEnvelope.ratioDesc.getName(), this.ratio);
 if (this.format != null) {
 record.put(RecordEnvelope.formatDesc.getName(), this.format);
 }
 record.put(RecordEnvelope.limitDesc.getName(), this.limit);
 if (this.unit != null) {
 record.put(RecordEnvelope.unitDesc.getName(), this.unit);
 }
 record.put(RecordEnvelope.offsetDesc.getName(), this.offset);
 record.put(RecordEnvelope.widthDesc.getName(), this.width);
 record.put(RecordEnvelope.heightDesc.getName(), this.height);
 record.put(RecordEnvelope.depthDesc.getName(), this.depth);
 record.put(RecordEnvelope.scoreDesc.getName(), this.score);
 record.put(RecordEnvelope.quotaDesc.getName(), this.quota);
 record.put(RecordEnvelope.retriesDesc.getName(), this.retries);
 record.put(RecordEnvelope.timeoutDesc.getName(), this.timeout);
 record.put(RecordEnvelope.ttlDesc.getName(), this.ttl);
 record.put(RecordEnvelope.priorityDesc.getName(), this.priority);
 if (this.lang != null) {
 record.put(RecordEnvelope.langDesc.getName(), this.lang);
 }
 if (this.encoding != null) {
 record.put(RecordEnvelope.encodingDesc.getName(), this.encoding);
 }
 if (this.mime != null) {
 record.put(RecordEnvelope.mimeDesc.getName(), this.mime);
 }
 if (this.charset != null) {
 record.put(RecordEnvelope.charsetDesc.getName(), this.charset);
 }
 record.put(RecordEnvelope.batchDesc.getName(), this.batch);
 if (this.subject != null) {
 record.put(RecordEnvelope.subjectDesc.getName(), this.subject);
 }
 if (this.reason != null) {
 record.put(RecordEnvelope.reasonDesc.getName(), this.reason);
 }
 if (this.body != null) {
 record.put(RecordEnvelope.bodyDesc.getName(), this.body);
 }
 // Index becomes a key only while slot 10 is up, which is what lets fromJson raise the flag again
 // on the way back.
 if (hasIndex()) {
 record.put(RecordEnvelope.indexDesc.getName(), this.index);
 }
 if (this.extra != null) {
 record.put(RecordEnvelope.extraDesc.getName(), this.extra);
 }
 // Last key written; revision is always present in the output.
 record.put(RecordEnvelope.revisionDesc.getName(), this.revision);
} catch (Exception e) {
// Catches runtime failures from put, so callers handle one checked type.
throw new ProtocolException(e);
}
}
    

/**
 * Accepts only RecordEnvelope instances, subclasses included since instanceof is used, and
 * delegates to equalsRecord. Any other type, or null, gives false.
 */
@Override
public  boolean equals(Object o) {
        return (o != null && o instanceof RecordEnvelope) ? this.equalsRecord((RecordEnvelope) o) : false;
    }
 
	/**
	 * Compares every field without stopping at the first mismatch, and returns false if any check
	 * failed. Strings match when both are null or both are equal by String.equals; one null and
	 * one set is a mismatch. Numbers are compared by value alone, ignoring their flags, except
	 * index, which is compared only when the flag is up on either side. A null argument gives
	 * false.
	 */
	public boolean equalsRecord(  RecordEnvelope o) {
boolean equals = false;
// The result starts true only for a non-null argument, and each check below can only lower it.
if (o != null) {
equals = true;

boolean has_key = hasKey();
boolean argHas_key = o.hasKey();
// Example: null against "a" reaches the else and fails, while null against null skips the whole
// block and leaves the result unchanged.
if (has_key || argHas_key) {
if (has_key && argHas_key) {
if (!this.key.equals(o.key))
{
      equals = false;
}
}
else {equals = false;}
}



boolean has_title = hasTitle();
boolean argHas_title = o.hasTitle();
if (has_title || argHas_title) {
if (has_title && argHas_title) {
if (!this.title.equals(o.title))
{
      equals = false;
}
}
else {equals = false;}
}



boolean has_url = hasUrlValue();
boolean argHas_url = o.hasUrlValue();
if (has_url || argHas_url) {
if (has_url && argHas_url) {
if (!this.url.equals(o.url))
{
      equals = false;
}
}
else {equals = false;}
}


// Count is compared by value only. A record whose count was set to 0 equals one where it was never
// set, because the flags are not read here.
if (this.count != o.count) {
 equals = false;
 }


boolean has_summary = hasSummary();
boolean argHas_summary = o.hasSummary();
if (has_summary || argHas_summary) {
if (has_summary && argHas_summary) {
if (!this.summary.equals(o.summary))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.size != o.size) {
 equals = false;
 }


boolean has_path = hasPath();
boolean argHas_path = o.hasPath();
if (has_path || argHas_path) {
if (has_path && argHas_path) {
if (!this.path.equals(o.path))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.created != o.created) {
 equals = false;
 }

if (this.modified != o.modified) {
 equals = false;
 }


boolean has_owner = hasOwner();
boolean argHas_owner = o.hasOwner();
if (has_owner || argHas_owner) {
if (has_owner && argHas_owner) {
if (!this.owner.equals(o.owner))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.rank != o.rank) {
 equals = false;
 }


boolean has_label = hasLabel();
boolean argHas_label = o.hasLabel();
if (has_label || argHas_label) {
if (has_label && argHas_label) {
if (!this.label.equals(o.label))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.start != o.start) {
 equals = false;
 }

if (this.end != o.end) {
 equals = false;
 }


boolean has_author = hasAuthor();
boolean argHas_author = o.hasAuthor();
if (has_author || argHas_author) {
if (has_author && argHas_author) {
if (!this.author.equals(o.author))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_category = hasCategory();
boolean argHas_category = o.hasCategory();
if (has_category || argHas_category) {
if (has_category && argHas_category) {
if (!this.category.equals(o.category))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_tag = hasTag();
boolean argHas_tag = o.hasTag();
if (has_tag || argHas_tag) {
if (has_tag && argHas_tag) {
if (!this.tag.equals(o.tag))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_note = hasNote();
boolean argHas_note = o.hasNote();
if (has_note || argHas_note) {
if (has_note && argHas_note) {
if (!this.note.equals(o.note))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_source = hasSource();
boolean argHas_source = o.hasSource();
if (has_source || argHas_source) {
if (has_source && argHas_source) {
if (!this.source.equals(o.source))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_target = hasTarget();
boolean argHas_target = o.hasTarget();
if (has_target || argHas_target) {
if (has_target && argHas_target) {
if (!this.target.equals(o.target))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.version != o.version) {
 equals = false;
 }


boolean has_comment = hasComment();
boolean argHas_comment = o.hasComment();
if (has_comment || argHas_comment) {
if (has_comment && argHas_comment) {
if (!this.comment.equals(o.comment))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_host = hasHost();
boolean argHas_host = o.hasHost();
if (has_host || argHas_host) {
if (has_host && argHas_host) {
if (!this.host.equals(o.host))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_region = hasRegion();
boolean argHas_region = o.hasRegion();
if (has_region || argHas_region) {
if (has_region && argHas_region) {
if (!this.region.equals(o.region))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_scope = hasScope();
boolean argHas_scope = o.hasScope();
if (has_scope || argHas_scope) {
if (has_scope && argHas_scope) {
if (!this.scope.equals(o.scope))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.level != o.level) {
 equals = false;
 }

if (this.flags != o.flags) {
 equals = false;
 }


boolean has_mode = hasMode();
boolean argHas_mode = o.hasMode();
if (has_mode || argHas_mode) {
if (has_mode && argHas_mode) {
if (!this.mode.equals(o.mode))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_group = hasGroup();
boolean argHas_group = o.hasGroup();
if (has_group || argHas_group) {
if (has_group && argHas_group) {
if (!this.group.equals(o.group))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_kind = hasKind();
boolean argHas_kind = o.hasKind();
if (has_kind || argHas_kind) {
if (has_kind && argHas_kind) {
if (!this.kind.equals(o.kind))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_status = hasStatus();
boolean argHas_status = o.hasStatus();
if (has_status || argHas_status) {
if (has_status && argHas_status) {
if (!this.status.equals(o.status))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_token = hasToken();
boolean argHas_token = o.hasToken();
if (has_token || argHas_token) {
if (has_token && argHas_token) {
if (!this.token.equals(o.token))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_prefix = hasPrefix();
boolean argHas_prefix = o.hasPrefix();
if (has_prefix || argHas_prefix) {
if (has_prefix && argHas_prefix) {
if (!this.prefix.equals(o.prefix))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_body = hasBody();
boolean argHas_body = o.hasBody();
if (has_body || argHas_body) {
if (has_body && argHas_body) {
if (!this.body.equals(o.body))
{
      equals = false;
}
}
else {equals = false;}
}


// Index is the one number gated by presence. If neither side has the flag, different index values
// still match; if just one side has it, the records differ even when both hold 0.
boolean has_index = hasIndex();
boolean argHas_index = o.hasIndex();
if (has_index || argHas_index) {
if (has_index && argHas_index) {
if (this.index != o.index) {
 equals = false;

}}
else {equals = false;}
}


boolean has_extra = hasExtra();
boolean argHas_extra = o.hasExtra();
if (has_extra || argHas_extra) {
if (has_extra && argHas_extra) {
if (!this.extra.equals(o.extra))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_alias = hasAlias();
boolean argHas_alias = o.hasAlias();
if (has_alias || argHas_alias) {
if (has_alias && argHas_alias) {
if (!this.alias.equals(o.alias))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_hash = hasHash();
boolean argHas_hash = o.hasHash();
if (has_hash || argHas_hash) {
if (has_hash && argHas_hash) {
if (!this.hash.equals(o.hash))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_digest = hasDigest();
boolean argHas_digest = o.hasDigest();
if (has_digest || argHas_digest) {
if (has_digest && argHas_digest) {
if (!this.digest.equals(o.digest))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_locale = hasLocale();
boolean argHas_locale = o.hasLocale();
if (has_locale || argHas_locale) {
if (has_locale && argHas_locale) {
if (!this.locale.equals(o.locale))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_zone = hasZone();
boolean argHas_zone = o.hasZone();
if (has_zone || argHas_zone) {
if (has_zone && argHas_zone) {
if (!this.zone.equals(o.zone))
{
      equals = false;
}
}
else {equals = false;}
}


// Doubles are compared with !=, so 0.0 and -0.0 are treated as equal here.
if (this.weight != o.weight) {
 equals = false;
 }

if (this.ratio != o.ratio) {
 equals = false;
 }


boolean has_format = hasFormat();
boolean argHas_format = o.hasFormat();
if (has_format || argHas_format) {
if (has_format && argHas_format) {
if (!this.format.equals(o.format))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.limit != o.limit) {
 equals = false;
 }


boolean has_unit = hasUnit();
boolean argHas_unit = o.hasUnit();
if (has_unit || argHas_unit) {
if (has_unit && argHas_unit) {
if (!this.unit.equals(o.unit))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.offset != o.offset) {
 equals = false;
 }

if (this.width != o.width) {
 equals = false;
 }

if (this.height != o.height) {
 equals = false;
 }

if (this.depth != o.depth) {
 equals = false;
 }

if (this.score != o.score) {
 equals = false;
 }

if (this.quota != o.quota) {
 equals = false;
 }

if (this.retries != o.retries) {
 equals = false;
 }

if (this.timeout != o.timeout) {
 equals = false;
 }

if (this.ttl != o.ttl) {
 equals = false;
 }

if (this.priority != o.priority) {
 equals = false;
 }


boolean has_lang = hasLang();
boolean argHas_lang = o.hasLang();
if (has_lang || argHas_lang) {
if (has_lang && argHas_lang) {
if (!this.lang.equals(o.lang))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_encoding = hasEncoding();
boolean argHas_encoding = o.hasEncoding();
if (has_encoding || argHas_encoding) {
if (has_encoding && argHas_encoding) {
if (!this.encoding.equals(o.encoding))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_mime = hasMime();
boolean argHas_mime = o.hasMime();
if (has_mime || argHas_mime) {
if (has_mime && argHas_mime) {
if (!this.mime.equals(o.mime))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_charset = hasCharset();
boolean argHas_charset = o.hasCharset();
if (has_charset || argHas_charset) {
if (has_charset && argHas_charset) {
if (!this.charset.equals(o.charset))
{
      equals = false;
}
}
else {equals = false;}
}


if (this.batch != o.batch) {
 equals = false;
 }


boolean has_subject = hasSubject();
boolean argHas_subject = o.hasSubject();
if (has_subject || argHas_subject) {
if (has_subject && argHas_subject) {
if (!this.subject.equals(o.subject))
{
      equals = false;
}
}
else {equals = false;}
}


boolean has_reason = hasReason();
boolean argHas_reason = o.hasReason();
if (has_reason || argHas_reason) {
if (has_reason && argHas_reason) {
if (!this.reason.equals(o.reason))
{
      equals = false;
}
}
else {equals = false;}
}


// Revision is the last field checked. Like the other numbers, it is compared regardless of its
// slot.
if (this.revision != o.revision) {
 equals = false;
 }




}
// Because there is no early exit, every field is examined for equal and unequal records alike.
return equals;

}
    
    /**
     * Returns one constant for every instance. Any two records that equalsRecord finds equal
     * therefore always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }
 
			
			
			
	
			public void setPath(String val) {
 this.path = val;
 }
 public boolean hasPath()
 {
 return this.path != null;
 }
 
 /**
  * Stores val as given and raises slot 9; no bit of it is examined here.
  */
 public void setFlags(int val) {
 this.flags = val;
 setDirtyFlags(true);
 }
 
 /**
  * Slot 9, raised by setFlags, by read() for id 32 and by fromJson for the flags key.
  */
 public void setDirtyFlags(boolean val){
presentBits[9] = val;}


 /**
  * Slot 11, raised by setWeight and by both decoders when a weight arrives.
  */
 public void setDirtyWeight(boolean val){
presentBits[11] = val;}


 public void setDirtyTtl(boolean val){
presentBits[22] = val;}


 public void setRevision(int val) {
 this.revision = val;
 setDirtyRevision(true);
 }
 
 public void setRank(int val) {
 this.rank = val;
 setDirtyRank(true);
 }
 
 public void setEncoding(String val) {
 this.encoding = val;
 }
 public boolean hasEncoding()
 {
 return this.encoding != null;
 }
 
 public void setStart(long val) {
 this.start = val;
 setDirtyStart(true);
 }
 
 /**
  * Like setRatio, any double is accepted and the flag is raised; the value reaches toJson
  * unchecked.
  */
 public void setWeight(double val) {
 this.weight = val;
 setDirtyWeight(true);
 }
 
 public void setQuota(int val) {
 this.quota = val;
 setDirtyQuota(true);
 }
 
 public void setDirtyQuota(boolean val){
presentBits[19] = val;}


 public void setScore(int val) {
 this.score = val;
 setDirtyScore(true);
 }
 
 public void setDirtyScore(boolean val){
presentBits[18] = val;}


 public void setUrl(String val) {
 this.url = val;
 }
 
 public void setTtl(int val) {
 this.ttl = val;
 setDirtyTtl(true);
 }
 
 /**
  * Reads the flag, not the value. After setIndex(0) this is true, and on a fresh instance it is
  * false even though index already holds 0.
  */
 public boolean hasIndex()
 {
 return presentBits[10];
 }
 
 public boolean hasKind()
 {
 return this.kind != null;
 }
 
 /**
  * Slot 13. Limit is one of 19 int fields that write() emits unconditionally.
  */
 public void setLimit(int val) {
 this.limit = val;
 setDirtyLimit(true);
 }
 
 public void setDirtyLimit(boolean val){
presentBits[13] = val;}


 public void setLang(String val) {
 this.lang = val;
 }
 public boolean hasLang()
 {
 return this.lang != null;
 }
 
 public void setSource(String val) {
 this.source = val;
 }
 
 public boolean hasSource()
 {
 return this.source != null;
 }
 
 public void setWidth(int val) {
 this.width = val;
 setDirtyWidth(true);
 }
 
 public void setDirtyWidth(boolean val){
presentBits[15] = val;}


 /**
  * Assigning any value raises slot 10 again, which is also the way back to output after
  * setDirtyIndex(false).
  */
 public void setIndex(int val) {
 this.index = val;
 setDirtyIndex(true);
 }
 
 public boolean hasZone()
 {
 return this.zone != null;
 }
 
 public void setZone(String val) {
 this.zone = val;
 }
 
 public void setHost(String val) {
 this.host = val;
 }
 
 public void setFormat(String val) {
 this.format = val;
 }
 public boolean hasFormat()
 {
 return this.format != null;
 }
 
 /**
  * Used by equalsRecord for url; like the other string has methods, it tests for null.
  */
 public boolean hasUrlValue()
 {
 return this.url != null;
 }
 
 public void setHeight(int val) {
 this.height = val;
 setDirtyHeight(true);
 }
 
 public void setDirtyHeight(boolean val){
presentBits[16] = val;}


 public void setComment(String val) {
 this.comment = val;
 }
 
 public boolean hasComment()
 {
 return this.comment != null;
 }
 
 public void setAuthor(String val) {
 this.author = val;
 }
 
 public boolean hasAuthor()
 {
 return this.author != null;
 }
 
 public void setMode(String val) {
 this.mode = val;
 }
 
 public boolean hasMode()
 {
 return this.mode != null;
 }
 
 public void setDirtyTimeout(boolean val){
presentBits[21] = val;}


 public void setTarget(String val) {
 this.target = val;
 }
 
 public boolean hasTarget()
 {
 return this.target != null;
 }
 
 /**
  * Any int is accepted, negative included, and slot 14 is raised.
  */
 public void setOffset(int val) {
 this.offset = val;
 setDirtyOffset(true);
 }
 
 public void setDirtyOffset(boolean val){
presentBits[14] = val;}


 public boolean hasCategory()
 {
 return this.category != null;
 }
 
 public boolean hasTag()
 {
 return this.tag != null;
 }
 
 public void setPriority(int val) {
 this.priority = val;
 setDirtyPriority(true);
 }
 
 public void setDirtyPriority(boolean val){
presentBits[23] = val;}


 public boolean hasStatus()
 {
 return this.status != null;
 }
 
 public boolean hasToken()
 {
 return this.token != null;
 }
 
 public boolean hasBody()
 {
 return this.body != null;
 }
 
 public boolean hasNote()
 {
 return this.note != null;
 }
 
 /**
  * No ordering check against created; a modified value earlier than created is accepted and
  * encoded as given.
  */
 public void setModified(long val) {
 this.modified = val;
 setDirtyModified(true);
 }
 
 /**
  * Slot 17, written under id 65 as a 32-bit int.
  */
 public void setDepth(int val) {
 this.depth = val;
 setDirtyDepth(true);
 }
 
 public void setDirtyDepth(boolean val){
presentBits[17] = val;}


 public void setRegion(String val) {
 this.region = val;
 }
 
 public boolean hasRegion()
 {
 return this.region != null;
 }
 
 public void setKind(String val) {
 this.kind = val;
 }
 
 public void setCharset(String val) {
 this.charset = val;
 }
 public boolean hasCharset()
 {
 return this.charset != null;
 }
 
 public boolean hasAlias()
 {
 return this.alias != null;
 }
 
 public void setDigest(String val) {
 this.digest = val;
 }
 
 public boolean hasDigest()
 {
 return this.digest != null;
 }
 
 public void setLocale(String val) {
 this.locale = val;
 }
 
 public boolean hasLocale()
 {
 return this.locale != null;
 }
 
 public void setReason(String val) {
 this.reason = val;
 }
 
 public boolean hasReason()
 {
 return this.reason != null;
 }
 
 /**
  * Like every string setter here, it only assigns the value; passing null makes hasAlias false and
  * drops id 40 from both encoders.
  */
 public void setAlias(String val) {
 this.alias = val;
 }
 
}
