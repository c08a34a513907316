/*
 * Holds two groups of string constants for the rest of the program. Each of the first 139 fields
 * is filled in when the class is initialized. It builds a FieldDescriptor from a hex string, the
 * byte 11, the short 0 and the object returned by SecretKeyHolder.getInstance(), then calls
 * decode() on it. These calls run one after another in declaration order, all in the same
 * initialization pass. The remaining fields are plain string literals, which Java treats as
 * compile-time constants and copies into every class that reads them. The two groups share no
 * state, and only the decoded group depends on FieldDescriptor and SecretKeyHolder.
 */
package org.cyvolor;

// Encoded string constants, decoded once when the class is initialized.
public class StringConstants {
    /**
     * Static initialization starts here. This initializer is not a constant expression, so the JVM
     * runs it and every decoded field after it the first time the class is initialized. That
     * happens, for example, on the first read of any decoded field. Each line builds its own
     * FieldDescriptor and calls SecretKeyHolder.getInstance() again. Any change to what that call
     * returns therefore reaches all 139 decoded fields at once.
     */
    public static final String decodedString001 = new FieldDescriptor("10E71472452F16267ED13B9D2361226F", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * Only the hex string and the field name change from line to line. The byte 11, the short 0
     * and the SecretKeyHolder call are the same on every decoded field. A new value is added by
     * copying this pattern with a new input string and a new name.
     */
    public static final String decodedString002 = new FieldDescriptor("8B836AD7D66F6C232A5A714FE142A7A4512E9D6521CA4060B2216E738ABBA065", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString003 = new FieldDescriptor("3CB68EC38A57395B313BD38FF608BC60", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString004 = new FieldDescriptor("B8408EA24931678C5318C4B0014145D4E9C9783C68F0EB9017665EFA8E29DBF0", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString005 = new FieldDescriptor("42D03489586488146772F7533ADC632F", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString006 = new FieldDescriptor("C4A62CB8011F76C6054967B6AD5136F7", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * If decode() throws for any one field, the whole static initializer stops. The first access
     * gets ExceptionInInitializerError. Later reads of any decoded field in the class get
     * NoClassDefFoundError. Fields declared after the failing line are never assigned.
     */
    public static final String decodedString007 = new FieldDescriptor("B84B81B9FD7A181197A63CA420EA3C3C", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString008 = new FieldDescriptor("C6CE73602955B255630D7056FC72CF6F", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString009 = new FieldDescriptor("AF5A1A497E61CA6EECF66340A9921ADE", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString010 = new FieldDescriptor("4B50B2F27C4D508C54914891A7E90230", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString011 = new FieldDescriptor("CD9F102A19BA08FA41B8BA1F15EC234B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString012 = new FieldDescriptor("C4CD0D2B05F576171E94B6B25EDC808E", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString013 = new FieldDescriptor("823A3103A266C0162F835AD2939968E3", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString014 = new FieldDescriptor("F7E66F764E49F5D10163265F4F0FC31A", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString015 = new FieldDescriptor("3DC54D367905C3A680318D81E3DE44A3", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString016 = new FieldDescriptor("C3DE085AF67DCAAC5E4C8E4E38C6FC83", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString017 = new FieldDescriptor("C42848CC67888C64AE13E5F727C41097", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * This input is far longer than the 32- and 64-digit strings around it. Even so, its decode
     * call runs whenever the class is initialized, even if the caller only wants a short value
     * such as decodedString001. Static initialization runs every initializer in the class, not
     * just the one whose field is read.
     */
    public static final String decodedString018 = new FieldDescriptor("C7858D367C51D3114C4BD107018A658496F15935D3923B3A5CFB5973FA51C82F6941C29EDED90F833B445C3B6101556105725A6C875C2535E0C2A4C2D64562B72098561AA9775117198F0A47438473F32CA6664E946CFEF4F0F01245C4B0FF289EF215382E8A6F115385426E80733E0583F3D5E2848CE55652C243D5E40E28A2C7014E9840C8E90EBAEA04ABD0FA13B20AB7E91AEB8EDC224E2948896E237FE6FCE6E6308DEA1E6009CD8FDC434A14707F7B96EC97AE8B203F0CC7CEC2E70CCA2EDFEF5EF5870133EF649B2DE814B5D89F9974EC706DE590CBB26DE35A661BD8993E25A8B067CEF7EB33363C22EA06B1349A63C9A741C0D9F96B6AFB9101BEF9F7A99456DEE38B8A2189FF90C13F2D8BF29307771BBD9E79FE1C9C0B5228B8B14A4FF991F8FCF3D607BD259597274EC326FF1946800F870DB4A1AF550F72B6B064FE5AE76B9F18A80D3670C38D86FDBC859F52673D555C62C5A3459AECF3AD52814DB6E976CD1B983C66E7A74D26E79E476FC3CB53B336530BFCCA5FC4CCF7843008493F9895EF34E12B103F41042260", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString019 = new FieldDescriptor("89FFD8CA2B253EAB7C6DD826357F0ED1", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString020 = new FieldDescriptor("154146C4D42089C0C4810E817CF70775", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString021 = new FieldDescriptor("4EC6FE80F058341C24EDF346AED1C19BB5DE81C9CDF3C4D7F5827FF9433788C6", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString022 = new FieldDescriptor("92E93BE27282DDC8A414BA575973A559", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString023 = new FieldDescriptor("D2EA12D7CBABB8DA259AA120DEB804A0", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString024 = new FieldDescriptor("5AB1818D8BD41F58CE5243D670A87AF6", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString025 = new FieldDescriptor("2E40F9A5B77169FDC971E2AA3B4F5FFEEE0FACC89C385429C252DCA9FCEAF096", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString026 = new FieldDescriptor("79663EA4DC31BD050B73EFE65C34D0552F9B8227BFA71F3C394979A7D89D88E8", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString027 = new FieldDescriptor("6365286CF3B76625B8C13A088ED9087754F0B3A8844F0283F2F22F96A3CBD0E4", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * The JVM lets only one thread initialize the class. If two threads touch the decoded fields
     * at the same moment, one runs all these decode calls while the other waits. Both then see
     * every final field fully assigned, so readers need no locking of their own.
     */
    public static final String decodedString028 = new FieldDescriptor("6A26452AE4BE8CF97DA9CE941F003F4859173A4BEC17244B5FD3AC00DD76DEA5", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString029 = new FieldDescriptor("FB8867D60A9A579DDE7DE4CB849DD7DF", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString030 = new FieldDescriptor("068D20DD0CB3D2979FB56C049EA0B77AC9CDACF878EBA0C2888C1CBF2E9FCC0E", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString031 = new FieldDescriptor("944009650024594135487E819A96417A", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString032 = new FieldDescriptor("D598DA833A10B2928A9C220BC0CC518D", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString033 = new FieldDescriptor("FE507ED9F872726B61D65368920DC546", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString034 = new FieldDescriptor("8533F6B642143F74A574DF0B6E5E93BB", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString035 = new FieldDescriptor("A2D0A14760DE05F91C6EF8693B80088343B6EE753D4DFA9BBC0BD4752F533013", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString036 = new FieldDescriptor("803B8B1CB1D05B8AF8231E4103FECE4B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString037 = new FieldDescriptor("66EBD5625331FB6D6D5501C87F4C4545", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString038 = new FieldDescriptor("B5D36451A25017C7CE5585D24F4B0B4A", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * Like several others further down, this input is 96 hex digits long. The field numbers follow
     * declaration order, not input length or any other property of the strings.
     */
    public static final String decodedString039 = new FieldDescriptor("5CFD3A46DEA9A20890C4875924DE54C77482AD2684D3D88AD7D566F56833620F315E9C9D15A8A36FC4E26DC69A52B289", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString040 = new FieldDescriptor("F02800E27808299D84041A41507DA712C8C2E1B69E203B1E6759B13E93FEAE86", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString041 = new FieldDescriptor("7CA8E98DD3AEBA7938D7E56036AC8595", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString042 = new FieldDescriptor("6E451F9CF33FF206AD9EEB0028250FA7", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * decodedString050 below is built from exactly the same hex string and the same other
     * arguments as this field. The two are still separate fields with separate decode calls.
     * Editing the input of one leaves the other unchanged.
     */
    public static final String decodedString043 = new FieldDescriptor("D586505B15C999793FD67A73E01FFCB0", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString044 = new FieldDescriptor("EB4D43593D9DE140BE0450181CC60C20", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString045 = new FieldDescriptor("2F4CD0AD02431D8CF9156842C8B4FD56", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString046 = new FieldDescriptor("CC7F2A6699608F06678E84ABCC1359E6", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString047 = new FieldDescriptor("6E9BC6842506C7B5C13669BEBA0DB6B1", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString048 = new FieldDescriptor("3E24003332332CE932D22F523DE068C032E0268A39638D7BEEF38BDB0EEA604A", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString049 = new FieldDescriptor("74ED35E3748B9E9DDDDC8F7088364C54", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString050 = new FieldDescriptor("D586505B15C999793FD67A73E01FFCB0", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString051 = new FieldDescriptor("610AC97CAF05F9ACE3CF9F44C07C88678C94CB83765409D6D06E80B06B55F9C5EA254115614CD8E30EA780080AA861AB", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString052 = new FieldDescriptor("91AB4518BA0699C4A39C4C0E2C883ADFC8254821F343BD9FF5217897A4B819FA", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString053 = new FieldDescriptor("91AD3F07E2400591081D559C418046B483D7CB5CDBD194287B2C379B457435C6", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString054 = new FieldDescriptor("E48197FD18F8DE79D34AECBF6321F95A5026C27B217C5703D0F4E2FF9BBBB28D88C0DAAA68CF540373E1EF60BCB79716", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString055 = new FieldDescriptor("163E5C14C5B03B2ED5097E2EF9A282299EEE7CE3EF8325789FD44534AC2B2C92", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString056 = new FieldDescriptor("16342034BB34012F4EB0F4A70869E4D2325B05F8283B80A8FD1868B859F8B3EC", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString057 = new FieldDescriptor("D634D35F061A35C53E966FFB3B78226E1F439A439524521E6E19718BEFAA44C2", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString058 = new FieldDescriptor("18B032E42D046E87F7003EC02A489814D589923E9407B23D745C205B5CB32AF3", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString059 = new FieldDescriptor("63B611D2548F62F6B040BA69A0196298EC5A0242961D11C06EC63C5EEB543C34", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString060 = new FieldDescriptor("D84C64B28CA239B8DE616A9282A4172F52E08D2AEFCF17379E4058896AE7EA2E", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString061 = new FieldDescriptor("94345ACEEE0F1D8F91E37A2EA8E7BCEB7413F117A3EC4C724DBC8C2630BD8249EB248A0A0B3ADAD6A477CA8408DC8D91", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString062 = new FieldDescriptor("2D0BC306E9FE187C3A9DD2892D63E11CF1912AD49D464F025AD4323E3788121D", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString063 = new FieldDescriptor("6E786F6523DD22552961497A59D6AA71BD81B8CA4C48479BEFA519F7D85E0A78", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString064 = new FieldDescriptor("627A8F6F9ADBABABD7FCD89B3BC91E0B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString065 = new FieldDescriptor("9F60A10D3E2DDB058E37CCAB761FA69F0E9283C9B422F23FB39D5402FE3E0BFA", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString066 = new FieldDescriptor("F194620B5621BCEAE620B71360B97146", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString067 = new FieldDescriptor("697B9310D8678C487084B265F5BF1C004F57A0BE20C1A322DBDF240F9B039C61", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString068 = new FieldDescriptor("283D9AC92DE0B023C48686E3BCD19D045935B096B39B143E7BC62C1F06E91EA2", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString069 = new FieldDescriptor("CDC1EA53B4BC1931DCBF0AE9E949F4B1", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString070 = new FieldDescriptor("8E183E1305E3DC380E0E93ED1B3E267F8895CF29589F12C111FC3A04EE55B96C", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString071 = new FieldDescriptor("18BBE4E06BB5FA19F5C0A917B8CCD7259568F7214F58D8795D22E493A2662E1A", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString072 = new FieldDescriptor("48B97CBFDC8409F521DFA6ECC75D7D82CEFE17061CB60803EAD8FF8D87C00936", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString073 = new FieldDescriptor("9F04953883067702EBE7AB6DC524C10E", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString074 = new FieldDescriptor("613CB9C5475B4793240ADD620B1575A4", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * Each decoded value stays referenced by this class for as long as the class is loaded.
     * Because the fields are final, nothing outside the initializer can replace a value once it is
     * set.
     */
    public static final String decodedString075 = new FieldDescriptor("46894180D5BB193CA50DD00B2E7A487FED23C48D064FF5A80DF6320DA110FE56", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString076 = new FieldDescriptor("DECED36CC24ECBCF23183F0B143033D801E0EAB12AB98E732B6E212C4FC77016", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString077 = new FieldDescriptor("6C933028A71C4AFEC6C81C8EECEDB07135EF8D8CE02C24AF4CDD745E5AA5169F", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString078 = new FieldDescriptor("8C6AED86AFE6DAB675C75A62541EB554", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString079 = new FieldDescriptor("D8FD20765B99E1F287D813F481744EAFF0071EF195FAB031CCFAF8D8A996D392", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString080 = new FieldDescriptor("5B3BF90C7109D4C39928FDFFFD3DA4C0020175466D400B89EBE396C408BCDF32", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString081 = new FieldDescriptor("27B2AB8B2CEE5C94FD4870127EF5C07B2971391715F572492B3C08ACC820C1E5", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString082 = new FieldDescriptor("A1A8E8D3C6AC1E3D7A3DE769916E2A40B0213DC06E2C04160CDCB0B418C9FB66", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString083 = new FieldDescriptor("FBA5CB867772B1C9C1C72032D2466DF0630620C25CF806309F0F172324534E50", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString084 = new FieldDescriptor("7E5A306EF5C066388C67846D31CBA01CC5865B1CABF6DE426663775AF9C7725D", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString085 = new FieldDescriptor("7E5CBD703A28A80975D056E54BB815193B3EBC3BD14160EF30A69E151AA9FE84", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString086 = new FieldDescriptor("7E5FE5F0020206D5418A204F191C85BA013424ED736A69E36CFC4D322C5B1670", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString087 = new FieldDescriptor("78A97B09BEB9F7496B9DA318BB747871C29405594FB1D067F47CCCD563E1AE71", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString088 = new FieldDescriptor("78A41D3B5E86516AD99CE5FBBFA2BEC83519CCA2095B7B2631A67504B658D97D", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString089 = new FieldDescriptor("78A5AD177FEBF8458D6A08A356ACD9271ABB384935E462D3509EB396FA57A7A7", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * Decoded values are whatever objects decode() returns at run time, so compare them with
     * equals, not ==. The language only guarantees interning for the literal constants further
     * down.
     */
    public static final String decodedString090 = new FieldDescriptor("8C1416A762AB1D1136C978C79641185D73CF4FB39521DAFA09BCA3462DC2D8FE", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString091 = new FieldDescriptor("5B35A929A0209723A3C468F9014B031E25AAEFC77DB9A758F8EBB50326B390D7", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString092 = new FieldDescriptor("FE6161C36D138799B8B30D0B7F6EACBB", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString093 = new FieldDescriptor("C720163990B02D6757941EC8D0D7B60C", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString094 = new FieldDescriptor("B8EC14D547562D76ECC18F2A8534A3622BD8C45F457636F6E899DBDDFE6FCF72", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString095 = new FieldDescriptor("7B9C6EE7F499521EE0F8ED894C987933", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString096 = new FieldDescriptor("0EBA69D6A6007599B669E40D19C752B3F39084170157F294F154004926944DEC", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString097 = new FieldDescriptor("8401039EF1872DE0BA9D2570710E7779D34AE491381A266A23D66BC8AA6EF582", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString098 = new FieldDescriptor("066B90FD2E5E1DF7C72D6E4C6A901DD14AFF40B66FA808BBFD6AB63C59B5A27D", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString099 = new FieldDescriptor("15F989CFA799E930006F4788AA940F66", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * None of the decoded fields can be used as a case label in a switch or as an annotation
     * argument. Java only accepts compile-time constants there, and these values are computed at
     * run time.
     */
    public static final String decodedString100 = new FieldDescriptor("953BCF75B4FC57ED89A597B923B920FB", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString101 = new FieldDescriptor("A947F47713AD64EC0DC4501870C920EC70E0EC536B3069E0E5768E6F29D57513D87F2231655F42AA3099D661837E30A5", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString102 = new FieldDescriptor("06667362C3FA3B7D5E111B1BF8D149C18730630E7B7AC78C4054D82F256B59C5", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString103 = new FieldDescriptor("B54B2DE6BD8988E7F51CF50A5F095BE5", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString104 = new FieldDescriptor("B803E952B0379CB3FAC45E56B5E74633", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString105 = new FieldDescriptor("E4FC3873B21EA32F6DC056FA759B66FB", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString106 = new FieldDescriptor("2C4C5EC3EDB4E3CD9A0F2A9E31E94CE9", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString107 = new FieldDescriptor("C488FE2CB04F538F0A2C8A71AEE788EA", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString108 = new FieldDescriptor("6B3F9DEED5E6E4DE91C70AEC89C05931", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString109 = new FieldDescriptor("12AA8CAB839E081F7F9729B7FD4F266E", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString110 = new FieldDescriptor("DAF99F4C51F829EF82A6A420C309C727", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString111 = new FieldDescriptor("3FCB219745554493773B944C4E9D560B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString112 = new FieldDescriptor("910ACE8476FA4706F5B5E428FC5E8D0B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString113 = new FieldDescriptor("BCDD1CD8B1EF0B336FB0DDCE895EF1C1", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString114 = new FieldDescriptor("65F10530F852C2C13D28C428093138E1DB6DB571FF14FCCBC70EDF017723FB3B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString115 = new FieldDescriptor("65EFE41A5DEC64171A9A658FE12A2385B41FB69C59DAAD060962FCC7B4021310", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString116 = new FieldDescriptor("AB8CA125952AC33D2A10A485CF07AF918D05CD20BF4467487A7944E54CFB9746", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString117 = new FieldDescriptor("507B51BED3E56B66E10252D3FEC56E46941F7AE01C5F73D6618ADC047748ECAF", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString118 = new FieldDescriptor("E3A06FADE0A1433AF536373F5CA567A7", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString119 = new FieldDescriptor("E2AF4215A92871D3814A76638D8848E3", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString120 = new FieldDescriptor("B9F803FFA9DF525B1A5559ECD2D76BBE", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString121 = new FieldDescriptor("D0C93AA611D3E84CCF134015E0DD49CE2BE6A9329BB674944F0D43E0446E984F7B2B85351569AE06C33540B6C8A305F2", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString122 = new FieldDescriptor("23CC2249AF7B4AA07F2D1BF4E90A3FA0901E9030BF9C38363B32FC50E5338CBD", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString123 = new FieldDescriptor("8F036812D7B69F84C6ED4102D56082C2", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString124 = new FieldDescriptor("04D0510C36512CEA270252E2470DAC33BD8B1D08C886374B55843CE75DAF0D8B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString125 = new FieldDescriptor("DF0EDB789ACB74492F86ABE44E795EBD", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString126 = new FieldDescriptor("4F5BC99B7DC5FC3B1E4BAB9C1EBF0188", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString127 = new FieldDescriptor("D2DBCBC1E3683C83F056FB8CBFC942DB", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString128 = new FieldDescriptor("E44DD6CEDE70F51D4DC2621776CC65AE", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString129 = new FieldDescriptor("5772236387B1A51EA799A12ABFED69F3", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString130 = new FieldDescriptor("5A02B95420106B4AFEA482D72570DD06", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString131 = new FieldDescriptor("172E2C58852145BB865B1B5D830D7356", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString132 = new FieldDescriptor("CDC1F46A84A4AA6A1C016A3872B4116B", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString133 = new FieldDescriptor("85F2AC09E24A8D6746028CC0CF804475", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    /**
     * This is the last decoded field, assigned only after all 138 earlier initializers have
     * finished. Code that runs inside this initialization pass would still read null for this
     * field and for any other field not yet reached. An example is code in FieldDescriptor or
     * SecretKeyHolder that reads back into this class.
     */
    public static final String decodedString134 = new FieldDescriptor("FFECBD6D23665C1841A3286FD3D2CFD1", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString135 = new FieldDescriptor("38AF1FACF55CFF3569C32556A07C435CA70F81C2B1E22B99C3235866783DE0BC", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString136 = new FieldDescriptor("E2E7945DC190560EABEE9EC007A70AF8", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString137 = new FieldDescriptor("147EBFA573B8AB374D0A6F7A4BAE3479", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString138 = new FieldDescriptor("EC819BC744C1D1094C28A6504CFCC03D64A8AA6DDA3A9413B310BDD5ED087966", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();
    public static final String decodedString139 = new FieldDescriptor("76625C78B71D7F40A36E53C6B7EE2A69", (byte) 11, (short) 0, SecretKeyHolder.getInstance()).decode();

    // Plain names for events, dialog tags, extras, preference keys and store items.
    public static final String AD_PLACEMENT_CONNECTED = "ad_placement_connected";
    /**
     * From here to the end, every field is a compile-time constant. javac copies its value into
     * each class that reads it, so reading one never initializes this class and never runs a
     * decode call. After a value changes, every class that uses it must be recompiled, or it keeps
     * the old string.
     */
    public static final String AD_PLACEMENT_LAUNCH = "ad_placement_launch";
    public static final String DIALOG_TAG_CONFIRM = "dialog_tag_confirm";
    public static final String DIALOG_TAG_INFO = "dialog_tag_info";
    /**
     * DIALOG_TAG_INFO and TAG_INFO_DIALOG further down hold different strings. A lookup by one
     * will not match anything stored under the other, even though both names mention an info
     * dialog.
     */
    public static final String DIALOG_TAG_NO_NETWORK = "dialog_tag_no_network";
    public static final String EVENT_ACCOUNT_CLICK = "event_account_click";
    public static final String EVENT_AD_DIALOG_CLICK = "event_ad_dialog_click";
    /**
     * Purchase levels 1, 3 and 12 each appear in four groups: EVENT_BUY_LEVEL_, SKU_LEVEL_,
     * vipPurchaseFailedLevel and vipPurchaseSucceededLevel. Adding a level means adding an entry
     * to every group so the sets stay parallel.
     */
    public static final String EVENT_BUY_LEVEL_1 = "event_buy_level_1";
    /**
     * Declarations are sorted by name in character order. That is why level 12 comes before level
     * 3 here, in the SKU group and in both vipPurchase groups. It is also why every upper-case
     * name comes before the camel-case ones at the end.
     */
    public static final String EVENT_BUY_LEVEL_12 = "event_buy_level_12";
    public static final String EVENT_BUY_LEVEL_3 = "event_buy_level_3";
    /**
     * Each EVENT_ value is the constant's own name in lower case, for example
     * EVENT_CONNECT_DURATION holds "event_connect_duration". So the string can be found by
     * searching for the lower-cased name.
     */
    public static final String EVENT_CONNECT_DURATION = "event_connect_duration";
    public static final String EVENT_CONNECT_RESULT = "event_connect_result";
    public static final String EVENT_CONNECT_TOGGLE = "event_connect_toggle";
    public static final String EVENT_DRAWER_CLICK = "event_drawer_click";
    public static final String EVENT_FEEDBACK_CLICK = "event_feedback_click";
    public static final String EVENT_MAIN_RESUME = "event_main_resume";
    public static final String EVENT_NO_NODE = "event_no_node";
    public static final String EVENT_PRO_CLICK = "event_pro_click";
    public static final String EVENT_RATE_CLICK = "event_rate_click";
    /**
     * EVENT_SERVER_FLAG and EVENT_SERVER_SELECTED differ only in their last word. They are
     * distinct strings, so each must be used where its own meaning is intended.
     */
    public static final String EVENT_SERVER_FLAG = "event_server_flag";
    public static final String EVENT_SERVER_SELECTED = "event_server_selected";
    public static final String EVENT_SHARE_CLICK = "event_share_click";
    public static final String EVENT_UPGRADE_CLICK = "event_upgrade_click";
    /**
     * Unlike the EVENT_, DIALOG_TAG_, AD_PLACEMENT_ and TAG_ values, which repeat their constant
     * name in lower case, this value drops the EXTRA_ prefix. A search for "extra_server_name"
     * will not find it.
     */
    public static final String EXTRA_SERVER_NAME = "server_name";
    /**
     * This value, "vip", is also the opening text of the SKU values below. They are separate
     * literals, so changing one does not change the others.
     */
    public static final String NODE_TYPE_VIP = "vip";
    /**
     * The value is a two-letter suffix string. Like every literal here, it is copied into each
     * caller at compile time.
     */
    public static final String PING_UNIT = "ms";
    /**
     * SKU values put an underscore before the level number ("vip_level_1"). The vipPurchase values
     * at the end attach the number directly ("vip_purchase_failed_level1"). The two patterns
     * differ, so one group's strings cannot be built from the other's by simple substitution.
     */
    public static final String SKU_LEVEL_1 = "vip_level_1";
    public static final String SKU_LEVEL_12 = "vip_level_12";
    public static final String SKU_LEVEL_3 = "vip_level_3";
    /**
     * Like EXTRA_SERVER_NAME, this value drops its constant prefix, keeping only "network_error"
     * from STATUS_NETWORK_ERROR.
     */
    public static final String STATUS_NETWORK_ERROR = "network_error";
    /**
     * TAG_DISCONNECT_DIALOG and TAG_INFO_DIALOG start with "tag_", while the DIALOG_TAG_ group
     * above starts with "dialog_tag_". Code that matches tags by prefix sees these as two groups.
     */
    public static final String TAG_DISCONNECT_DIALOG = "tag_disconnect_dialog";
    public static final String TAG_INFO_DIALOG = "tag_info_dialog";
    /**
     * The camel-case fields from here to the end hold snake_case strings. Each value is the field
     * name split at its capitals and lower-cased, without a trailing Key. For example,
     * accountNameKey gives "account_name" and lastSyncTimeKey gives "last_sync_time".
     */
    public static final String accountNameKey = "account_name";
    public static final String adsEnabledKey = "ads_enabled";
    public static final String autoRenewKey = "auto_renew";
    public static final String debugModeKey = "debug_mode";
    public static final String deviceTokenKey = "device_token";
    public static final String firstRunKey = "first_run";
    /**
     * This name has no Key suffix but follows the same rule: infoDialogAction becomes
     * "info_dialog_action".
     */
    public static final String infoDialogAction = "info_dialog_action";
    public static final String lastSyncTimeKey = "last_sync_time";
    public static final String launchCountKey = "launch_count";
    public static final String notificationsKey = "notifications";
    public static final String planNameKey = "plan_name";
    public static final String regionKey = "region";
    public static final String serverHostKey = "server_host";
    /**
     * sessionIdKey and userIdKey split "Id" as its own word, giving "session_id" and "user_id".
     */
    public static final String sessionIdKey = "session_id";
    public static final String userIdKey = "user_id";
    public static final String userLevelKey = "user_level";
    /**
     * The failed and succeeded groups use the same level numbers as the SKU group. Digits are not
     * split off by an underscore, so vipPurchaseFailedLevel12 holds "vip_purchase_failed_level12".
     */
    public static final String vipPurchaseFailedLevel1 = "vip_purchase_failed_level1";
    public static final String vipPurchaseFailedLevel12 = "vip_purchase_failed_level12";
    public static final String vipPurchaseFailedLevel3 = "vip_purchase_failed_level3";
    public static final String vipPurchaseSucceededLevel1 = "vip_purchase_succeeded_level1";
    public static final String vipPurchaseSucceededLevel12 = "vip_purchase_succeeded_level12";
    /**
     * This is the last constant. Reading it compiles to the literal itself, so it stays readable
     * even when the decoded fields above failed to initialize and this class is otherwise
     * unusable.
     */
    public static final String vipPurchaseSucceededLevel3 = "vip_purchase_succeeded_level3";
}
