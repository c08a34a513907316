/*
 * Holds a record of string, int, long and double fields plus a Vector of Bookmark entries, and
 * converts it to and from a field-tagged Protocol stream and a JSONObject. Each field has a
 * FieldDescriptor that supplies its wire id, type code and JSON key, and write, read, toJson and
 * fromJson all go through these descriptors. A null string or list means absent, while each int,
 * long and double field has a slot in the presence array that the setters, read and fromJson set
 * to true. write and toJson emit every non-null string and list and every primitive except retries
 * on each call; retries goes out only when its flag is set. read loops over incoming fields until
 * it meets type 0, dispatching on id and skipping unknown or mistyped fields, and sameAs compares
 * the fields one by one.
 */
package org.cyvolor;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelemetryEvent implements JsonSerializable
{
    /**
     * Passed to writeStructBegin at the start of write; read never uses it, because
     * readStructBegin takes no argument.
     */
    private static final StructDescriptor NAME_DESC = new StructDescriptor( "" );
    /**
     * Each descriptor is built from a name string, a wire type code, a field id and
     * KeyedCipher.getInstance(). write hands it to writeFieldBegin, and toJson and fromJson use
     * its name() as the JSON key. For timestamp, read decodes with readI64 only when the incoming
     * type is 10, and id 1 is the case its switch matches. If the byte or id here changes without
     * the matching case in read, incoming timestamps are skipped.
     */
    public static final FieldDescriptor FIELD_TIMESTAMP = new FieldDescriptor( "2D7C8B65A7373D4774C61DB7D80BCC6E", (byte)10, (short)1, KeyedCipher.getInstance() );
    /**
     * Type code 11 goes with writeString in write and readString in read for every string field.
     * Id 101 is the read case for sessionId.
     */
    public static final FieldDescriptor FIELD_SESSION_ID = new FieldDescriptor( "9A94B4506C5E54ED05A9AB6E01649A5D", (byte)11, (short)101, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_USER_ID = new FieldDescriptor( "101F62E8B6F1DA863F7A480059F89034", (byte)11, (short)102, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_DEVICE_ID = new FieldDescriptor( "2CB9D3C4AB03FD7BC97ABFF3D17487A3", (byte)11, (short)103, KeyedCipher.getInstance() );
    /**
     * Type code 8 goes with writeI32 and readI32 for the int fields; platform arrives under id
     * 104.
     */
    public static final FieldDescriptor FIELD_PLATFORM = new FieldDescriptor( "315C0F35BF032A6E40AAD4CB5A1B4154", (byte)8, (short)104, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_APP_VERSION = new FieldDescriptor( "BCCAD52E492E2008DF1D1DB1CB670C42", (byte)11, (short)105, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_OS_TYPE = new FieldDescriptor( "8BCD323220CDF326C9ADBAF05C7D9738", (byte)8, (short)106, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_LOCALE = new FieldDescriptor( "2B4E74D9F3D085760D5FC7C30B43E040", (byte)11, (short)107, KeyedCipher.getInstance() );
    /**
     * startTime and endTime use type code 10, like the other long fields, and ids 108 and 109.
     */
    public static final FieldDescriptor FIELD_START_TIME = new FieldDescriptor( "542EF41DA664F7B71E35D7EC33EF2662", (byte)10, (short)108, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_END_TIME = new FieldDescriptor( "361981C3306A08653E1FD05E94C684FB", (byte)10, (short)109, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_REGION = new FieldDescriptor( "E75C04E5F43CB413F26367DD9AE91115", (byte)11, (short)110, KeyedCipher.getInstance() );
    /**
     * No descriptor here uses id 111, so a field arriving with that id falls to the default branch
     * of read and is skipped.
     */
    public static final FieldDescriptor FIELD_LEVEL = new FieldDescriptor( "129FA72CA7C74FC42EBCD425839BD613", (byte)8, (short)112, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_TAG = new FieldDescriptor( "5CCD804A0F55A7EEAEA990BCCF30E93F869A37DBCE4A9AD7D3D7CBC97E087B2E", (byte)11, (short)113, KeyedCipher.getInstance() );
    /**
     * duration and sequence are the last two long fields, under ids 114 and 115; read checks for
     * type 10 before calling readI64.
     */
    public static final FieldDescriptor FIELD_DURATION = new FieldDescriptor( "C19BC6D3EF25CC5DC5F9EF9F0B2B05BC", (byte)10, (short)114, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_SEQUENCE = new FieldDescriptor( "F305FFE635D1528ECD3F1665794F3235", (byte)10, (short)115, KeyedCipher.getInstance() );
    /**
     * Ids 120 to 133 are shared by strings and ints, so the type code, not the id range, decides
     * which read call a case makes.
     */
    public static final FieldDescriptor FIELD_TITLE = new FieldDescriptor( "6D2E4B6621F9C721999D3D51754D5F51", (byte)11, (short)120, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_CATEGORY = new FieldDescriptor( "159033E430C6EDA6835C685EFB22A22F", (byte)11, (short)121, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_LABEL = new FieldDescriptor( "1AE2B5EFA91013724495690DBCC9D14C", (byte)11, (short)122, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_SOURCE = new FieldDescriptor( "311A96E15A681C4302202A6CAE6FBB6F", (byte)11, (short)123, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_TARGET = new FieldDescriptor( "9468719A4D867BFCE440157468611484", (byte)11, (short)124, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_DETAIL = new FieldDescriptor( "864051F94B81E9098006746FAE6BDEBD", (byte)11, (short)125, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_COUNT = new FieldDescriptor( "851D0DBC1204D5F1943A7BCC6E7302C6", (byte)8, (short)126, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_MESSAGE = new FieldDescriptor( "39F86B1CE4785840505FE692351BE874", (byte)11, (short)127, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_REASON = new FieldDescriptor( "E69222DB0DE5F214476A9B6C61AEDA17", (byte)11, (short)128, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_PAYLOAD = new FieldDescriptor( "97389225ADAEAB1EC28F67AADDD9DD1C", (byte)11, (short)129, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_NOTE = new FieldDescriptor( "5FDDFA4EE7A225EE1316444F22656798", (byte)11, (short)130, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_PRIORITY = new FieldDescriptor( "9B0ABA11262EDC93194981FE732056FC", (byte)8, (short)131, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_RANK = new FieldDescriptor( "A543B9E686089A2C7A7A7092064A60D4", (byte)8, (short)132, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_ALIAS = new FieldDescriptor( "680A4BFD2D632EDFD5CDE9836B28E74F", (byte)11, (short)133, KeyedCipher.getInstance() );
    /**
     * No descriptor here uses id 134, so read skips that id in its default branch.
     */
    public static final FieldDescriptor FIELD_HOST = new FieldDescriptor( "0EE089DA2018A62864885DF4B5CB1421", (byte)11, (short)135, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_PATH = new FieldDescriptor( "6B78BA9A3035761CAE6215F4E6084204", (byte)11, (short)136, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_QUERY = new FieldDescriptor( "CE3CFEDB11156052AD898BE8171F4986", (byte)11, (short)137, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_REFERRER = new FieldDescriptor( "4BCBFD2D78F447968ECADFEBE2605AE8", (byte)11, (short)138, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_AGENT = new FieldDescriptor( "6916DB9395455AF5C54E250311F55F57", (byte)11, (short)139, KeyedCipher.getInstance() );
    /**
     * token, retries and checksum use ids 190 to 192 and are declared here between agent and zone.
     * write emits them after footer and before flags, so on the wire they come after the 18x ids.
     */
    public static final FieldDescriptor FIELD_TOKEN = new FieldDescriptor( "0391B8271E1ACBC09E187706D5A05A42", (byte)11, (short)190, KeyedCipher.getInstance() );
    /**
     * retries is the one int field that write and toJson emit only when its presence flag is set;
     * every other primitive is emitted on every call.
     */
    public static final FieldDescriptor FIELD_RETRIES = new FieldDescriptor( "D2EEC45774E9928010DED4C0D1410E3C", (byte)8, (short)191, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_CHECKSUM = new FieldDescriptor( "5C38A7EECAFC2B1D7C7378E1D990F95D", (byte)11, (short)192, KeyedCipher.getInstance() );
    /**
     * zone, origin, scheme, realm and secret use ids 140 to 144, and write emits them straight
     * after agent.
     */
    public static final FieldDescriptor FIELD_ZONE = new FieldDescriptor( "041C0F95900A4051DEA278C785D6FAD1", (byte)11, (short)140, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_ORIGIN = new FieldDescriptor( "B9177E2CCF76AF5897732CBC3B3AE1B2", (byte)11, (short)141, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_SCHEME = new FieldDescriptor( "F93CA4472220F8B3087711D54A5A1287", (byte)11, (short)142, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_REALM = new FieldDescriptor( "229826BF660BC8F470F1FA14237C16F7", (byte)11, (short)143, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_SECRET = new FieldDescriptor( "64D08EA6DC9953B17F8C493C0567B2B1", (byte)11, (short)144, KeyedCipher.getInstance() );
    /**
     * Type code 4 goes with writeDouble and readDouble. ratio and weight are the only double
     * fields.
     */
    public static final FieldDescriptor FIELD_RATIO = new FieldDescriptor( "8428476279D9CAA2E877CC09C803B9B7", (byte)4, (short)145, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_WEIGHT = new FieldDescriptor( "3F011F48CD325A9136F3940D1068991A", (byte)4, (short)146, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_COLOR = new FieldDescriptor( "6BC7BD02BD940A307D96AC47A53404D1", (byte)11, (short)147, KeyedCipher.getInstance() );
    /**
     * Ids 160 to 171 and 180 are all int fields with type code 8, and write emits them in
     * declaration order.
     */
    public static final FieldDescriptor FIELD_SIZE = new FieldDescriptor( "B7D0859A67E669C4E1146CE6B2701A97", (byte)8, (short)160, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_FORMAT = new FieldDescriptor( "DDAD48D97102C84ED0FC6B9D2262076E", (byte)11, (short)161, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_WIDTH = new FieldDescriptor( "0AFA4F8691E0FAED7ED54D09DAABABD1", (byte)8, (short)162, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_HEIGHT = new FieldDescriptor( "305E64AD1ECDA25DE1D284D54EDD4301", (byte)8, (short)163, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_DEPTH = new FieldDescriptor( "B8F89875FAD45611F3C95678D2478B98", (byte)8, (short)164, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_STRIDE = new FieldDescriptor( "7F389F8D5E2E23A3A1C3C2C281C761D1", (byte)8, (short)165, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_OFFSET = new FieldDescriptor( "3149F43F184BCC98ADC85B429E4CD6E7", (byte)8, (short)166, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_LIMIT = new FieldDescriptor( "B07F731BD7967A473D224BD6E4688397", (byte)8, (short)167, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_BUDGET = new FieldDescriptor( "BC181EB9262A10A5E685767340395C58", (byte)8, (short)168, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_QUOTA = new FieldDescriptor( "870BF108DEACAE813EE7C889B7661573", (byte)8, (short)169, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_SLOTS = new FieldDescriptor( "D9CA387272B87DA5B7FFC9211F42B180", (byte)8, (short)170, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_LANES = new FieldDescriptor( "E871058734583D68BDA9139897D1E8FC", (byte)8, (short)171, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_SHARDS = new FieldDescriptor( "32582D2E851369813E1D71C645350DF2", (byte)8, (short)180, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_ICON_URL = new FieldDescriptor( "82705952D8BF5A2A86365C106DE25628", (byte)11, (short)181, KeyedCipher.getInstance() );
    public static final FieldDescriptor FIELD_FOOTER = new FieldDescriptor( "F1B632ABDB52D1918FFCF398555AFAC8", (byte)11, (short)182, KeyedCipher.getInstance() );
    /**
     * flags has the highest id, 200, and write emits it last, just before writeFieldStop.
     */
    public static final FieldDescriptor FIELD_FLAGS = new FieldDescriptor( "D6A573C67ABC61C184CDD5BBF6C079F1", (byte)8, (short)200, KeyedCipher.getInstance() );
    /**
     * Type code 15 marks a list. write opens it with a ListHeader of element type 12 and
     * entries.size(), then each Bookmark writes itself. The id 21 case in read rebuilds the Vector
     * from such a list.
     */
    public static final FieldDescriptor FIELD_ENTRIES = new FieldDescriptor( "5D95A74E617DB87BC77AE166ABB20A3A", (byte)15, (short)21, KeyedCipher.getInstance() );

    /**
     * Each String field is null when absent. Its has-method tests for null, write and toJson skip
     * it when null, and sameAs treats two nulls as equal.
     */
    private String title;
    private String category;
    private String label;
    private String source;
    private String target;
    private String detail;
    /**
     * The int, long and double fields start at 0 and each has its own slot in presence. count uses
     * slot 8.
     */
    private int count;
    private String message;
    private String reason;
    private String payload;
    private String note;
    private int priority;
    private int rank;
    private String alias;
    private String host;
    private String path;
    private String query;
    private String referrer;
    private String agent;
    /**
     * token is handled like the other strings: it is written only when non-null and compared in
     * sameAs through hasToken.
     */
    private String token;
    /**
     * retries uses presence slot 11, and that flag, not the value, decides whether it is
     * serialised or compared.
     */
    private int retries;
    private String checksum;
    private String zone;
    private String origin;
    private String scheme;
    private String realm;
    /**
     * timestamp uses presence slot 0. It is written and put into JSON on every call, even if never
     * set, so a fresh object carries 0.
     */
    private long timestamp;
    private String sessionId;
    private String userId;
    private String deviceId;
    private int platform;
    private String appVersion;
    private int osType;
    private String locale;
    private long startTime;
    private long endTime;
    private String region;
    private int level;
    private String tag;
    private long duration;
    private long sequence;
    private String secret;
    /**
     * The double fields are compared with != in sameAs, so NaN in ratio or weight makes an object
     * unequal even to itself.
     */
    private double ratio;
    private double weight;
    private String color;
    private int size;
    private String format;
    private int width;
    private int height;
    private int depth;
    private int stride;
    private int offset;
    private int limit;
    private int budget;
    private int quota;
    private int slots;
    private int lanes;
    private int shards;
    private String iconUrl;
    private String footer;
    private int flags;
    /**
     * A raw Vector expected to hold only Bookmark objects. write and toJson cast each element to
     * Bookmark, so any other element type throws ClassCastException while serialising. Null means
     * no entries.
     */
    private Vector entries;
    /**
     * Holds one flag per primitive field, 27 in all, indexed as the mark methods assign them:
     * timestamp 0, platform 1, osType 2, startTime 3, endTime 4, level 5, duration 6, sequence 7,
     * count 8, priority 9, rank 10, retries 11, ratio 12, weight 13, size 14, then width through
     * shards at 15 to 25 and flags at 26. A new primitive field needs this array enlarged and a
     * free index.
     */
    private boolean[] presence = new boolean[ 27 ];

    /**
     * Constructs a empty object of type TelemetryEvent
     */
    public TelemetryEvent()
    {
    }

    /**
     * Marks the field corresponding to <code>timestamp</code> as set
     */
    public void markTimestampPresent( boolean present )
    {
        // Writes slot 0. Passing false clears the flag but leaves the stored timestamp value as it
        // is.
        presence[ 0 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>timestamp</code>.
     * @param timestamp the timestamp value
     */
    public void setTimestamp( long timestamp )
    {
        this.timestamp = timestamp;
        // A setter call always marks the field present; the flag stays false only if the value is
        // never set or markTimestampPresent(false) is called later.
        markTimestampPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>sessionId</code>.
     * @param sessionId the sessionId value
     */
    public void setSessionId( String sessionId )
    {
        // Passing null clears the field, so hasSessionId returns false and write, toJson and
        // sameAs treat sessionId as absent.
        this.sessionId = sessionId;
    }

    /**
     * Returns the set status of field corresponding to <code>sessionId</code>
     */
    public boolean hasSessionId()
    {
        // For strings, presence comes from the reference alone, so any non-null value counts as
        // set, whatever its length.
        return sessionId != null;
    }

    /**
     * Sets the value of the field corresponding to <code>userId</code>.
     * @param userId the userId value
     */
    public void setUserId( String userId )
    {
        // The reference is stored as is; a later call replaces it, and a null call removes userId
        // from the next write.
        this.userId = userId;
    }

    /**
     * Returns the set status of field corresponding to <code>userId</code>
     */
    public boolean hasUserId()
    {
        // sameAs calls this on both objects, so a null userId on one side and a value on the other
        // make the pair unequal.
        return userId != null;
    }

    /**
     * Sets the value of the field corresponding to <code>deviceId</code>.
     * @param deviceId the deviceId value
     */
    public void setDeviceId( String deviceId )
    {
        // Like the other string setters, this does not touch presence; the field's own null state
        // serves as its flag.
        this.deviceId = deviceId;
    }

    /**
     * Returns the set status of field corresponding to <code>deviceId</code>
     */
    public boolean hasDeviceId()
    {
        return deviceId != null;
    }

    /**
     * Marks the field corresponding to <code>platform</code> as set
     */
    public void markPlatformPresent( boolean present )
    {
        // Slot 1 is set by setPlatform, by the id 104 case in read and by fromJson when the key
        // exists.
        presence[ 1 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>platform</code>.
     * @param platform the platform value
     */
    public void setPlatform( int platform )
    {
        this.platform = platform;
        // Marks platform present even when the value is 0, so an explicit 0 and the default differ
        // only in the flag.
        markPlatformPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>appVersion</code>.
     * @param appVersion the appVersion value
     */
    public void setAppVersion( String appVersion )
    {
        this.appVersion = appVersion;
    }

    /**
     * Returns the set status of field corresponding to <code>appVersion</code>
     */
    public boolean hasAppVersion()
    {
        // Returns true after read decodes appVersion from an id 105 field of type 11.
        return appVersion != null;
    }

    /**
     * Marks the field corresponding to <code>osType</code> as set
     */
    public void markOsTypePresent( boolean present )
    {
        // Slot 2 is set by setOsType, the id 106 case in read and fromJson.
        presence[ 2 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>osType</code>.
     * @param osType the osType value
     */
    public void setOsType( int osType )
    {
        this.osType = osType;
        markOsTypePresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>locale</code>.
     * @param locale the locale value
     */
    public void setLocale( String locale )
    {
        // Passing null removes locale from write and toJson output.
        this.locale = locale;
    }

    /**
     * Returns the set status of field corresponding to <code>locale</code>
     */
    public boolean hasLocale()
    {
        return locale != null;
    }

    /**
     * Marks the field corresponding to <code>startTime</code> as set
     */
    public void markStartTimePresent( boolean present )
    {
        // Slot 3 is set by setStartTime, the id 108 case in read and fromJson after a startTime
        // value is stored.
        presence[ 3 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>startTime</code>.
     * @param startTime the startTime value
     */
    public void setStartTime( long startTime )
    {
        this.startTime = startTime;
        markStartTimePresent( true );
    }

    /**
     * Marks the field corresponding to <code>endTime</code> as set
     */
    public void markEndTimePresent( boolean present )
    {
        // Slot 4 is set by setEndTime, the id 109 case in read and fromJson.
        presence[ 4 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>endTime</code>.
     * @param endTime the endTime value
     */
    public void setEndTime( long endTime )
    {
        this.endTime = endTime;
        markEndTimePresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>region</code>.
     * @param region the region value
     */
    public void setRegion( String region )
    {
        // region is written under id 110 only when non-null.
        this.region = region;
    }

    /**
     * Returns the set status of field corresponding to <code>region</code>
     */
    public boolean hasRegion()
    {
        return region != null;
    }

    /**
     * Marks the field corresponding to <code>level</code> as set
     */
    public void markLevelPresent( boolean present )
    {
        // Slot 5 is set by setLevel, the id 112 case in read and fromJson.
        presence[ 5 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>level</code>.
     * @param level the level value
     */
    public void setLevel( int level )
    {
        this.level = level;
        markLevelPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>tag</code>.
     * @param tag the tag value
     */
    public void setTag( String tag )
    {
        // tag is written under id 113 only when non-null; passing null leaves it out.
        this.tag = tag;
    }

    /**
     * Returns the set status of field corresponding to <code>tag</code>
     */
    public boolean hasTag()
    {
        return tag != null;
    }

    /**
     * Marks the field corresponding to <code>duration</code> as set
     */
    public void markDurationPresent( boolean present )
    {
        // Slot 6 is set by setDuration, the id 114 case in read and fromJson.
        presence[ 6 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>duration</code>.
     * @param duration the duration value
     */
    public void setDuration( long duration )
    {
        this.duration = duration;
        markDurationPresent( true );
    }

    /**
     * Marks the field corresponding to <code>sequence</code> as set
     */
    public void markSequencePresent( boolean present )
    {
        // Slot 7 is set by setSequence, the id 115 case in read and fromJson.
        presence[ 7 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>sequence</code>.
     * @param sequence the sequence value
     */
    public void setSequence( long sequence )
    {
        this.sequence = sequence;
        markSequencePresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>title</code>.
     * @param title the title value
     */
    public void setTitle( String title )
    {
        // title, category, label, source, target and detail share the same null-as-absent handling
        // in write, toJson, read, fromJson and sameAs.
        this.title = title;
    }

    /**
     * Returns the set status of field corresponding to <code>title</code>
     */
    public boolean hasTitle()
    {
        return title != null;
    }

    /**
     * Sets the value of the field corresponding to <code>category</code>.
     * @param category the category value
     */
    public void setCategory( String category )
    {
        this.category = category;
    }

    /**
     * Returns the set status of field corresponding to <code>category</code>
     */
    public boolean hasCategory()
    {
        return category != null;
    }

    /**
     * Sets the value of the field corresponding to <code>label</code>.
     * @param label the label value
     */
    public void setLabel( String label )
    {
        this.label = label;
    }

    /**
     * Returns the set status of field corresponding to <code>label</code>
     */
    public boolean hasLabel()
    {
        return label != null;
    }

    /**
     * Sets the value of the field corresponding to <code>source</code>.
     * @param source the source value
     */
    public void setSource( String source )
    {
        this.source = source;
    }

    /**
     * Returns the set status of field corresponding to <code>source</code>
     */
    public boolean hasSource()
    {
        return source != null;
    }

    /**
     * Sets the value of the field corresponding to <code>target</code>.
     * @param target the target value
     */
    public void setTarget( String target )
    {
        this.target = target;
    }

    /**
     * Returns the set status of field corresponding to <code>target</code>
     */
    public boolean hasTarget()
    {
        return target != null;
    }

    /**
     * Sets the value of the field corresponding to <code>detail</code>.
     * @param detail the detail value
     */
    public void setDetail( String detail )
    {
        this.detail = detail;
    }

    /**
     * Returns the set status of field corresponding to <code>detail</code>
     */
    public boolean hasDetail()
    {
        return detail != null;
    }

    /**
     * Marks the field corresponding to <code>count</code> as set
     */
    public void markCountPresent( boolean present )
    {
        // Slot 8 is set by setCount, the id 126 case in read and fromJson.
        presence[ 8 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>count</code>.
     * @param count the count value
     */
    public void setCount( int count )
    {
        this.count = count;
        markCountPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>message</code>.
     * @param message the message value
     */
    public void setMessage( String message )
    {
        // message, reason, payload and note follow the same pattern: the setter stores the
        // reference and the has-method tests it for null.
        this.message = message;
    }

    /**
     * Returns the set status of field corresponding to <code>message</code>
     */
    public boolean hasMessage()
    {
        return message != null;
    }

    /**
     * Sets the value of the field corresponding to <code>reason</code>.
     * @param reason the reason value
     */
    public void setReason( String reason )
    {
        this.reason = reason;
    }

    /**
     * Returns the set status of field corresponding to <code>reason</code>
     */
    public boolean hasReason()
    {
        return reason != null;
    }

    /**
     * Sets the value of the field corresponding to <code>payload</code>.
     * @param payload the payload value
     */
    public void setPayload( String payload )
    {
        this.payload = payload;
    }

    /**
     * Returns the set status of field corresponding to <code>payload</code>
     */
    public boolean hasPayload()
    {
        return payload != null;
    }

    /**
     * Sets the value of the field corresponding to <code>note</code>.
     * @param note the note value
     */
    public void setNote( String note )
    {
        this.note = note;
    }

    /**
     * Returns the set status of field corresponding to <code>note</code>
     */
    public boolean hasNote()
    {
        return note != null;
    }

    /**
     * Marks the field corresponding to <code>priority</code> as set
     */
    public void markPriorityPresent( boolean present )
    {
        // Slot 9 is set by setPriority, the id 131 case in read and fromJson.
        presence[ 9 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>priority</code>.
     * @param priority the priority value
     */
    public void setPriority( int priority )
    {
        this.priority = priority;
        markPriorityPresent( true );
    }

    /**
     * Marks the field corresponding to <code>rank</code> as set
     */
    public void markRankPresent( boolean present )
    {
        // Slot 10 is set by setRank, the id 132 case in read and fromJson.
        presence[ 10 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>rank</code>.
     * @param rank the rank value
     */
    public void setRank( int rank )
    {
        this.rank = rank;
        markRankPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>alias</code>.
     * @param alias the alias value
     */
    public void setAlias( String alias )
    {
        // alias, host, path, query, referrer and agent are plain strings and are written in this
        // order after rank.
        this.alias = alias;
    }

    /**
     * Returns the set status of field corresponding to <code>alias</code>
     */
    public boolean hasAlias()
    {
        return alias != null;
    }

    /**
     * Sets the value of the field corresponding to <code>host</code>.
     * @param host the host value
     */
    public void setHost( String host )
    {
        this.host = host;
    }

    /**
     * Returns the set status of field corresponding to <code>host</code>
     */
    public boolean hasHost()
    {
        return host != null;
    }

    /**
     * Sets the value of the field corresponding to <code>path</code>.
     * @param path the path value
     */
    public void setPath( String path )
    {
        this.path = path;
    }

    /**
     * Returns the set status of field corresponding to <code>path</code>
     */
    public boolean hasPath()
    {
        return path != null;
    }

    /**
     * Sets the value of the field corresponding to <code>query</code>.
     * @param query the query value
     */
    public void setQuery( String query )
    {
        this.query = query;
    }

    /**
     * Returns the set status of field corresponding to <code>query</code>
     */
    public boolean hasQuery()
    {
        return query != null;
    }

    /**
     * Sets the value of the field corresponding to <code>referrer</code>.
     * @param referrer the referrer value
     */
    public void setReferrer( String referrer )
    {
        this.referrer = referrer;
    }

    /**
     * Returns the set status of field corresponding to <code>referrer</code>
     */
    public boolean hasReferrer()
    {
        return referrer != null;
    }

    /**
     * Sets the value of the field corresponding to <code>agent</code>.
     * @param agent the agent value
     */
    public void setAgent( String agent )
    {
        this.agent = agent;
    }

    /**
     * Returns the set status of field corresponding to <code>agent</code>
     */
    public boolean hasAgent()
    {
        return agent != null;
    }

    /**
     * Sets the value of the field corresponding to <code>token</code>.
     * @param token the token value
     */
    public void setToken( String token )
    {
        // token is stored by reference and written under id 190 when non-null.
        this.token = token;
    }

    /**
     * Returns the set status of field corresponding to <code>token</code>
     */
    public boolean hasToken()
    {
        return token != null;
    }

    /**
     * Marks the field corresponding to <code>retries</code> as set
     */
    public void markRetriesPresent( boolean present )
    {
        // Slot 11 is set by setRetries, the id 191 case in read and fromJson. Passing false
        // removes retries from write and toJson output while keeping the stored number.
        presence[ 11 ] = present;
    }

    /**
     * Returns the set status of field corresponding to <code>retries</code>
     */
    public boolean hasRetries()
    {
        // Unlike the string has-methods, this reads the stored flag, because an int has no null
        // state. write, toJson and sameAs all rely on it to decide whether retries is emitted or
        // compared.
        return presence[ 11 ];
    }

    /**
     * Sets the value of the field corresponding to <code>retries</code>.
     * @param retries the retries value
     */
    public void setRetries( int retries )
    {
        this.retries = retries;
        // Marks retries present even for 0, so setRetries(0) makes write emit retries with value
        // 0, while an instance that never set it omits the field.
        markRetriesPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>checksum</code>.
     * @param checksum the checksum value
     */
    public void setChecksum( String checksum )
    {
        // checksum is written under id 192 when non-null.
        this.checksum = checksum;
    }

    /**
     * Returns the set status of field corresponding to <code>checksum</code>
     */
    public boolean hasChecksum()
    {
        return checksum != null;
    }

    /**
     * Sets the value of the field corresponding to <code>zone</code>.
     * @param zone the zone value
     */
    public void setZone( String zone )
    {
        this.zone = zone;
    }

    /**
     * Returns the set status of field corresponding to <code>zone</code>
     */
    public boolean hasZone()
    {
        return zone != null;
    }

    /**
     * Sets the value of the field corresponding to <code>origin</code>.
     * @param origin the origin value
     */
    public void setOrigin( String origin )
    {
        this.origin = origin;
    }

    /**
     * Returns the set status of field corresponding to <code>origin</code>
     */
    public boolean hasOrigin()
    {
        return origin != null;
    }

    /**
     * Sets the value of the field corresponding to <code>scheme</code>.
     * @param scheme the scheme value
     */
    public void setScheme( String scheme )
    {
        this.scheme = scheme;
    }

    /**
     * Returns the set status of field corresponding to <code>scheme</code>
     */
    public boolean hasScheme()
    {
        return scheme != null;
    }

    /**
     * Sets the value of the field corresponding to <code>realm</code>.
     * @param realm the realm value
     */
    public void setRealm( String realm )
    {
        this.realm = realm;
    }

    /**
     * Returns the set status of field corresponding to <code>realm</code>
     */
    public boolean hasRealm()
    {
        return realm != null;
    }

    /**
     * Sets the value of the field corresponding to <code>secret</code>.
     * @param secret the secret value
     */
    public void setSecret( String secret )
    {
        // secret is handled like every other string: it appears in write, toJson and sameAs
        // whenever it is non-null.
        this.secret = secret;
    }

    /**
     * Returns the set status of field corresponding to <code>secret</code>
     */
    public boolean hasSecret()
    {
        return secret != null;
    }

    /**
     * Marks the field corresponding to <code>ratio</code> as set
     */
    public void markRatioPresent( boolean present )
    {
        // Slot 12 is set by setRatio, the id 145 case in read and fromJson.
        presence[ 12 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>ratio</code>.
     * @param ratio the ratio value
     */
    public void setRatio( double ratio )
    {
        this.ratio = ratio;
        markRatioPresent( true );
    }

    /**
     * Marks the field corresponding to <code>weight</code> as set
     */
    public void markWeightPresent( boolean present )
    {
        // Slot 13 is set by setWeight, the id 146 case in read and fromJson.
        presence[ 13 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>weight</code>.
     * @param weight the weight value
     */
    public void setWeight( double weight )
    {
        this.weight = weight;
        markWeightPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>color</code>.
     * @param color the color value
     */
    public void setColor( String color )
    {
        this.color = color;
    }

    /**
     * Returns the set status of field corresponding to <code>color</code>
     */
    public boolean hasColor()
    {
        return color != null;
    }

    /**
     * Marks the field corresponding to <code>size</code> as set
     */
    public void markSizePresent( boolean present )
    {
        // Slot 14 is set by setSize, the id 160 case in read and fromJson.
        presence[ 14 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>size</code>.
     * @param size the size value
     */
    public void setSize( int size )
    {
        this.size = size;
        markSizePresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>format</code>.
     * @param format the format value
     */
    public void setFormat( String format )
    {
        this.format = format;
    }

    /**
     * Returns the set status of field corresponding to <code>format</code>
     */
    public boolean hasFormat()
    {
        return format != null;
    }

    /**
     * Marks the field corresponding to <code>width</code> as set
     */
    public void markWidthPresent( boolean present )
    {
        // Slot 15 is the first of eleven consecutive int slots, width through shards, that match
        // ids 162 to 171 and 180.
        presence[ 15 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>width</code>.
     * @param width the width value
     */
    public void setWidth( int width )
    {
        this.width = width;
        markWidthPresent( true );
    }

    /**
     * Marks the field corresponding to <code>height</code> as set
     */
    public void markHeightPresent( boolean present )
    {
        // Slot 16 is set by setHeight, the id 163 case in read and fromJson.
        presence[ 16 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>height</code>.
     * @param height the height value
     */
    public void setHeight( int height )
    {
        this.height = height;
        markHeightPresent( true );
    }

    /**
     * Marks the field corresponding to <code>depth</code> as set
     */
    public void markDepthPresent( boolean present )
    {
        // Slot 17 is set by setDepth, the id 164 case in read and fromJson.
        presence[ 17 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>depth</code>.
     * @param depth the depth value
     */
    public void setDepth( int depth )
    {
        this.depth = depth;
        markDepthPresent( true );
    }

    /**
     * Marks the field corresponding to <code>stride</code> as set
     */
    public void markStridePresent( boolean present )
    {
        // Slot 18 is set by setStride, the id 165 case in read and fromJson.
        presence[ 18 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>stride</code>.
     * @param stride the stride value
     */
    public void setStride( int stride )
    {
        this.stride = stride;
        markStridePresent( true );
    }

    /**
     * Marks the field corresponding to <code>offset</code> as set
     */
    public void markOffsetPresent( boolean present )
    {
        // Slot 19 is set by setOffset, the id 166 case in read and fromJson.
        presence[ 19 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>offset</code>.
     * @param offset the offset value
     */
    public void setOffset( int offset )
    {
        this.offset = offset;
        markOffsetPresent( true );
    }

    /**
     * Marks the field corresponding to <code>limit</code> as set
     */
    public void markLimitPresent( boolean present )
    {
        // Slot 20 is set by setLimit, the id 167 case in read and fromJson.
        presence[ 20 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>limit</code>.
     * @param limit the limit value
     */
    public void setLimit( int limit )
    {
        this.limit = limit;
        markLimitPresent( true );
    }

    /**
     * Marks the field corresponding to <code>budget</code> as set
     */
    public void markBudgetPresent( boolean present )
    {
        // Slot 21 is set by setBudget, the id 168 case in read and fromJson.
        presence[ 21 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>budget</code>.
     * @param budget the budget value
     */
    public void setBudget( int budget )
    {
        this.budget = budget;
        markBudgetPresent( true );
    }

    /**
     * Marks the field corresponding to <code>quota</code> as set
     */
    public void markQuotaPresent( boolean present )
    {
        // Slot 22 is set by setQuota, the id 169 case in read and fromJson.
        presence[ 22 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>quota</code>.
     * @param quota the quota value
     */
    public void setQuota( int quota )
    {
        this.quota = quota;
        markQuotaPresent( true );
    }

    /**
     * Marks the field corresponding to <code>slots</code> as set
     */
    public void markSlotsPresent( boolean present )
    {
        // Slot 23 is set by setSlots, the id 170 case in read and fromJson.
        presence[ 23 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>slots</code>.
     * @param slots the slots value
     */
    public void setSlots( int slots )
    {
        this.slots = slots;
        markSlotsPresent( true );
    }

    /**
     * Marks the field corresponding to <code>lanes</code> as set
     */
    public void markLanesPresent( boolean present )
    {
        // Slot 24 is set by setLanes, the id 171 case in read and fromJson.
        presence[ 24 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>lanes</code>.
     * @param lanes the lanes value
     */
    public void setLanes( int lanes )
    {
        this.lanes = lanes;
        markLanesPresent( true );
    }

    /**
     * Marks the field corresponding to <code>shards</code> as set
     */
    public void markShardsPresent( boolean present )
    {
        // Slot 25 is set by setShards, the id 180 case in read and fromJson.
        presence[ 25 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>shards</code>.
     * @param shards the shards value
     */
    public void setShards( int shards )
    {
        this.shards = shards;
        markShardsPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>iconUrl</code>.
     * @param iconUrl the iconUrl value
     */
    public void setIconUrl( String iconUrl )
    {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the set status of field corresponding to <code>iconUrl</code>
     */
    public boolean hasIconUrl()
    {
        return iconUrl != null;
    }

    /**
     * Sets the value of the field corresponding to <code>footer</code>.
     * @param footer the footer value
     */
    public void setFooter( String footer )
    {
        this.footer = footer;
    }

    /**
     * Returns the set status of field corresponding to <code>footer</code>
     */
    public boolean hasFooter()
    {
        return footer != null;
    }

    /**
     * Marks the field corresponding to <code>flags</code> as set
     */
    public void markFlagsPresent( boolean present )
    {
        // Slot 26, the last index of presence, is set by setFlags, the id 200 case in read and
        // fromJson.
        presence[ 26 ] = present;
    }

    /**
     * Sets the value of the field corresponding to <code>flags</code>.
     * @param flags the flags value
     */
    public void setFlags( int flags )
    {
        this.flags = flags;
        markFlagsPresent( true );
    }

    /**
     * Sets the value of the field corresponding to <code>entries</code>.
     * @param entries the entries value
     */
    public void setEntries( Vector entries )
    {
        // Stores the caller's Vector by reference without copying, so later changes to that Vector
        // show up in write, toJson and sameAs.
        this.entries = entries;
    }

    /**
     * Returns the set status of field corresponding to <code>entries</code>
     */
    public boolean hasEntries()
    {
        // An empty Vector still counts as present and is written as a list of size 0.
        return entries != null;
    }

    /**
     * Hook for checking internal constraints; currently does nothing.
     */
    public void validate()
    {
    }

    /**
     * Writes the object to the protocol
     * @param protocol a {@link Protocol}
     * @throws ProtocolException on error
     */
    @Override
    public void write( Protocol protocol ) throws ProtocolException
    {
        // Runs before writeStructBegin, so any exception it throws leaves nothing written to the
        // protocol.
        validate();

        protocol.writeStructBegin( NAME_DESC );
        // timestamp is written on every call, as 0 if never set. The field order in write does not
        // follow the ids, and read does not depend on order because it dispatches on each field's
        // id.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_TIMESTAMP );
            protocol.writeI64( timestamp );
            protocol.writeFieldEnd();
        }

        // When entries is null the whole list, header included, is left out.
        if( entries != null )
        {
            protocol.writeFieldBegin( FIELD_ENTRIES );
            // The size is taken from the Vector before the loop, so the Vector must not change
            // while it is written, or the header count and the number of elements written will
            // differ. Element type 12 is the code used for the Bookmark structs that follow.
            protocol.writeListBegin( new ListHeader( (byte) 12, entries.size() ) );
            Enumeration objs = entries.elements();
            while( objs.hasMoreElements() )
            {
                // If an element is not a Bookmark, the cast throws ClassCastException after any
                // earlier elements were already written, and the exception propagates out of
                // write.
                Bookmark obj = (Bookmark) objs.nextElement();
                obj.write( protocol );
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }

        // Strings are written only when non-null, so a cleared field is missing from the stream
        // instead of being sent empty.
        if( sessionId != null )
        {
            protocol.writeFieldBegin( FIELD_SESSION_ID );
            protocol.writeString( sessionId );
            protocol.writeFieldEnd();
        }

        if( userId != null )
        {
            protocol.writeFieldBegin( FIELD_USER_ID );
            protocol.writeString( userId );
            protocol.writeFieldEnd();
        }

        if( deviceId != null )
        {
            protocol.writeFieldBegin( FIELD_DEVICE_ID );
            protocol.writeString( deviceId );
            protocol.writeFieldEnd();
        }

        // platform is written on every call; for an instance that never set it, the reader gets 0
        // and marks it present.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_PLATFORM );
            protocol.writeI32( platform );
            protocol.writeFieldEnd();
        }

        if( appVersion != null )
        {
            protocol.writeFieldBegin( FIELD_APP_VERSION );
            protocol.writeString( appVersion );
            protocol.writeFieldEnd();
        }

        // osType, like platform, is written without checking slot 2.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_OS_TYPE );
            protocol.writeI32( osType );
            protocol.writeFieldEnd();
        }

        if( locale != null )
        {
            protocol.writeFieldBegin( FIELD_LOCALE );
            protocol.writeString( locale );
            protocol.writeFieldEnd();
        }

        // startTime and endTime are both written on every call, as 0 when never set.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_START_TIME );
            protocol.writeI64( startTime );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_END_TIME );
            protocol.writeI64( endTime );
            protocol.writeFieldEnd();
        }

        if( region != null )
        {
            protocol.writeFieldBegin( FIELD_REGION );
            protocol.writeString( region );
            protocol.writeFieldEnd();
        }

        // level is written without checking its flag, so read always restores level and marks it
        // present.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_LEVEL );
            protocol.writeI32( level );
            protocol.writeFieldEnd();
        }

        if( tag != null )
        {
            protocol.writeFieldBegin( FIELD_TAG );
            protocol.writeString( tag );
            protocol.writeFieldEnd();
        }

        // duration and sequence go out as i64 values on every call.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_DURATION );
            protocol.writeI64( duration );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_SEQUENCE );
            protocol.writeI64( sequence );
            protocol.writeFieldEnd();
        }

        if( title != null )
        {
            protocol.writeFieldBegin( FIELD_TITLE );
            protocol.writeString( title );
            protocol.writeFieldEnd();
        }

        if( category != null )
        {
            protocol.writeFieldBegin( FIELD_CATEGORY );
            protocol.writeString( category );
            protocol.writeFieldEnd();
        }

        if( label != null )
        {
            protocol.writeFieldBegin( FIELD_LABEL );
            protocol.writeString( label );
            protocol.writeFieldEnd();
        }

        if( source != null )
        {
            protocol.writeFieldBegin( FIELD_SOURCE );
            protocol.writeString( source );
            protocol.writeFieldEnd();
        }

        if( target != null )
        {
            protocol.writeFieldBegin( FIELD_TARGET );
            protocol.writeString( target );
            protocol.writeFieldEnd();
        }

        if( detail != null )
        {
            protocol.writeFieldBegin( FIELD_DETAIL );
            protocol.writeString( detail );
            protocol.writeFieldEnd();
        }

        // count is written on every call, after detail and before message.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_COUNT );
            protocol.writeI32( count );
            protocol.writeFieldEnd();
        }

        if( message != null )
        {
            protocol.writeFieldBegin( FIELD_MESSAGE );
            protocol.writeString( message );
            protocol.writeFieldEnd();
        }

        if( reason != null )
        {
            protocol.writeFieldBegin( FIELD_REASON );
            protocol.writeString( reason );
            protocol.writeFieldEnd();
        }

        if( payload != null )
        {
            protocol.writeFieldBegin( FIELD_PAYLOAD );
            protocol.writeString( payload );
            protocol.writeFieldEnd();
        }

        if( note != null )
        {
            protocol.writeFieldBegin( FIELD_NOTE );
            protocol.writeString( note );
            protocol.writeFieldEnd();
        }

        // priority and rank are both written without checking their flags.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_PRIORITY );
            protocol.writeI32( priority );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_RANK );
            protocol.writeI32( rank );
            protocol.writeFieldEnd();
        }

        if( alias != null )
        {
            protocol.writeFieldBegin( FIELD_ALIAS );
            protocol.writeString( alias );
            protocol.writeFieldEnd();
        }

        if( host != null )
        {
            protocol.writeFieldBegin( FIELD_HOST );
            protocol.writeString( host );
            protocol.writeFieldEnd();
        }

        if( path != null )
        {
            protocol.writeFieldBegin( FIELD_PATH );
            protocol.writeString( path );
            protocol.writeFieldEnd();
        }

        if( query != null )
        {
            protocol.writeFieldBegin( FIELD_QUERY );
            protocol.writeString( query );
            protocol.writeFieldEnd();
        }

        if( referrer != null )
        {
            protocol.writeFieldBegin( FIELD_REFERRER );
            protocol.writeString( referrer );
            protocol.writeFieldEnd();
        }

        if( agent != null )
        {
            protocol.writeFieldBegin( FIELD_AGENT );
            protocol.writeString( agent );
            protocol.writeFieldEnd();
        }

        // zone through secret, ids 140 to 144, follow agent here in id order, while token, retries
        // and checksum, declared before them, are written near the end.
        if( zone != null )
        {
            protocol.writeFieldBegin( FIELD_ZONE );
            protocol.writeString( zone );
            protocol.writeFieldEnd();
        }

        if( origin != null )
        {
            protocol.writeFieldBegin( FIELD_ORIGIN );
            protocol.writeString( origin );
            protocol.writeFieldEnd();
        }

        if( scheme != null )
        {
            protocol.writeFieldBegin( FIELD_SCHEME );
            protocol.writeString( scheme );
            protocol.writeFieldEnd();
        }

        if( realm != null )
        {
            protocol.writeFieldBegin( FIELD_REALM );
            protocol.writeString( realm );
            protocol.writeFieldEnd();
        }

        if( secret != null )
        {
            protocol.writeFieldBegin( FIELD_SECRET );
            protocol.writeString( secret );
            protocol.writeFieldEnd();
        }

        // ratio and weight go out as doubles on every call, 0.0 when never set.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_RATIO );
            protocol.writeDouble( ratio );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_WEIGHT );
            protocol.writeDouble( weight );
            protocol.writeFieldEnd();
        }

        if( color != null )
        {
            protocol.writeFieldBegin( FIELD_COLOR );
            protocol.writeString( color );
            protocol.writeFieldEnd();
        }

        // size is written on every call, between color and format.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_SIZE );
            protocol.writeI32( size );
            protocol.writeFieldEnd();
        }

        if( format != null )
        {
            protocol.writeFieldBegin( FIELD_FORMAT );
            protocol.writeString( format );
            protocol.writeFieldEnd();
        }

        // width through shards, eleven int fields, are each written on every call in declaration
        // order.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_WIDTH );
            protocol.writeI32( width );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_HEIGHT );
            protocol.writeI32( height );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_DEPTH );
            protocol.writeI32( depth );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_STRIDE );
            protocol.writeI32( stride );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_OFFSET );
            protocol.writeI32( offset );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_LIMIT );
            protocol.writeI32( limit );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_BUDGET );
            protocol.writeI32( budget );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_QUOTA );
            protocol.writeI32( quota );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_SLOTS );
            protocol.writeI32( slots );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_LANES );
            protocol.writeI32( lanes );
            protocol.writeFieldEnd();
        }

        if( true )
        {
            protocol.writeFieldBegin( FIELD_SHARDS );
            protocol.writeI32( shards );
            protocol.writeFieldEnd();
        }

        // iconUrl and footer, ids 181 and 182, are the last strings before the 19x group.
        if( iconUrl != null )
        {
            protocol.writeFieldBegin( FIELD_ICON_URL );
            protocol.writeString( iconUrl );
            protocol.writeFieldEnd();
        }

        if( footer != null )
        {
            protocol.writeFieldBegin( FIELD_FOOTER );
            protocol.writeString( footer );
            protocol.writeFieldEnd();
        }

        // token, retries and checksum come after footer even though they are declared earlier;
        // read accepts them in any position.
        if( token != null )
        {
            protocol.writeFieldBegin( FIELD_TOKEN );
            protocol.writeString( token );
            protocol.writeFieldEnd();
        }

        // This is the only primitive gated on its presence flag: an unset retries is left out of
        // the stream, while a retries set to 0 is written as 0.
        if( hasRetries() )
        {
            protocol.writeFieldBegin( FIELD_RETRIES );
            protocol.writeI32( retries );
            protocol.writeFieldEnd();
        }

        if( checksum != null )
        {
            protocol.writeFieldBegin( FIELD_CHECKSUM );
            protocol.writeString( checksum );
            protocol.writeFieldEnd();
        }

        // flags is written on every call, as the last field.
        if( true )
        {
            protocol.writeFieldBegin( FIELD_FLAGS );
            protocol.writeI32( flags );
            protocol.writeFieldEnd();
        }

        // Closes the field sequence; read ends its loop when readFieldBegin returns a field of
        // type 0.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Reads the object from the protocol
     * @param protocol a {@link Protocol}
     * @throws ProtocolException on error
     */
    @Override
    public void read( Protocol protocol ) throws ProtocolException
    {
        // Fields missing from the stream keep whatever value the object already had; read does not
        // reset them, so reusing an instance leaves old values next to newly read ones.
        protocol.readStructBegin();

        // The loop has no count limit and ends only on a type-0 field, so a stream without that
        // end marker runs until the protocol fails.
        for( ;; )
        {
            // Each iteration gets the next field's id and type code; the value itself is still
            // unread at this point.
            FieldDescriptor field = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if( field.type == 0 )
            {
                protocol.readStructEnd();
                // readStructEnd runs only on this path, so an exception thrown mid-struct leaves
                // the struct open.
                break;
            }
            // Dispatches on id. For each known id the incoming type must equal the one this class
            // writes, or the value is skipped and the field keeps its earlier value. For example,
            // id 104 arriving with type 11 is skipped by FieldSkipper, and platform and its flag
            // stay as they were.
            switch( field.id )
            {
                case 1: // timestamp
                    if( field.type == 10 )
                    {
                        timestamp = protocol.readI64();
                        // Marking present here means an instance filled by read reports timestamp
                        // as set whenever the stream carried it with type 10.
                        markTimestampPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 21: // entries
                    if( field.type == 15 )
                    {
                        ListHeader listHeader = protocol.readListBegin();
                        // A new Vector replaces any earlier entries, so if id 21 arrives twice
                        // only the second list is kept. The header size is used as initial
                        // capacity; a negative size makes the Vector constructor throw
                        // IllegalArgumentException.
                        entries = new Vector( listHeader.size );
                        for( int i0 = 0; i0 < listHeader.size; ++i0 )
                        {
                            // Each element is decoded into a new Bookmark by its own read, which
                            // consumes the protocol in order; the loop runs exactly
                            // listHeader.size times.
                            Bookmark newelem0 = new Bookmark();
                            newelem0.read( protocol );
                            entries.addElement( newelem0 );
                        }
                        // readListEnd is called only when the list was decoded; a list skipped for
                        // a type mismatch is handled entirely by FieldSkipper.
                        protocol.readListEnd();
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                // If sessionId appears twice, the later value replaces the earlier one.
                case 101: // sessionId
                    if( field.type == 11 )
                        sessionId = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 102: // userId
                    if( field.type == 11 )
                        userId = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 103: // deviceId
                    if( field.type == 11 )
                        deviceId = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 104: // platform
                    if( field.type == 8 )
                    {
                        // Only a type-8 field reaches readI32; any other type for id 104 leaves
                        // both platform and slot 1 unchanged.
                        platform = protocol.readI32();
                        markPlatformPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 105: // appVersion
                    if( field.type == 11 )
                        appVersion = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 106: // osType
                    if( field.type == 8 )
                    {
                        osType = protocol.readI32();
                        markOsTypePresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 107: // locale
                    if( field.type == 11 )
                        locale = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 108: // startTime
                    if( field.type == 10 )
                    {
                        startTime = protocol.readI64();
                        markStartTimePresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 109: // endTime
                    if( field.type == 10 )
                    {
                        endTime = protocol.readI64();
                        markEndTimePresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 110: // region
                    if( field.type == 11 )
                        region = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                // Id 112 is the level case; id 111 has no case and reaches the default branch.
                case 112: // level
                    if( field.type == 8 )
                    {
                        level = protocol.readI32();
                        markLevelPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 113: // tag
                    if( field.type == 11 )
                        tag = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 114: // duration
                    if( field.type == 10 )
                    {
                        duration = protocol.readI64();
                        markDurationPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 115: // sequence
                    if( field.type == 10 )
                    {
                        sequence = protocol.readI64();
                        markSequencePresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 120: // title
                    if( field.type == 11 )
                        title = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 121: // category
                    if( field.type == 11 )
                        category = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 122: // label
                    if( field.type == 11 )
                        label = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 123: // source
                    if( field.type == 11 )
                        source = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 124: // target
                    if( field.type == 11 )
                        target = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 125: // detail
                    if( field.type == 11 )
                        detail = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 126: // count
                    if( field.type == 8 )
                    {
                        count = protocol.readI32();
                        markCountPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 127: // message
                    if( field.type == 11 )
                        message = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 128: // reason
                    if( field.type == 11 )
                        reason = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 129: // payload
                    if( field.type == 11 )
                        payload = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 130: // note
                    if( field.type == 11 )
                        note = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 131: // priority
                    if( field.type == 8 )
                    {
                        priority = protocol.readI32();
                        markPriorityPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 132: // rank
                    if( field.type == 8 )
                    {
                        rank = protocol.readI32();
                        markRankPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 133: // alias
                    if( field.type == 11 )
                        alias = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                // Id 135 is the host case; id 134 has no case and is skipped in the default
                // branch.
                case 135: // host
                    if( field.type == 11 )
                        host = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 136: // path
                    if( field.type == 11 )
                        path = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 137: // query
                    if( field.type == 11 )
                        query = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 138: // referrer
                    if( field.type == 11 )
                        referrer = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 139: // agent
                    if( field.type == 11 )
                        agent = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 140: // zone
                    if( field.type == 11 )
                        zone = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 141: // origin
                    if( field.type == 11 )
                        origin = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 142: // scheme
                    if( field.type == 11 )
                        scheme = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 143: // realm
                    if( field.type == 11 )
                        realm = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 144: // secret
                    if( field.type == 11 )
                        secret = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 145: // ratio
                    // ratio and weight need type 4 before readDouble is called; an int-typed ratio
                    // is skipped, not converted.
                    if( field.type == 4 )
                    {
                        ratio = protocol.readDouble();
                        markRatioPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 146: // weight
                    if( field.type == 4 )
                    {
                        weight = protocol.readDouble();
                        markWeightPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 147: // color
                    if( field.type == 11 )
                        color = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 160: // size
                    if( field.type == 8 )
                    {
                        size = protocol.readI32();
                        markSizePresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 161: // format
                    if( field.type == 11 )
                        format = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 162: // width
                    if( field.type == 8 )
                    {
                        width = protocol.readI32();
                        markWidthPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 163: // height
                    if( field.type == 8 )
                    {
                        height = protocol.readI32();
                        markHeightPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 164: // depth
                    if( field.type == 8 )
                    {
                        depth = protocol.readI32();
                        markDepthPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 165: // stride
                    if( field.type == 8 )
                    {
                        stride = protocol.readI32();
                        markStridePresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 166: // offset
                    if( field.type == 8 )
                    {
                        offset = protocol.readI32();
                        markOffsetPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 167: // limit
                    if( field.type == 8 )
                    {
                        limit = protocol.readI32();
                        markLimitPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 168: // budget
                    if( field.type == 8 )
                    {
                        budget = protocol.readI32();
                        markBudgetPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 169: // quota
                    if( field.type == 8 )
                    {
                        quota = protocol.readI32();
                        markQuotaPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 170: // slots
                    if( field.type == 8 )
                    {
                        slots = protocol.readI32();
                        markSlotsPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 171: // lanes
                    if( field.type == 8 )
                    {
                        lanes = protocol.readI32();
                        markLanesPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 180: // shards
                    if( field.type == 8 )
                    {
                        shards = protocol.readI32();
                        markShardsPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 181: // iconUrl
                    if( field.type == 11 )
                        iconUrl = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 182: // footer
                    if( field.type == 11 )
                        footer = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                // token, retries and checksum are decoded wherever they appear in the stream, not
                // only after footer.
                case 190: // token
                    if( field.type == 11 )
                        token = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 191: // retries
                    if( field.type == 8 )
                    {
                        // A decoded retries, even 0, sets slot 11, so write re-emits it. A retries
                        // field with another type is skipped and the flag keeps its earlier state.
                        retries = protocol.readI32();
                        markRetriesPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 192: // checksum
                    if( field.type == 11 )
                        checksum = protocol.readString();
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                case 200: // flags
                    if( field.type == 8 )
                    {
                        flags = protocol.readI32();
                        markFlagsPresent( true );
                    }
                    else
                        // skip field type
                        FieldSkipper.skip( protocol, field.type );
                    break;

                // Unknown ids, including the unused 111 and 134, are skipped according to their
                // type code so the loop can move on to the next field.
                default:
                    FieldSkipper.skip( protocol, field.type );
                    break;
            }
            // Runs after every field, whether it was decoded, skipped inside a case or skipped by
            // default, so each readFieldBegin has a matching end.
            protocol.readFieldEnd();
        }

        // Runs after all fields are read, so it sees the merged state of old and newly read
        // values.
        validate();
    }

    /**
     * Write the object as a JSON object
     *
     * @param data a {@link JSONObject} to fill
     * @throws ProtocolException If the object cannot be converted
     */
    @Override
    public void toJson( JSONObject data ) throws ProtocolException
    {
        // Runs before any key is put, so an exception from it leaves data unchanged.
        validate();
        // Any exception from the JSON library or from a failed Bookmark cast is caught at the end
        // and wrapped in ProtocolException; keys put before the failure stay in data.
        try
        {
            if( true )
            {
                // timestamp is put on every call, boxed as a Long, and is 0 when never set.
                Long f0 = new Long(timestamp);
                data.put( FIELD_TIMESTAMP.name(), f0 );
            }
            if( entries != null )
            {
                // entries becomes a JSONArray of nested JSONObjects, one per Bookmark; an empty
                // Vector gives an empty array.
                JSONArray v1 = new JSONArray();
                Enumeration enum0 = entries.elements();
                while( enum0.hasMoreElements() )
                {
                    Bookmark obj = (Bookmark) enum0.nextElement();
                    JSONObject o1 = new JSONObject();
                    // Each Bookmark fills its own new JSONObject, which is then appended, so the
                    // array order follows the Vector order.
                    obj.toJson( o1 );
                    v1.put( o1 );
                }
                data.put( FIELD_ENTRIES.name(), v1 );
            }
            // Strings are put only when non-null, so a cleared field leaves no key, not a null
            // value.
            if( sessionId != null )
            {
                data.put( FIELD_SESSION_ID.name(), sessionId );
            }
            if( userId != null )
            {
                data.put( FIELD_USER_ID.name(), userId );
            }
            if( deviceId != null )
            {
                data.put( FIELD_DEVICE_ID.name(), deviceId );
            }
            if( true )
            {
                // platform is put on every call, unlike retries, which depends on its flag.
                data.put( FIELD_PLATFORM.name(), new Integer(platform) );
            }
            if( appVersion != null )
            {
                data.put( FIELD_APP_VERSION.name(), appVersion );
            }
            if( true )
            {
                data.put( FIELD_OS_TYPE.name(), new Integer(osType) );
            }
            if( locale != null )
            {
                data.put( FIELD_LOCALE.name(), locale );
            }
            if( true )
            {
                data.put( FIELD_START_TIME.name(), new Long(startTime) );
            }
            if( true )
            {
                data.put( FIELD_END_TIME.name(), new Long(endTime) );
            }
            if( region != null )
            {
                data.put( FIELD_REGION.name(), region );
            }
            if( true )
            {
                data.put( FIELD_LEVEL.name(), new Integer(level) );
            }
            if( tag != null )
            {
                data.put( FIELD_TAG.name(), tag );
            }
            if( true )
            {
                data.put( FIELD_DURATION.name(), new Long(duration) );
            }
            if( true )
            {
                data.put( FIELD_SEQUENCE.name(), new Long(sequence) );
            }
            if( title != null )
            {
                data.put( FIELD_TITLE.name(), title );
            }
            if( category != null )
            {
                data.put( FIELD_CATEGORY.name(), category );
            }
            if( label != null )
            {
                data.put( FIELD_LABEL.name(), label );
            }
            if( source != null )
            {
                data.put( FIELD_SOURCE.name(), source );
            }
            if( target != null )
            {
                data.put( FIELD_TARGET.name(), target );
            }
            if( detail != null )
            {
                data.put( FIELD_DETAIL.name(), detail );
            }
            if( true )
            {
                data.put( FIELD_COUNT.name(), new Integer(count) );
            }
            if( message != null )
            {
                data.put( FIELD_MESSAGE.name(), message );
            }
            if( reason != null )
            {
                data.put( FIELD_REASON.name(), reason );
            }
            if( payload != null )
            {
                data.put( FIELD_PAYLOAD.name(), payload );
            }
            if( note != null )
            {
                data.put( FIELD_NOTE.name(), note );
            }
            if( true )
            {
                data.put( FIELD_PRIORITY.name(), new Integer(priority) );
            }
            if( true )
            {
                data.put( FIELD_RANK.name(), new Integer(rank) );
            }
            if( alias != null )
            {
                data.put( FIELD_ALIAS.name(), alias );
            }
            if( host != null )
            {
                data.put( FIELD_HOST.name(), host );
            }
            if( path != null )
            {
                data.put( FIELD_PATH.name(), path );
            }
            if( query != null )
            {
                data.put( FIELD_QUERY.name(), query );
            }
            if( referrer != null )
            {
                data.put( FIELD_REFERRER.name(), referrer );
            }
            if( agent != null )
            {
                data.put( FIELD_AGENT.name(), agent );
            }
            if( zone != null )
            {
                data.put( FIELD_ZONE.name(), zone );
            }
            if( origin != null )
            {
                data.put( FIELD_ORIGIN.name(), origin );
            }
            if( scheme != null )
            {
                data.put( FIELD_SCHEME.name(), scheme );
            }
            if( realm != null )
            {
                data.put( FIELD_REALM.name(), realm );
            }
            if( secret != null )
            {
                data.put( FIELD_SECRET.name(), secret );
            }
            if( true )
            {
                // JSONObject.put rejects non-finite doubles with a JSONException, so a ratio or
                // weight of NaN or infinity makes toJson fail with a ProtocolException after the
                // earlier keys are already in data.
                data.put( FIELD_RATIO.name(), new Double(ratio) );
            }
            if( true )
            {
                data.put( FIELD_WEIGHT.name(), new Double(weight) );
            }
            if( color != null )
            {
                data.put( FIELD_COLOR.name(), color );
            }
            if( true )
            {
                data.put( FIELD_SIZE.name(), new Integer(size) );
            }
            if( format != null )
            {
                data.put( FIELD_FORMAT.name(), format );
            }
            if( true )
            {
                data.put( FIELD_WIDTH.name(), new Integer(width) );
            }
            if( true )
            {
                data.put( FIELD_HEIGHT.name(), new Integer(height) );
            }
            if( true )
            {
                data.put( FIELD_DEPTH.name(), new Integer(depth) );
            }
            if( true )
            {
                data.put( FIELD_STRIDE.name(), new Integer(stride) );
            }
            if( true )
            {
                data.put( FIELD_OFFSET.name(), new Integer(offset) );
            }
            if( true )
            {
                data.put( FIELD_LIMIT.name(), new Integer(limit) );
            }
            if( true )
            {
                data.put( FIELD_BUDGET.name(), new Integer(budget) );
            }
            if( true )
            {
                data.put( FIELD_QUOTA.name(), new Integer(quota) );
            }
            if( true )
            {
                data.put( FIELD_SLOTS.name(), new Integer(slots) );
            }
            if( true )
            {
                data.put( FIELD_LANES.name(), new Integer(lanes) );
            }
            if( true )
            {
                data.put( FIELD_SHARDS.name(), new Integer(shards) );
            }
            if( iconUrl != null )
            {
                data.put( FIELD_ICON_URL.name(), iconUrl );
            }
            if( footer != null )
            {
                data.put( FIELD_FOOTER.name(), footer );
            }
            if( token != null )
            {
                data.put( FIELD_TOKEN.name(), token );
            }
            // retries gets a key only when slot 11 is set, matching write.
            if( hasRetries() )
            {
                data.put( FIELD_RETRIES.name(), new Integer(retries) );
            }
            if( checksum != null )
            {
                data.put( FIELD_CHECKSUM.name(), checksum );
            }
            if( true )
            {
                // flags is the last key put; an earlier failure means flags and any later keys are
                // missing from data.
                data.put( FIELD_FLAGS.name(), new Integer(flags) );
            }
        }
        catch( Exception e )
        {
            // Every failure inside the try, including ClassCastException and JSONException,
            // reaches the caller as a ProtocolException with the original as cause.
            throw new ProtocolException( e );
        }
    }

    /**
     * Initialised the object from a JSON object
     *
     * @param data The {@link JSONObject} to read
     * @throws ProtocolException If the object cannot be converted
     */
    @Override
    public void fromJson( JSONObject data ) throws ProtocolException
    {
        // Runs before any field is read from data, so it checks the object's earlier state, not
        // the incoming values.
        validate();
        // Fields are filled one by one, so an exception partway through leaves the object partly
        // updated before the ProtocolException is thrown.
        try
        {
            // Each field is changed only when its key exists in data; missing keys leave the
            // current value and flag unchanged.
            if( data.has( FIELD_TIMESTAMP.name() ))
            {
                // optLong returns 0 when the value cannot be read as a number, and the flag is
                // still set. For example, a timestamp value of "abc" becomes timestamp 0, marked
                // present.
                timestamp = data.optLong( FIELD_TIMESTAMP.name() );
                markTimestampPresent( true );
            }
            if( data.has( FIELD_ENTRIES.name() ))
            {
                // optJSONArray returns null when the value is not an array, and v1.length() then
                // throws NullPointerException, which the catch wraps in ProtocolException.
                JSONArray v1 = data.optJSONArray( FIELD_ENTRIES.name() );
                // Any earlier entries are replaced by a new Vector sized to the array length.
                entries = new Vector( v1.length() );
                for( int i = 0; i < v1.length(); ++i )
                {
                    Bookmark newelem = new Bookmark();
                    // optJSONObject yields null for an element that is not a JSON object, and that
                    // null is passed to Bookmark.fromJson.
                    newelem.fromJson( v1.optJSONObject( i ));
                    entries.addElement( newelem );
                }
            }
            if( data.has( FIELD_SESSION_ID.name() ))
            {
                // optString returns a String, not null, so a present key always makes sessionId
                // non-null and hasSessionId true.
                sessionId = data.optString( FIELD_SESSION_ID.name() );
            }
            if( data.has( FIELD_USER_ID.name() ))
            {
                userId = data.optString( FIELD_USER_ID.name() );
            }
            if( data.has( FIELD_DEVICE_ID.name() ))
            {
                deviceId = data.optString( FIELD_DEVICE_ID.name() );
            }
            if( data.has( FIELD_PLATFORM.name() ))
            {
                // optInt returns 0 for a value that cannot be read as a number, and slot 1 is
                // still marked, so the result differs from a missing key.
                platform = data.optInt( FIELD_PLATFORM.name() );
                markPlatformPresent( true );
            }
            if( data.has( FIELD_APP_VERSION.name() ))
            {
                appVersion = data.optString( FIELD_APP_VERSION.name() );
            }
            if( data.has( FIELD_OS_TYPE.name() ))
            {
                osType = data.optInt( FIELD_OS_TYPE.name() );
                markOsTypePresent( true );
            }
            if( data.has( FIELD_LOCALE.name() ))
            {
                locale = data.optString( FIELD_LOCALE.name() );
            }
            if( data.has( FIELD_START_TIME.name() ))
            {
                startTime = data.optLong( FIELD_START_TIME.name() );
                markStartTimePresent( true );
            }
            if( data.has( FIELD_END_TIME.name() ))
            {
                endTime = data.optLong( FIELD_END_TIME.name() );
                markEndTimePresent( true );
            }
            if( data.has( FIELD_REGION.name() ))
            {
                region = data.optString( FIELD_REGION.name() );
            }
            if( data.has( FIELD_LEVEL.name() ))
            {
                level = data.optInt( FIELD_LEVEL.name() );
                markLevelPresent( true );
            }
            if( data.has( FIELD_TAG.name() ))
            {
                tag = data.optString( FIELD_TAG.name() );
            }
            if( data.has( FIELD_DURATION.name() ))
            {
                duration = data.optLong( FIELD_DURATION.name() );
                markDurationPresent( true );
            }
            if( data.has( FIELD_SEQUENCE.name() ))
            {
                sequence = data.optLong( FIELD_SEQUENCE.name() );
                markSequencePresent( true );
            }
            if( data.has( FIELD_TITLE.name() ))
            {
                title = data.optString( FIELD_TITLE.name() );
            }
            if( data.has( FIELD_CATEGORY.name() ))
            {
                category = data.optString( FIELD_CATEGORY.name() );
            }
            if( data.has( FIELD_LABEL.name() ))
            {
                label = data.optString( FIELD_LABEL.name() );
            }
            if( data.has( FIELD_SOURCE.name() ))
            {
                source = data.optString( FIELD_SOURCE.name() );
            }
            if( data.has( FIELD_TARGET.name() ))
            {
                target = data.optString( FIELD_TARGET.name() );
            }
            if( data.has( FIELD_DETAIL.name() ))
            {
                detail = data.optString( FIELD_DETAIL.name() );
            }
            if( data.has( FIELD_COUNT.name() ))
            {
                count = data.optInt( FIELD_COUNT.name() );
                markCountPresent( true );
            }
            if( data.has( FIELD_MESSAGE.name() ))
            {
                message = data.optString( FIELD_MESSAGE.name() );
            }
            if( data.has( FIELD_REASON.name() ))
            {
                reason = data.optString( FIELD_REASON.name() );
            }
            if( data.has( FIELD_PAYLOAD.name() ))
            {
                payload = data.optString( FIELD_PAYLOAD.name() );
            }
            if( data.has( FIELD_NOTE.name() ))
            {
                note = data.optString( FIELD_NOTE.name() );
            }
            if( data.has( FIELD_PRIORITY.name() ))
            {
                priority = data.optInt( FIELD_PRIORITY.name() );
                markPriorityPresent( true );
            }
            if( data.has( FIELD_RANK.name() ))
            {
                rank = data.optInt( FIELD_RANK.name() );
                markRankPresent( true );
            }
            if( data.has( FIELD_ALIAS.name() ))
            {
                alias = data.optString( FIELD_ALIAS.name() );
            }
            if( data.has( FIELD_HOST.name() ))
            {
                host = data.optString( FIELD_HOST.name() );
            }
            if( data.has( FIELD_PATH.name() ))
            {
                path = data.optString( FIELD_PATH.name() );
            }
            if( data.has( FIELD_QUERY.name() ))
            {
                query = data.optString( FIELD_QUERY.name() );
            }
            if( data.has( FIELD_REFERRER.name() ))
            {
                referrer = data.optString( FIELD_REFERRER.name() );
            }
            if( data.has( FIELD_AGENT.name() ))
            {
                agent = data.optString( FIELD_AGENT.name() );
            }
            if( data.has( FIELD_ZONE.name() ))
            {
                zone = data.optString( FIELD_ZONE.name() );
            }
            if( data.has( FIELD_ORIGIN.name() ))
            {
                origin = data.optString( FIELD_ORIGIN.name() );
            }
            if( data.has( FIELD_SCHEME.name() ))
            {
                scheme = data.optString( FIELD_SCHEME.name() );
            }
            if( data.has( FIELD_REALM.name() ))
            {
                realm = data.optString( FIELD_REALM.name() );
            }
            if( data.has( FIELD_SECRET.name() ))
            {
                secret = data.optString( FIELD_SECRET.name() );
            }
            if( data.has( FIELD_RATIO.name() ))
            {
                // optDouble returns NaN for a value that cannot be read as a number. That NaN is
                // stored and flagged, and a later toJson call then fails when it puts ratio.
                ratio = data.optDouble( FIELD_RATIO.name() );
                markRatioPresent( true );
            }
            if( data.has( FIELD_WEIGHT.name() ))
            {
                weight = data.optDouble( FIELD_WEIGHT.name() );
                markWeightPresent( true );
            }
            if( data.has( FIELD_COLOR.name() ))
            {
                color = data.optString( FIELD_COLOR.name() );
            }
            if( data.has( FIELD_SIZE.name() ))
            {
                size = data.optInt( FIELD_SIZE.name() );
                markSizePresent( true );
            }
            if( data.has( FIELD_FORMAT.name() ))
            {
                format = data.optString( FIELD_FORMAT.name() );
            }
            if( data.has( FIELD_WIDTH.name() ))
            {
                width = data.optInt( FIELD_WIDTH.name() );
                markWidthPresent( true );
            }
            if( data.has( FIELD_HEIGHT.name() ))
            {
                height = data.optInt( FIELD_HEIGHT.name() );
                markHeightPresent( true );
            }
            if( data.has( FIELD_DEPTH.name() ))
            {
                depth = data.optInt( FIELD_DEPTH.name() );
                markDepthPresent( true );
            }
            if( data.has( FIELD_STRIDE.name() ))
            {
                stride = data.optInt( FIELD_STRIDE.name() );
                markStridePresent( true );
            }
            if( data.has( FIELD_OFFSET.name() ))
            {
                offset = data.optInt( FIELD_OFFSET.name() );
                markOffsetPresent( true );
            }
            if( data.has( FIELD_LIMIT.name() ))
            {
                limit = data.optInt( FIELD_LIMIT.name() );
                markLimitPresent( true );
            }
            if( data.has( FIELD_BUDGET.name() ))
            {
                budget = data.optInt( FIELD_BUDGET.name() );
                markBudgetPresent( true );
            }
            if( data.has( FIELD_QUOTA.name() ))
            {
                quota = data.optInt( FIELD_QUOTA.name() );
                markQuotaPresent( true );
            }
            if( data.has( FIELD_SLOTS.name() ))
            {
                slots = data.optInt( FIELD_SLOTS.name() );
                markSlotsPresent( true );
            }
            if( data.has( FIELD_LANES.name() ))
            {
                lanes = data.optInt( FIELD_LANES.name() );
                markLanesPresent( true );
            }
            if( data.has( FIELD_SHARDS.name() ))
            {
                shards = data.optInt( FIELD_SHARDS.name() );
                markShardsPresent( true );
            }
            if( data.has( FIELD_ICON_URL.name() ))
            {
                iconUrl = data.optString( FIELD_ICON_URL.name() );
            }
            if( data.has( FIELD_FOOTER.name() ))
            {
                footer = data.optString( FIELD_FOOTER.name() );
            }
            if( data.has( FIELD_TOKEN.name() ))
            {
                token = data.optString( FIELD_TOKEN.name() );
            }
            if( data.has( FIELD_RETRIES.name() ))
            {
                // A present retries key sets slot 11, so write and toJson will emit retries from
                // then on.
                retries = data.optInt( FIELD_RETRIES.name() );
                markRetriesPresent( true );
            }
            if( data.has( FIELD_CHECKSUM.name() ))
            {
                checksum = data.optString( FIELD_CHECKSUM.name() );
            }
            if( data.has( FIELD_FLAGS.name() ))
            {
                flags = data.optInt( FIELD_FLAGS.name() );
                markFlagsPresent( true );
            }
        }
        catch( Exception e )
        {
            // JSON type errors and Bookmark failures inside the try all reach the caller as
            // ProtocolException.
            throw new ProtocolException( e );
        }
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param other the reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj argument; <code>false</code> otherwise.
     */
    @Override
    public boolean equals( Object other )
    {
        // Delegates to sameAs after a type check. Subclass instances also pass instanceof, so only
        // the fields declared in this class are compared.
        return other != null && other instanceof TelemetryEvent && sameAs( (TelemetryEvent) other );
    }

    @Override
    public int hashCode()
    {
        // Returns 0 for every instance, so any two objects that equals considers equal also have
        // equal hash codes.
        return 0;
    }

    /**
     * Compares the specified object with this one for equality, does not check superclass
     *
     * @param other the reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj argument; <code>false</code> otherwise.
     */
    public boolean sameAs( TelemetryEvent other )
    {
        // A null argument gives false before any field is read.
        if( other == null )
            return false;
        // Primitive fields are compared by value only, ignoring their presence flags, so an unset
        // timestamp and one explicitly set to 0 compare equal.
        if( timestamp != other.timestamp )
            return false;
        boolean thisHasSessionId = hasSessionId();
        boolean otherHasSessionId = other.hasSessionId();
        // Two nulls pass, one null and one value fail, and two values must be equal. Example: this
        // sessionId is null and the other is "a", so the left side is true and the right side
        // false, and the method returns false.
        if( (thisHasSessionId || otherHasSessionId) &&
            !(thisHasSessionId && otherHasSessionId && sessionId.equals( other.sessionId )))
            return false;
        boolean thisHasUserId = hasUserId();
        boolean otherHasUserId = other.hasUserId();
        if( (thisHasUserId || otherHasUserId) &&
            !(thisHasUserId && otherHasUserId && userId.equals( other.userId )))
            return false;
        boolean thisHasDeviceId = hasDeviceId();
        boolean otherHasDeviceId = other.hasDeviceId();
        if( (thisHasDeviceId || otherHasDeviceId) &&
            !(thisHasDeviceId && otherHasDeviceId && deviceId.equals( other.deviceId )))
            return false;
        // platform is compared without looking at slot 1, consistent with write, which always
        // emits it.
        if( platform != other.platform )
            return false;
        boolean thisHasAppVersion = hasAppVersion();
        boolean otherHasAppVersion = other.hasAppVersion();
        if( (thisHasAppVersion || otherHasAppVersion) &&
            !(thisHasAppVersion && otherHasAppVersion && appVersion.equals( other.appVersion )))
            return false;
        if( osType != other.osType )
            return false;
        boolean thisHasLocale = hasLocale();
        boolean otherHasLocale = other.hasLocale();
        if( (thisHasLocale || otherHasLocale) &&
            !(thisHasLocale && otherHasLocale && locale.equals( other.locale )))
            return false;
        if( startTime != other.startTime )
            return false;
        if( endTime != other.endTime )
            return false;
        boolean thisHasRegion = hasRegion();
        boolean otherHasRegion = other.hasRegion();
        if( (thisHasRegion || otherHasRegion) &&
            !(thisHasRegion && otherHasRegion && region.equals( other.region )))
            return false;
        if( level != other.level )
            return false;
        boolean thisHasTag = hasTag();
        boolean otherHasTag = other.hasTag();
        if( (thisHasTag || otherHasTag) &&
            !(thisHasTag && otherHasTag && tag.equals( other.tag )))
            return false;
        if( duration != other.duration )
            return false;
        if( sequence != other.sequence )
            return false;
        boolean thisHasTitle = hasTitle();
        boolean otherHasTitle = other.hasTitle();
        if( (thisHasTitle || otherHasTitle) &&
            !(thisHasTitle && otherHasTitle && title.equals( other.title )))
            return false;
        boolean thisHasCategory = hasCategory();
        boolean otherHasCategory = other.hasCategory();
        if( (thisHasCategory || otherHasCategory) &&
            !(thisHasCategory && otherHasCategory && category.equals( other.category )))
            return false;
        boolean thisHasLabel = hasLabel();
        boolean otherHasLabel = other.hasLabel();
        if( (thisHasLabel || otherHasLabel) &&
            !(thisHasLabel && otherHasLabel && label.equals( other.label )))
            return false;
        boolean thisHasSource = hasSource();
        boolean otherHasSource = other.hasSource();
        if( (thisHasSource || otherHasSource) &&
            !(thisHasSource && otherHasSource && source.equals( other.source )))
            return false;
        boolean thisHasTarget = hasTarget();
        boolean otherHasTarget = other.hasTarget();
        if( (thisHasTarget || otherHasTarget) &&
            !(thisHasTarget && otherHasTarget && target.equals( other.target )))
            return false;
        boolean thisHasDetail = hasDetail();
        boolean otherHasDetail = other.hasDetail();
        if( (thisHasDetail || otherHasDetail) &&
            !(thisHasDetail && otherHasDetail && detail.equals( other.detail )))
            return false;
        if( count != other.count )
            return false;
        boolean thisHasMessage = hasMessage();
        boolean otherHasMessage = other.hasMessage();
        if( (thisHasMessage || otherHasMessage) &&
            !(thisHasMessage && otherHasMessage && message.equals( other.message )))
            return false;
        boolean thisHasReason = hasReason();
        boolean otherHasReason = other.hasReason();
        if( (thisHasReason || otherHasReason) &&
            !(thisHasReason && otherHasReason && reason.equals( other.reason )))
            return false;
        boolean thisHasPayload = hasPayload();
        boolean otherHasPayload = other.hasPayload();
        if( (thisHasPayload || otherHasPayload) &&
            !(thisHasPayload && otherHasPayload && payload.equals( other.payload )))
            return false;
        boolean thisHasNote = hasNote();
        boolean otherHasNote = other.hasNote();
        if( (thisHasNote || otherHasNote) &&
            !(thisHasNote && otherHasNote && note.equals( other.note )))
            return false;
        if( priority != other.priority )
            return false;
        if( rank != other.rank )
            return false;
        boolean thisHasAlias = hasAlias();
        boolean otherHasAlias = other.hasAlias();
        if( (thisHasAlias || otherHasAlias) &&
            !(thisHasAlias && otherHasAlias && alias.equals( other.alias )))
            return false;
        boolean thisHasHost = hasHost();
        boolean otherHasHost = other.hasHost();
        if( (thisHasHost || otherHasHost) &&
            !(thisHasHost && otherHasHost && host.equals( other.host )))
            return false;
        boolean thisHasPath = hasPath();
        boolean otherHasPath = other.hasPath();
        if( (thisHasPath || otherHasPath) &&
            !(thisHasPath && otherHasPath && path.equals( other.path )))
            return false;
        boolean thisHasQuery = hasQuery();
        boolean otherHasQuery = other.hasQuery();
        if( (thisHasQuery || otherHasQuery) &&
            !(thisHasQuery && otherHasQuery && query.equals( other.query )))
            return false;
        boolean thisHasReferrer = hasReferrer();
        boolean otherHasReferrer = other.hasReferrer();
        if( (thisHasReferrer || otherHasReferrer) &&
            !(thisHasReferrer && otherHasReferrer && referrer.equals( other.referrer )))
            return false;
        boolean thisHasAgent = hasAgent();
        boolean otherHasAgent = other.hasAgent();
        if( (thisHasAgent || otherHasAgent) &&
            !(thisHasAgent && otherHasAgent && agent.equals( other.agent )))
            return false;
        boolean thisHasToken = hasToken();
        boolean otherHasToken = other.hasToken();
        if( (thisHasToken || otherHasToken) &&
            !(thisHasToken && otherHasToken && token.equals( other.token )))
            return false;
        // Here the flags matter: one side set to 0 and the other unset compare unequal, while two
        // unset sides compare equal whatever retries values they store.
        boolean thisHasRetries = hasRetries();
        boolean otherHasRetries = other.hasRetries();
        if( (thisHasRetries || otherHasRetries) &&
            !(thisHasRetries && otherHasRetries && retries == other.retries))
            return false;
        boolean thisHasChecksum = hasChecksum();
        boolean otherHasChecksum = other.hasChecksum();
        if( (thisHasChecksum || otherHasChecksum) &&
            !(thisHasChecksum && otherHasChecksum && checksum.equals( other.checksum )))
            return false;
        boolean thisHasZone = hasZone();
        boolean otherHasZone = other.hasZone();
        if( (thisHasZone || otherHasZone) &&
            !(thisHasZone && otherHasZone && zone.equals( other.zone )))
            return false;
        boolean thisHasOrigin = hasOrigin();
        boolean otherHasOrigin = other.hasOrigin();
        if( (thisHasOrigin || otherHasOrigin) &&
            !(thisHasOrigin && otherHasOrigin && origin.equals( other.origin )))
            return false;
        boolean thisHasScheme = hasScheme();
        boolean otherHasScheme = other.hasScheme();
        if( (thisHasScheme || otherHasScheme) &&
            !(thisHasScheme && otherHasScheme && scheme.equals( other.scheme )))
            return false;
        boolean thisHasRealm = hasRealm();
        boolean otherHasRealm = other.hasRealm();
        if( (thisHasRealm || otherHasRealm) &&
            !(thisHasRealm && otherHasRealm && realm.equals( other.realm )))
            return false;
        boolean thisHasSecret = hasSecret();
        boolean otherHasSecret = other.hasSecret();
        if( (thisHasSecret || otherHasSecret) &&
            !(thisHasSecret && otherHasSecret && secret.equals( other.secret )))
            return false;
        // Uses primitive !=, so NaN never matches, not even the same object, while 0.0 and -0.0
        // compare equal.
        if( ratio != other.ratio )
            return false;
        if( weight != other.weight )
            return false;
        boolean thisHasColor = hasColor();
        boolean otherHasColor = other.hasColor();
        if( (thisHasColor || otherHasColor) &&
            !(thisHasColor && otherHasColor && color.equals( other.color )))
            return false;
        if( size != other.size )
            return false;
        boolean thisHasFormat = hasFormat();
        boolean otherHasFormat = other.hasFormat();
        if( (thisHasFormat || otherHasFormat) &&
            !(thisHasFormat && otherHasFormat && format.equals( other.format )))
            return false;
        if( width != other.width )
            return false;
        if( height != other.height )
            return false;
        if( depth != other.depth )
            return false;
        if( stride != other.stride )
            return false;
        if( offset != other.offset )
            return false;
        if( limit != other.limit )
            return false;
        if( budget != other.budget )
            return false;
        if( quota != other.quota )
            return false;
        if( slots != other.slots )
            return false;
        if( lanes != other.lanes )
            return false;
        if( shards != other.shards )
            return false;
        boolean thisHasIconUrl = hasIconUrl();
        boolean otherHasIconUrl = other.hasIconUrl();
        if( (thisHasIconUrl || otherHasIconUrl) &&
            !(thisHasIconUrl && otherHasIconUrl && iconUrl.equals( other.iconUrl )))
            return false;
        boolean thisHasFooter = hasFooter();
        boolean otherHasFooter = other.hasFooter();
        if( (thisHasFooter || otherHasFooter) &&
            !(thisHasFooter && otherHasFooter && footer.equals( other.footer )))
            return false;
        if( flags != other.flags )
            return false;
        // Vector.equals compares elements in order using Bookmark's equals, so the same entries in
        // a different order, or an empty Vector against null, compare unequal.
        boolean thisHasEntries = hasEntries();
        boolean otherHasEntries = other.hasEntries();
        if( (thisHasEntries || otherHasEntries) &&
            !(thisHasEntries && otherHasEntries && entries.equals( other.entries )))
            return false;
        // Reached only when every field check has passed; the checks stop at the first mismatch.
        return true;
    }

}
