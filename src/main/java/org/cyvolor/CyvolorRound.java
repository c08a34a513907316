/*
 * Runs one fixed, straight-line sequence of bitwise steps over the numbered word fields of a
 * shared CyvolorState, using only AND, OR, XOR and NOT, with no shifts, arithmetic, loops or
 * branches. Because of that, bit position i of every field written here depends only on bit
 * position i of the field values present on entry, so all bit positions are worked on side by
 * side. The constructor binds one state object, and process reads and overwrites its fields in
 * place, reusing many of them as temporaries, so the order of the statements is part of the
 * result. A later call starts from whatever the previous call left, since nothing is reset in
 * between.
 */
package org.cyvolor;

final class CyvolorRound
implements CyvolorStep {
    /**
     * The state is held by reference and mutated in place. Every change made by process is visible
     * to any other holder of the same CyvolorState.
     */
    private CyvolorState state;

    /**
     * Stores the given reference without copying or checking it. If s is null, construction
     * succeeds and the first field read in process throws NullPointerException. Two rounds built
     * on the same state object work on the same fields.
     */
    CyvolorRound(CyvolorState s) {
        this.state = s;
    }

    /**
     * Returns nothing and reports its result only through the fields of the bound state. Neither
     * array is dereferenced, so null or arrays of any length are accepted without error. The
     * method takes no lock, and each step reads fields that earlier steps of the same call have
     * just written, so callers that share one state between threads must order the calls
     * themselves.
     */
    @Override
    public final void process(byte[] plain, byte[] enc) {
        // One pass of the bitsliced boolean circuit over the shared state words; the byte arrays are not read here.
        this.state.w111 = this.state.w44 & this.state.w10;
        this.state.w91 = ~this.state.w44 & this.state.w10;
        this.state.w68 = ~this.state.w91 & this.state.w10;
        this.state.w82 = this.state.w44 | this.state.w10;
        // XOR updates are chained here: w101 takes in w40, then w93 takes in the new w101, then
        // w75 takes in the new w93. Before masking, w75 therefore equals its entry value XOR the
        // entry values of w93 and w101 XOR w40. Clearing the bits where w3 is set and XORing w65
        // gives the value folded into w49. Moving any of these lines changes which versions are
        // combined.
        this.state.w101 ^= this.state.w40;
        this.state.w93 ^= this.state.w101;
        this.state.w75 ^= this.state.w93;
        this.state.w75 = ~this.state.w3 & this.state.w75;
        this.state.w75 ^= this.state.w65;
        this.state.w49 ^= this.state.w75;
        // Same chaining pattern again. w87 takes in the updated w101, w135 the new w87, w74 the
        // new w135 and w45 the new w74. As a result, w45 ends up XORed with the entry values of
        // w74, w135, w87 and w101 and with w40.
        this.state.w87 ^= this.state.w101;
        this.state.w135 ^= this.state.w87;
        this.state.w74 ^= this.state.w135;
        this.state.w45 ^= this.state.w74;
        // w74 is replaced only after its accumulated value has been folded into w45 on the
        // previous line. From here w74 holds the bits of the updated w45 that are clear in w53,
        // and it is XORed again with a further w45-based term later on.
        this.state.w74 = ~this.state.w53 & this.state.w45;
        // Up to the w52 update, this block uses the entry value of w21 as a selector in the form
        // (~x & w21) ^ y. Where a bit of w21 is 0, the result bit is y's. Where it is 1, the
        // result bit is NOT x XOR y. For example, w78 = 0011, w21 = 0101 and w92 = 1001 give ~w78
        // & w21 = 0100, and the XOR gives 1101. w92 is read here before it is overwritten on the
        // line after.
        this.state.w78 = ~this.state.w78 & this.state.w21;
        this.state.w78 ^= this.state.w92;
        this.state.w92 = ~this.state.w21 & this.state.w138;
        this.state.w92 ^= this.state.w81;
        // w16 acts as a second gate. ANDing with w16 keeps the w21-selected value only where w16
        // is set, while the ~w140 & w16 form further down keeps the complement instead.
        this.state.w92 = this.state.w16 & this.state.w92;
        this.state.w128 = ~this.state.w128 & this.state.w21;
        this.state.w128 ^= this.state.w133;
        this.state.w81 = this.state.w21 & this.state.w81;
        this.state.w81 ^= this.state.w77;
        this.state.w81 = this.state.w16 & this.state.w81;
        this.state.w129 = this.state.w21 & this.state.w129;
        this.state.w129 ^= this.state.w83;
        this.state.w81 ^= this.state.w129;
        // w129 must take w59 | w81 before w81 is narrowed to w59 & w81 on the next line. Swapped,
        // the OR would combine w59 with the narrowed value, which just yields w59.
        this.state.w129 = this.state.w59 | this.state.w81;
        this.state.w81 = this.state.w59 & this.state.w81;
        this.state.w140 = ~this.state.w140 & this.state.w21;
        this.state.w140 ^= this.state.w139;
        this.state.w92 ^= this.state.w140;
        this.state.w140 = ~this.state.w136 & this.state.w21;
        this.state.w140 ^= this.state.w127;
        this.state.w140 = ~this.state.w140 & this.state.w16;
        this.state.w140 ^= this.state.w78;
        // w78 is reused as a temporary from here. It first picks between w140 ^ w92 (where w59 is
        // 0) and w92 (where w59 is 1) before feeding w52. It then becomes w52 XOR w3 and finally
        // w52 OR w3. With w52 = 1100 and w3 = 1010, w88 takes in 0110 and w78 becomes 1110.
        this.state.w78 = ~this.state.w59 & this.state.w140;
        this.state.w78 ^= this.state.w92;
        this.state.w52 ^= this.state.w78;
        this.state.w78 = this.state.w52 ^ this.state.w3;
        this.state.w88 ^= this.state.w78;
        this.state.w78 = this.state.w52 | this.state.w3;
        this.state.w127 = ~this.state.w78 & this.state.w36;
        this.state.w127 = ~this.state.w127 & this.state.w4;
        this.state.w127 ^= this.state.w70;
        this.state.w139 = this.state.w52 ^ this.state.w36;
        // w83 keeps the bits of w3 that are not in the updated w52, and w4 and w60 gate it into
        // w77. Further down, w127 and w83 are both set to w83 & w36 on consecutive lines, so they
        // hold equal bits until w127 takes in w52 & w3 and w83 takes in w78.
        this.state.w83 = ~this.state.w52 & this.state.w3;
        this.state.w77 = ~this.state.w4 & this.state.w83;
        this.state.w77 = this.state.w60 & this.state.w77;
        this.state.w72 ^= this.state.w83;
        this.state.w133 = this.state.w83 & this.state.w36;
        this.state.w135 = ~this.state.w83 & this.state.w36;
        this.state.w119 ^= this.state.w135;
        this.state.w119 = ~this.state.w119 & this.state.w60;
        this.state.w119 ^= this.state.w127;
        this.state.w127 = this.state.w83 & this.state.w36;
        this.state.w83 &= this.state.w36;
        this.state.w135 = this.state.w52 & this.state.w3;
        this.state.w127 ^= this.state.w135;
        this.state.w127 = ~this.state.w4 & this.state.w127;
        this.state.w87 = this.state.w135 & this.state.w36;
        this.state.w87 ^= this.state.w78;
        this.state.w87 = this.state.w4 | this.state.w87;
        this.state.w87 ^= this.state.w70;
        // w135 was set to w52 & w3 just above and used to update w127 and w87. Only then is it
        // narrowed with w36 and rebuilt into a new term gated by w60.
        this.state.w135 = this.state.w135 & this.state.w36;
        this.state.w135 ^= this.state.w52;
        this.state.w135 = this.state.w4 | this.state.w135;
        this.state.w135 ^= this.state.w134;
        this.state.w135 = ~this.state.w135 & this.state.w60;
        this.state.w108 ^= this.state.w52;
        // w134 and w70 start from the same value, the bits of the updated w108 outside w4. w134 is
        // then gated by w60, while w70 is first combined with w133 and the updated w101.
        this.state.w134 = this.state.w108 & ~this.state.w4;
        this.state.w134 = this.state.w60 & this.state.w134;
        this.state.w70 = this.state.w108 & ~this.state.w4;
        // Since w78 here is w52 with the bits of w3 removed, w3 | w78 equals w3 | w52. For
        // example, w3 = 1010 and w52 = 1100 give w78 = 0100 and w101 = 1110.
        this.state.w78 = ~this.state.w3 & this.state.w52;
        this.state.w101 = this.state.w3 | this.state.w78;
        this.state.w133 ^= this.state.w101;
        this.state.w70 ^= this.state.w133;
        this.state.w70 = this.state.w60 & this.state.w70;
        this.state.w70 ^= this.state.w87;
        this.state.w87 = ~this.state.w4 & this.state.w101;
        this.state.w87 ^= this.state.w139;
        this.state.w135 ^= this.state.w87;
        this.state.w79 ^= this.state.w101;
        this.state.w79 = ~this.state.w79 & this.state.w60;
        this.state.w79 ^= this.state.w72;
        this.state.w79 = ~this.state.w79 & this.state.w13;
        // w101 is narrowed twice, by w36 and then by w4, before the XOR with w139 = w52 ^ w36 from
        // above. The result is folded into w77, which is then gated by w13 and combined with w119
        // to update w25.
        this.state.w101 = this.state.w36 & this.state.w101;
        this.state.w101 = this.state.w4 & this.state.w101;
        this.state.w101 ^= this.state.w139;
        this.state.w77 ^= this.state.w101;
        this.state.w77 = this.state.w13 & this.state.w77;
        this.state.w77 ^= this.state.w119;
        this.state.w25 ^= this.state.w77;
        // The new w25 is combined with w49 and w45 into several terms that are read much later.
        // Two of them follow from the others. w101 = ~w25 & (w25 | w49) equals w77 = ~w25 & w49,
        // and w87 = ~(w25 & w49) & w25 is w25 with the bits of w49 cleared. With w25 = 1100 and
        // w49 = 1010: w77 = w101 = 0010, w119 = 1110, w139 = 0110, w72 = 1000 and w87 = 0100.
        this.state.w77 = ~this.state.w25 & this.state.w49;
        this.state.w119 = this.state.w25 | this.state.w49;
        this.state.w101 = ~this.state.w25 & this.state.w119;
        this.state.w139 = this.state.w49 ^ this.state.w25;
        this.state.w72 = this.state.w25 & this.state.w49;
        this.state.w87 = ~this.state.w72 & this.state.w25;
        this.state.w133 = ~this.state.w25 & this.state.w45;
        this.state.w75 = this.state.w25 | this.state.w45;
        this.state.w65 = ~this.state.w25 & this.state.w45;
        // w93 uses w78 = w52 with the bits of w3 cleared, so w93 holds the bits of w36 not covered
        // by that term. It feeds w127, which then updates w94 and, through the w13 gate and w135,
        // updates w19.
        this.state.w93 = ~this.state.w78 & this.state.w36;
        this.state.w127 ^= this.state.w93;
        this.state.w94 ^= this.state.w127;
        this.state.w94 = ~this.state.w94 & this.state.w13;
        this.state.w94 ^= this.state.w135;
        this.state.w19 ^= this.state.w94;
        this.state.w83 ^= this.state.w78;
        this.state.w83 = this.state.w4 & this.state.w83;
        this.state.w83 ^= this.state.w108;
        this.state.w134 ^= this.state.w83;
        this.state.w134 = ~this.state.w134 & this.state.w13;
        this.state.w134 ^= this.state.w70;
        // w34 is updated once here, and the three lines after it read the new value. w134 and w70
        // both start as w34 with the bits of w12 cleared, and w83 starts as w34 & w12. All three
        // are extended further down.
        this.state.w34 ^= this.state.w134;
        this.state.w134 = ~this.state.w12 & this.state.w34;
        this.state.w70 = ~this.state.w12 & this.state.w34;
        this.state.w83 = this.state.w12 & this.state.w34;
        // (w36 & w78) ^ w78 keeps the bits of w78 outside w36. With w36 = 1010 and w78 = 0110, the
        // AND is 0010 and the XOR gives 0100. That value is gated by w4 and complemented under w60
        // before it takes in w88, which already absorbed w52 ^ w3 earlier.
        this.state.w108 = this.state.w36 & this.state.w78;
        this.state.w108 ^= this.state.w78;
        this.state.w108 = this.state.w4 & this.state.w108;
        this.state.w108 = ~this.state.w108 & this.state.w60;
        this.state.w108 ^= this.state.w88;
        this.state.w79 ^= this.state.w108;
        this.state.w42 ^= this.state.w79;
        // w140 and w92 from the w21 block are combined under w59 once more and folded into w62.
        // From here every read of w62 sees the updated value, and w17, w54, w0 and w15 gate it in
        // different combinations.
        this.state.w140 = ~this.state.w140 & this.state.w59;
        this.state.w140 ^= this.state.w92;
        this.state.w62 ^= this.state.w140;
        this.state.w140 = this.state.w17 & this.state.w62;
        this.state.w92 = ~this.state.w62 & this.state.w54;
        this.state.w79 = this.state.w17 & this.state.w92;
        this.state.w79 = ~this.state.w0 & this.state.w79;
        // w137 and w122 are rebuilt in place from their own entry values. The first keeps its bits
        // outside w62 and the second its bits inside w62. Both are XORed with w80 before w80 is
        // overwritten with w54 ^ w62.
        this.state.w137 = ~this.state.w62 & this.state.w137;
        this.state.w137 ^= this.state.w80;
        this.state.w122 = this.state.w62 & this.state.w122;
        this.state.w122 ^= this.state.w80;
        this.state.w80 = this.state.w54 ^ this.state.w62;
        this.state.w105 ^= this.state.w80;
        this.state.w108 = ~this.state.w105 & this.state.w0;
        // w88, w78 and w94 all start as w17 & w80, with w80 here equal to w54 ^ w62. They then
        // diverge: w94 is XORed with w92 (w54 outside w62), gated by w0, XORed with w98 and passed
        // through the ~x & w15 form.
        this.state.w88 = this.state.w17 & this.state.w80;
        this.state.w78 = this.state.w17 & this.state.w80;
        this.state.w94 = this.state.w17 & this.state.w80;
        this.state.w94 ^= this.state.w92;
        this.state.w94 = this.state.w94 & this.state.w0;
        this.state.w94 ^= this.state.w98;
        this.state.w94 = ~this.state.w94 & this.state.w15;
        // w80 becomes ~(w54 ^ w62) & w17, then XOR w54. With w54 = 1100, w62 = 1010 and w17 =
        // 1111: w54 ^ w62 = 0110, ~0110 & 1111 = 1001, and 1100 ^ 1001 = 0101. The result is
        // folded into w108 right away.
        this.state.w80 = ~this.state.w80 & this.state.w17;
        this.state.w80 = this.state.w54 ^ this.state.w80;
        this.state.w108 ^= this.state.w80;
        this.state.w98 = ~this.state.w62 & this.state.w17;
        this.state.w98 ^= this.state.w62;
        this.state.w84 = ~this.state.w84 & this.state.w62;
        this.state.w84 ^= this.state.w85;
        this.state.w95 = ~this.state.w95 & this.state.w62;
        this.state.w95 ^= this.state.w89;
        this.state.w95 = this.state.w15 & this.state.w95;
        this.state.w95 ^= this.state.w122;
        this.state.w5 ^= this.state.w95;
        this.state.w110 = ~this.state.w62 & this.state.w110;
        this.state.w110 ^= this.state.w89;
        this.state.w110 = this.state.w15 & this.state.w110;
        this.state.w110 ^= this.state.w137;
        // w48 takes in the w110 result, and the next two lines already read the new w48. They OR
        // it with w87 (w25 outside w49) and with w12, keeping the results in w110 and w137 for
        // much later use.
        this.state.w48 ^= this.state.w110;
        this.state.w110 = this.state.w48 | this.state.w87;
        this.state.w137 = this.state.w48 | this.state.w12;
        this.state.w89 = this.state.w62 | this.state.w54;
        this.state.w103 ^= this.state.w89;
        this.state.w86 ^= this.state.w103;
        this.state.w79 ^= this.state.w103;
        this.state.w79 = this.state.w15 & this.state.w79;
        this.state.w103 = this.state.w17 & this.state.w89;
        this.state.w103 ^= this.state.w92;
        this.state.w95 = this.state.w103 & this.state.w0;
        this.state.w88 ^= this.state.w89;
        this.state.w88 = ~this.state.w88 & this.state.w0;
        this.state.w88 ^= this.state.w80;
        this.state.w88 = ~this.state.w88 & this.state.w15;
        this.state.w88 ^= this.state.w108;
        // The entry value of w39 masks w88 here and also gates the terms feeding w61, w47 and w18
        // below. w39 itself is updated only after all of these reads.
        this.state.w88 = ~this.state.w39 & this.state.w88;
        // w108 = ~w62 & (w62 | w54), which equals w54 with the bits of w62 cleared. It drives the
        // w122, w85 and w71 terms that follow.
        this.state.w108 = ~this.state.w62 & this.state.w89;
        this.state.w122 = ~this.state.w108 & this.state.w17;
        this.state.w122 = ~this.state.w122 & this.state.w0;
        this.state.w85 = ~this.state.w108 & this.state.w17;
        this.state.w85 ^= this.state.w92;
        this.state.w85 = ~this.state.w0 & this.state.w85;
        this.state.w85 ^= this.state.w103;
        this.state.w85 = ~this.state.w85 & this.state.w15;
        this.state.w71 ^= this.state.w108;
        this.state.w71 = this.state.w0 | this.state.w71;
        this.state.w71 ^= this.state.w105;
        // w103 and w105 are both set to w17 & w62 with the bits of w54 cleared. w103 is kept for
        // later, while w105 is extended through w108, the w0 gate, w80, the w15 gate and w71
        // before being folded into w88.
        this.state.w105 = ~this.state.w54 & this.state.w62;
        this.state.w103 = this.state.w17 & this.state.w105;
        this.state.w105 = this.state.w17 & this.state.w105;
        this.state.w105 ^= this.state.w108;
        this.state.w105 = ~this.state.w105 & this.state.w0;
        this.state.w105 ^= this.state.w80;
        this.state.w105 = this.state.w15 & this.state.w105;
        this.state.w105 ^= this.state.w71;
        this.state.w88 ^= this.state.w105;
        // w59 takes its update only now, after its entry value was used as a gate in the w21
        // block. The later reads of w59 in the w35 block see the updated value.
        this.state.w59 ^= this.state.w88;
        this.state.w130 = ~this.state.w130 & this.state.w62;
        this.state.w130 ^= this.state.w109;
        this.state.w130 = ~this.state.w130 & this.state.w15;
        this.state.w130 ^= this.state.w84;
        this.state.w130 ^= this.state.w21;
        // Unlike the neighbouring ~x & w62 forms, w69 keeps its bits inside w62. It then takes in
        // w66 before w66 is reused as w17 & w62.
        this.state.w69 = this.state.w69 & this.state.w62;
        this.state.w69 ^= this.state.w66;
        this.state.w69 = ~this.state.w69 & this.state.w15;
        this.state.w66 = this.state.w17 & this.state.w62;
        this.state.w116 = ~this.state.w116 & this.state.w62;
        this.state.w116 ^= this.state.w114;
        this.state.w69 ^= this.state.w116;
        // w28 takes in w69. The block that follows reads the new w28 together with the entry
        // values of w44, w10 and w76 and with the w91 and w111 masks from the start of the method.
        this.state.w28 ^= this.state.w69;
        this.state.w69 = this.state.w28 | this.state.w76;
        this.state.w69 ^= this.state.w44;
        this.state.w82 = this.state.w28 | this.state.w82;
        this.state.w82 ^= this.state.w132;
        this.state.w116 = ~this.state.w28 & this.state.w10;
        this.state.w116 ^= this.state.w111;
        this.state.w114 = this.state.w28 | this.state.w91;
        this.state.w114 ^= this.state.w132;
        this.state.w84 = ~this.state.w28 & this.state.w132;
        this.state.w84 ^= this.state.w68;
        // Two of these terms reduce neatly. (w28 | w44) ^ w44 is w28 with the bits of w44 cleared,
        // and (~w28 & w44) ^ w44 further down is w28 & w44. With w28 = 1100 and w44 = 1010, they
        // give 0100 and 1000.
        this.state.w68 = this.state.w28 | this.state.w44;
        this.state.w68 ^= this.state.w44;
        this.state.w109 = ~this.state.w28 & this.state.w76;
        this.state.w88 = this.state.w132 ^ this.state.w28;
        this.state.w105 = ~this.state.w28 & this.state.w44;
        this.state.w105 ^= this.state.w111;
        this.state.w111 = ~this.state.w28 & this.state.w91;
        this.state.w71 = ~this.state.w28 & this.state.w10;
        this.state.w80 = this.state.w28 | this.state.w132;
        this.state.w108 = ~this.state.w28 & this.state.w44;
        this.state.w108 ^= this.state.w44;
        this.state.w76 = ~this.state.w28 & this.state.w76;
        this.state.w76 ^= this.state.w132;
        // w132 is overwritten only after every read of its incoming value in this block. From here
        // it holds (~w28 & w10) ^ w44, and w76 has likewise just been rebuilt from its own old
        // value.
        this.state.w132 = ~this.state.w28 & this.state.w10;
        this.state.w132 ^= this.state.w44;
        this.state.w92 = ~this.state.w28 & this.state.w44;
        this.state.w135 = this.state.w28 | this.state.w10;
        // w127 = w54 & w62, and w93 = ~w127 & w62 is w62 with the bits of w54 cleared. w127 then
        // seeds the terms that update w61 and w47.
        this.state.w127 = this.state.w54 & this.state.w62;
        this.state.w93 = ~this.state.w127 & this.state.w62;
        this.state.w126 ^= this.state.w93;
        this.state.w126 = ~this.state.w126 & this.state.w0;
        this.state.w126 ^= this.state.w140;
        this.state.w126 = this.state.w15 & this.state.w126;
        this.state.w103 ^= this.state.w93;
        this.state.w122 ^= this.state.w103;
        this.state.w122 = ~this.state.w122 & this.state.w15;
        this.state.w103 = this.state.w127 & this.state.w0;
        this.state.w103 ^= this.state.w78;
        this.state.w103 = this.state.w15 & this.state.w103;
        this.state.w103 ^= this.state.w86;
        this.state.w103 = this.state.w39 | this.state.w103;
        this.state.w66 ^= this.state.w127;
        this.state.w66 = this.state.w0 | this.state.w66;
        this.state.w86 = this.state.w127 ^ this.state.w17;
        this.state.w66 ^= this.state.w86;
        this.state.w94 ^= this.state.w66;
        this.state.w94 = this.state.w39 | this.state.w94;
        // w86 first holds w127 ^ w17 and, after taking in w0, feeds w79. w103 is taken as w127
        // with the bits of w0 cleared before w127 itself is replaced by (w17 & w127) ^ w89 on the
        // following lines.
        this.state.w86 ^= this.state.w0;
        this.state.w79 ^= this.state.w86;
        this.state.w103 ^= this.state.w79;
        this.state.w61 ^= this.state.w103;
        this.state.w103 = this.state.w127 & ~this.state.w0;
        this.state.w127 = this.state.w17 & this.state.w127;
        this.state.w127 ^= this.state.w89;
        this.state.w103 ^= this.state.w127;
        this.state.w85 ^= this.state.w103;
        this.state.w94 ^= this.state.w85;
        this.state.w47 ^= this.state.w94;
        this.state.w95 ^= this.state.w127;
        this.state.w122 ^= this.state.w95;
        this.state.w95 = ~this.state.w62 & this.state.w0;
        this.state.w95 ^= this.state.w98;
        this.state.w126 ^= this.state.w95;
        this.state.w126 = ~this.state.w39 & this.state.w126;
        this.state.w126 ^= this.state.w122;
        this.state.w18 ^= this.state.w126;
        // w126 and w95 are both w19 | w18, using the updated w18, and w122 keeps the bits of w18
        // not in w19. w95 is widened by w38 further down, and w126 is rebuilt with w18 ^ w29 once
        // w29 has changed.
        this.state.w126 = this.state.w19 | this.state.w18;
        this.state.w122 = ~this.state.w19 & this.state.w18;
        this.state.w95 = this.state.w19 | this.state.w18;
        // w138 here still reads the entry value of w21, which is overwritten a few lines below.
        // Moving these lines past that point would change the w81 term that updates w11.
        this.state.w138 = this.state.w21 & this.state.w138;
        this.state.w138 ^= this.state.w136;
        this.state.w138 = ~this.state.w138 & this.state.w16;
        this.state.w138 ^= this.state.w128;
        this.state.w81 ^= this.state.w138;
        this.state.w11 ^= this.state.w81;
        this.state.w81 = this.state.w11 ^ this.state.w14;
        this.state.w128 = this.state.w56 & this.state.w81;
        this.state.w136 = this.state.w81 | this.state.w22;
        // With w81 = w11 ^ w14, (~w81 & w56) ^ w81 equals w81 | w56, so w21 becomes w81 | w56 with
        // the bits of w22 cleared. For w81 = 0110, w56 = 1010 and w22 = 0011, this is 1110 & 1100
        // = 1100. w81 is later XORed with w56, leaving w11 ^ w14 ^ w56.
        this.state.w21 = ~this.state.w81 & this.state.w56;
        this.state.w21 ^= this.state.w81;
        this.state.w21 = ~this.state.w22 & this.state.w21;
        this.state.w98 = this.state.w56 & this.state.w81;
        this.state.w98 ^= this.state.w14;
        this.state.w98 = this.state.w98 & this.state.w51;
        this.state.w81 ^= this.state.w56;
        // w127 holds w14 outside w11. The following lines reuse it through w56 & w127 for w94 and
        // w85 before w127 is replaced by w11 outside w14.
        this.state.w127 = ~this.state.w11 & this.state.w14;
        this.state.w94 = this.state.w56 & this.state.w127;
        this.state.w94 ^= this.state.w14;
        this.state.w94 = this.state.w22 | this.state.w94;
        this.state.w85 = this.state.w56 & this.state.w127;
        this.state.w85 = ~this.state.w22 & this.state.w85;
        this.state.w128 ^= this.state.w127;
        this.state.w128 = ~this.state.w22 & this.state.w128;
        this.state.w127 = ~this.state.w14 & this.state.w11;
        this.state.w103 = this.state.w56 & this.state.w127;
        this.state.w89 = this.state.w22 & this.state.w103;
        this.state.w89 ^= this.state.w103;
        this.state.w89 = ~this.state.w89 & this.state.w51;
        this.state.w85 ^= this.state.w103;
        this.state.w85 = this.state.w85 & this.state.w51;
        this.state.w79 = this.state.w56 & this.state.w127;
        this.state.w127 = this.state.w56 & this.state.w127;
        this.state.w86 = ~this.state.w11 & this.state.w56;
        // w66 = w11 | w14 gives two derived masks. w78 is w56 with the bits of both cleared, and
        // w93 = ~w14 & w66 equals w11 with the bits of w14 cleared.
        this.state.w66 = this.state.w11 | this.state.w14;
        this.state.w78 = this.state.w66 & this.state.w56;
        this.state.w94 ^= this.state.w78;
        this.state.w78 = ~this.state.w66 & this.state.w56;
        this.state.w93 = this.state.w22 | this.state.w78;
        this.state.w93 ^= this.state.w81;
        this.state.w85 ^= this.state.w93;
        this.state.w93 = ~this.state.w14 & this.state.w66;
        this.state.w79 ^= this.state.w93;
        this.state.w128 ^= this.state.w79;
        this.state.w128 = ~this.state.w128 & this.state.w51;
        this.state.w128 ^= this.state.w94;
        this.state.w86 ^= this.state.w93;
        this.state.w86 = ~this.state.w86 & this.state.w22;
        // w144 keeps its bits inside the updated w11 and takes in w142 before being folded into
        // w1. Both are then reused as temporaries for terms built from w1, w45 and w25.
        this.state.w144 = this.state.w11 & this.state.w144;
        this.state.w144 ^= this.state.w142;
        this.state.w1 ^= this.state.w144;
        this.state.w144 = ~this.state.w45 & this.state.w1;
        this.state.w142 = ~this.state.w25 & this.state.w144;
        this.state.w144 ^= this.state.w25;
        this.state.w94 = this.state.w45 & this.state.w1;
        this.state.w79 = ~this.state.w94 & this.state.w1;
        this.state.w133 ^= this.state.w79;
        this.state.w79 = this.state.w94 ^ this.state.w25;
        // With w94 = w45 & w1, (~w25 & w94) ^ w94 is w25 & w94, and the similar (~w25 & w1) ^ w1
        // for w118 is w25 & w1. For w25 = 1100, w45 = 1010 and w1 = 0110, this gives w94 = 0010,
        // w140 = 0000 and w118 = 0100.
        this.state.w140 = ~this.state.w25 & this.state.w94;
        this.state.w140 ^= this.state.w94;
        this.state.w94 = this.state.w25 | this.state.w1;
        this.state.w94 ^= this.state.w45;
        this.state.w118 = ~this.state.w1 & this.state.w45;
        this.state.w142 ^= this.state.w118;
        this.state.w118 = ~this.state.w25 & this.state.w1;
        this.state.w118 ^= this.state.w1;
        this.state.w107 = this.state.w1 ^ this.state.w45;
        this.state.w115 = ~this.state.w25 & this.state.w107;
        this.state.w113 = this.state.w1 | this.state.w45;
        this.state.w75 ^= this.state.w113;
        this.state.w117 = ~this.state.w25 & this.state.w113;
        this.state.w117 ^= this.state.w1;
        this.state.w115 ^= this.state.w113;
        // w113 and w131 both start as w25 | w1. w131 then takes in w107 = w1 ^ w45, while w113
        // keeps the plain OR, and w107 is reassigned from w11 and w56 right after.
        this.state.w113 = this.state.w25 | this.state.w1;
        this.state.w131 = this.state.w25 | this.state.w1;
        this.state.w131 ^= this.state.w107;
        // (~w11 & w56) ^ w11 equals w11 | w56. With w11 = 1100 and w56 = 1010, this is 0010 ^ 1100
        // = 1110. w107 is then widened by w22, passed through several gates and folded into w38.
        this.state.w107 = ~this.state.w11 & this.state.w56;
        this.state.w107 ^= this.state.w11;
        this.state.w86 ^= this.state.w107;
        this.state.w112 = this.state.w107 & this.state.w22;
        this.state.w112 ^= this.state.w107;
        this.state.w107 |= this.state.w22;
        this.state.w107 ^= this.state.w78;
        this.state.w107 = ~this.state.w107 & this.state.w51;
        this.state.w107 ^= this.state.w86;
        this.state.w107 = this.state.w2 & this.state.w107;
        this.state.w107 ^= this.state.w128;
        this.state.w38 ^= this.state.w107;
        // w95 still holds w19 | w18, so this makes it w38 | w19 | w18 using the freshly updated
        // w38.
        this.state.w95 = this.state.w38 | this.state.w95;
        // w30 is updated from the w67 and w125 selection. w67, w125, w107, w128, w86 and w78 are
        // then recomputed from it with w45, w53 and the updated w61. w107 and w128 both begin as
        // w53 | w30, but only w107 takes in w45 outside w30.
        this.state.w67 = ~this.state.w67 & this.state.w11;
        this.state.w67 ^= this.state.w125;
        this.state.w30 ^= this.state.w67;
        this.state.w67 = this.state.w45 & this.state.w30;
        this.state.w125 = ~this.state.w53 & this.state.w67;
        this.state.w125 ^= this.state.w67;
        this.state.w67 = this.state.w61 & this.state.w30;
        this.state.w107 = this.state.w53 | this.state.w30;
        this.state.w128 = this.state.w53 | this.state.w30;
        this.state.w86 = ~this.state.w30 & this.state.w45;
        this.state.w107 ^= this.state.w86;
        this.state.w86 = this.state.w45 & this.state.w30;
        this.state.w78 = ~this.state.w53 & this.state.w30;
        // w141 starts as w56 outside w11. Through the w22, w51 and w2 gates, it combines the w103,
        // w21 and w85 terms from the w11 block before being folded into w23. The w21 read here is
        // the value rebuilt from w81, not the entry value.
        this.state.w141 = ~this.state.w11 & this.state.w56;
        this.state.w100 = ~this.state.w141 & this.state.w22;
        this.state.w100 ^= this.state.w11;
        this.state.w100 = this.state.w51 & this.state.w100;
        this.state.w100 ^= this.state.w112;
        this.state.w100 = ~this.state.w100 & this.state.w2;
        this.state.w141 = ~this.state.w22 & this.state.w141;
        this.state.w141 ^= this.state.w103;
        this.state.w141 = ~this.state.w141 & this.state.w51;
        this.state.w141 ^= this.state.w21;
        this.state.w141 = this.state.w2 & this.state.w141;
        this.state.w141 ^= this.state.w85;
        this.state.w23 ^= this.state.w141;
        // The updated w23 is combined with w30, w55, w61 and w63 into a family of terms, many
        // gated by w42. The w32 block further down picks these up again.
        this.state.w141 = this.state.w55 ^ this.state.w23;
        this.state.w85 = ~this.state.w63 & this.state.w141;
        this.state.w21 = this.state.w61 & this.state.w23;
        this.state.w103 = this.state.w30 ^ this.state.w23;
        this.state.w112 = this.state.w103 ^ this.state.w61;
        this.state.w99 = ~this.state.w103 & this.state.w61;
        this.state.w99 ^= this.state.w30;
        this.state.w120 = this.state.w23 | this.state.w55;
        this.state.w145 = this.state.w63 | this.state.w23;
        this.state.w143 = ~this.state.w30 & this.state.w23;
        this.state.w21 ^= this.state.w143;
        this.state.w102 = this.state.w61 & this.state.w143;
        this.state.w102 ^= this.state.w23;
        this.state.w106 = ~this.state.w143 & this.state.w61;
        this.state.w106 ^= this.state.w30;
        this.state.w106 = this.state.w42 & this.state.w106;
        this.state.w146 = ~this.state.w143 & this.state.w23;
        this.state.w147 = this.state.w30 & this.state.w23;
        this.state.w147 = this.state.w61 & this.state.w147;
        this.state.w148 = ~this.state.w23 & this.state.w30;
        this.state.w149 = ~this.state.w148 & this.state.w61;
        this.state.w149 ^= this.state.w103;
        this.state.w150 = ~this.state.w148 & this.state.w61;
        // w148 is w30 outside w23, so w23 | w148 equals w23 | w30. Hence w152 and the first value
        // of w151 both hold w61 & (w23 | w30).
        this.state.w151 = this.state.w23 | this.state.w148;
        this.state.w152 = this.state.w61 & this.state.w151;
        this.state.w151 = this.state.w61 & this.state.w151;
        this.state.w151 ^= this.state.w143;
        this.state.w151 = this.state.w42 & this.state.w151;
        // w153, w154 and w156 start from w61 & w148, while w150 and w155 start from ~w148 & w61.
        // With w61 = 1100 and w148 = 1010, these are 1000 and 0100. w103 is reused the same way
        // and takes in w146 before w146 is rebuilt from w61 & w23.
        this.state.w153 = this.state.w61 & this.state.w148;
        this.state.w153 = ~this.state.w153 & this.state.w42;
        this.state.w154 = this.state.w61 & this.state.w148;
        this.state.w154 ^= this.state.w148;
        this.state.w154 = ~this.state.w154 & this.state.w42;
        this.state.w155 = ~this.state.w148 & this.state.w61;
        this.state.w155 ^= this.state.w148;
        this.state.w156 = this.state.w61 & this.state.w148;
        this.state.w156 ^= this.state.w103;
        this.state.w103 = this.state.w61 & this.state.w148;
        this.state.w103 ^= this.state.w146;
        this.state.w146 = this.state.w61 & this.state.w23;
        this.state.w146 ^= this.state.w23;
        this.state.w146 = this.state.w42 & this.state.w146;
        this.state.w157 = this.state.w30 | this.state.w23;
        this.state.w150 ^= this.state.w157;
        this.state.w157 = ~this.state.w157 & this.state.w61;
        this.state.w157 ^= this.state.w23;
        // w73 keeps its bits inside w11 before taking in w96 and being folded into w57. The rest
        // of the block reads the new w57 against w12, w48 and w34 and against the w28 terms
        // computed earlier.
        this.state.w73 = this.state.w73 & this.state.w11;
        this.state.w73 ^= this.state.w96;
        this.state.w57 ^= this.state.w73;
        this.state.w80 = this.state.w57 | this.state.w80;
        this.state.w80 ^= this.state.w76;
        this.state.w73 = ~this.state.w12 & this.state.w57;
        this.state.w96 = ~this.state.w48 & this.state.w73;
        this.state.w96 ^= this.state.w73;
        this.state.w158 = this.state.w96 | this.state.w34;
        this.state.w73 = this.state.w48 | this.state.w73;
        this.state.w73 ^= this.state.w57;
        this.state.w73 = ~this.state.w73 & this.state.w34;
        this.state.w92 = ~this.state.w92 & this.state.w57;
        this.state.w92 ^= this.state.w69;
        this.state.w92 = this.state.w34 & this.state.w92;
        this.state.w68 = ~this.state.w68 & this.state.w57;
        this.state.w68 ^= this.state.w76;
        this.state.w92 ^= this.state.w68;
        this.state.w69 = ~this.state.w44 & this.state.w57;
        this.state.w69 ^= this.state.w114;
        this.state.w69 ^= this.state.w34;
        // w159 must read w135 before w135 is narrowed to w57 & w135 two lines later. The two then
        // diverge, w159 through w88 and w135 through w109.
        this.state.w159 = ~this.state.w57 & this.state.w135;
        this.state.w159 ^= this.state.w88;
        this.state.w135 = this.state.w57 & this.state.w135;
        this.state.w135 ^= this.state.w109;
        this.state.w116 = this.state.w57 & this.state.w116;
        this.state.w116 ^= this.state.w91;
        this.state.w116 = this.state.w34 | this.state.w116;
        this.state.w116 ^= this.state.w159;
        this.state.w88 = this.state.w57 & this.state.w88;
        this.state.w88 ^= this.state.w111;
        this.state.w88 = ~this.state.w34 & this.state.w88;
        this.state.w111 = this.state.w57 | this.state.w34;
        this.state.w111 ^= this.state.w96;
        this.state.w132 = this.state.w57 & this.state.w132;
        this.state.w132 = this.state.w34 | this.state.w132;
        this.state.w132 ^= this.state.w135;
        this.state.w132 = this.state.w38 | this.state.w132;
        this.state.w132 ^= this.state.w92;
        // w13 is updated here after gating w79, w94 and w134 above. The gates that read w13 in the
        // w20 and w4 blocks below therefore see this new value.
        this.state.w13 ^= this.state.w132;
        // w92, w135, w159 and w96 all start as w12 & w57 with the bits of w48 cleared. Each is
        // then combined with a different term, which is why four separate fields hold the same
        // starting bits.
        this.state.w132 = this.state.w12 & this.state.w57;
        this.state.w92 = this.state.w132 & ~this.state.w48;
        this.state.w135 = this.state.w132 & ~this.state.w48;
        this.state.w159 = this.state.w132 & ~this.state.w48;
        this.state.w159 = ~this.state.w34 & this.state.w159;
        this.state.w159 ^= this.state.w96;
        this.state.w96 = this.state.w132 & ~this.state.w48;
        this.state.w91 = this.state.w57 ^ this.state.w12;
        this.state.w92 ^= this.state.w91;
        this.state.w92 = this.state.w34 & this.state.w92;
        this.state.w160 = ~this.state.w48 & this.state.w91;
        this.state.w161 = this.state.w91 ^ this.state.w48;
        this.state.w73 ^= this.state.w161;
        this.state.w161 = this.state.w108 & this.state.w57;
        this.state.w161 ^= this.state.w109;
        this.state.w108 = this.state.w108 & this.state.w57;
        this.state.w108 ^= this.state.w82;
        this.state.w108 = this.state.w108 | this.state.w34;
        this.state.w108 ^= this.state.w161;
        this.state.w108 = ~this.state.w38 & this.state.w108;
        // w82 = ~(~w57 & w12) & w12 reduces to w57 & w12. w48 | w82 is then computed three times,
        // each copy going a different way. One is XORed with w91 into w92, one is XORed with w12
        // and gated by w34, and one stays in w82 with w132 added.
        this.state.w161 = ~this.state.w57 & this.state.w12;
        this.state.w82 = ~this.state.w161 & this.state.w12;
        this.state.w137 ^= this.state.w82;
        this.state.w135 ^= this.state.w82;
        this.state.w109 = ~this.state.w135 & this.state.w34;
        this.state.w134 ^= this.state.w135;
        this.state.w135 = this.state.w48 | this.state.w82;
        this.state.w135 ^= this.state.w91;
        this.state.w92 ^= this.state.w135;
        this.state.w135 = this.state.w48 | this.state.w82;
        this.state.w135 ^= this.state.w12;
        this.state.w135 = ~this.state.w135 & this.state.w34;
        this.state.w135 ^= this.state.w137;
        this.state.w82 = this.state.w48 | this.state.w82;
        this.state.w82 ^= this.state.w132;
        this.state.w83 ^= this.state.w82;
        this.state.w132 = this.state.w161 & ~this.state.w48;
        this.state.w132 ^= this.state.w12;
        this.state.w137 = this.state.w34 | this.state.w132;
        this.state.w137 ^= this.state.w12;
        this.state.w132 = this.state.w34 & this.state.w132;
        this.state.w162 = this.state.w161 ^ this.state.w48;
        this.state.w70 ^= this.state.w162;
        this.state.w162 = this.state.w48 | this.state.w161;
        this.state.w162 ^= this.state.w91;
        // w91 is overwritten here with the w34-gated w162 ORed with w47. Its earlier value, w57 ^
        // w12, has already been consumed by the terms above.
        this.state.w91 = this.state.w34 & this.state.w162;
        this.state.w91 = this.state.w47 | this.state.w91;
        this.state.w132 ^= this.state.w162;
        this.state.w84 = this.state.w57 | this.state.w84;
        this.state.w84 ^= this.state.w114;
        this.state.w84 = ~this.state.w34 & this.state.w84;
        this.state.w84 ^= this.state.w68;
        this.state.w108 ^= this.state.w84;
        // w15 is updated here. Its earlier reads as a gate on the w62 terms saw the entry value,
        // while the read of w15 after the w54 update near the end sees this one.
        this.state.w15 ^= this.state.w108;
        this.state.w108 = this.state.w48 | this.state.w57;
        this.state.w108 ^= this.state.w161;
        // w161 is reassigned to w57 | w12 and spread into w96, w158 and w160. It is then narrowed
        // by ~w161 & w34 and combined with w108, which was just reset to (w48 | w57) XOR the
        // previous w161.
        this.state.w161 = this.state.w57 | this.state.w12;
        this.state.w96 ^= this.state.w161;
        this.state.w109 ^= this.state.w96;
        this.state.w158 ^= this.state.w161;
        this.state.w160 ^= this.state.w161;
        this.state.w160 = ~this.state.w160 & this.state.w34;
        this.state.w160 ^= this.state.w82;
        this.state.w161 = ~this.state.w161 & this.state.w34;
        this.state.w161 ^= this.state.w108;
        this.state.w71 = this.state.w71 & this.state.w57;
        this.state.w88 ^= this.state.w71;
        this.state.w88 = this.state.w38 | this.state.w88;
        this.state.w88 ^= this.state.w69;
        this.state.w40 ^= this.state.w88;
        this.state.w105 = ~this.state.w57 & this.state.w105;
        this.state.w105 ^= this.state.w76;
        this.state.w105 = ~this.state.w34 & this.state.w105;
        this.state.w105 ^= this.state.w80;
        this.state.w105 = ~this.state.w38 & this.state.w105;
        this.state.w105 ^= this.state.w116;
        // w105 takes in the entry value of w2. w2 then gates w98 once more and is overwritten as a
        // temporary built from w116, w56, w22 and w81.
        this.state.w105 ^= this.state.w2;

        // w116 = w14 & w11, and w80 = ~w116 & w14 is w14 outside w11. For w14 = 1100 and w11 =
        // 1010, w116 = 1000 and w80 = 0100 before the w56, w93, w22 and w51 gates.
        this.state.w116 = this.state.w14 & this.state.w11;
        this.state.w80 = ~this.state.w116 & this.state.w14;
        this.state.w80 = ~this.state.w80 & this.state.w56;
        this.state.w80 ^= this.state.w93;
        this.state.w80 = ~this.state.w80 & this.state.w22;
        this.state.w80 = ~this.state.w80 & this.state.w51;
        this.state.w127 ^= this.state.w116;
        this.state.w127 = this.state.w22 | this.state.w127;
        this.state.w127 ^= this.state.w11;
        this.state.w98 ^= this.state.w127;
        this.state.w98 = ~this.state.w98 & this.state.w2;
        this.state.w2 = ~this.state.w116 & this.state.w56;
        this.state.w2 = ~this.state.w2 & this.state.w22;
        this.state.w2 ^= this.state.w81;
        this.state.w80 ^= this.state.w2;
        this.state.w100 ^= this.state.w80;
        // w37 is updated and read immediately. w100 is w30 outside w37, and the block derives
        // terms of w45, w53 and w30 against it. With w37 = 1100 and w30 = 1010: w100 = 0010, w108
        // = w37 ^ w30 = 0110, w96 = w37 & w30 = 1000 and w68 = w37 outside w30 = 0100.
        this.state.w37 ^= this.state.w100;
        this.state.w100 = ~this.state.w37 & this.state.w30;
        this.state.w80 = this.state.w45 & this.state.w100;
        this.state.w2 = ~this.state.w100 & this.state.w45;
        this.state.w2 = ~this.state.w53 & this.state.w2;
        this.state.w81 = this.state.w45 & this.state.w100;
        this.state.w74 ^= this.state.w81;
        this.state.w127 = ~this.state.w100 & this.state.w30;
        this.state.w93 = ~this.state.w127 & this.state.w45;
        this.state.w78 ^= this.state.w127;
        this.state.w76 = this.state.w53 | this.state.w127;
        this.state.w76 ^= this.state.w127;
        this.state.w88 = ~this.state.w53 & this.state.w127;
        this.state.w127 = ~this.state.w127 & this.state.w45;
        this.state.w69 = this.state.w45 & ~this.state.w100;
        this.state.w86 ^= this.state.w100;
        this.state.w71 = ~this.state.w53 & this.state.w86;
        this.state.w108 = this.state.w37 ^ this.state.w30;
        this.state.w127 ^= this.state.w108;
        this.state.w88 ^= this.state.w127;
        this.state.w127 = ~this.state.w108 & this.state.w45;
        this.state.w82 = this.state.w45 & this.state.w37;
        this.state.w82 ^= this.state.w108;
        this.state.w82 ^= this.state.w53;
        this.state.w96 = this.state.w37 & this.state.w30;
        this.state.w84 = this.state.w96 & this.state.w45;
        this.state.w93 ^= this.state.w96;
        this.state.w93 = ~this.state.w53 & this.state.w93;
        this.state.w93 ^= this.state.w81;
        this.state.w96 = this.state.w45 & this.state.w96;
        this.state.w81 = this.state.w30 | this.state.w37;
        this.state.w80 ^= this.state.w81;
        this.state.w84 ^= this.state.w81;
        this.state.w84 = ~this.state.w84 & this.state.w53;
        this.state.w84 ^= this.state.w86;
        this.state.w86 = ~this.state.w81 & this.state.w45;
        this.state.w68 = this.state.w37 & ~this.state.w30;
        this.state.w114 = this.state.w45 & this.state.w68;
        this.state.w114 ^= this.state.w108;
        this.state.w2 ^= this.state.w114;
        this.state.w114 = this.state.w45 & this.state.w68;
        this.state.w114 ^= this.state.w81;
        this.state.w114 = ~this.state.w114 & this.state.w53;
        // w68 is w37 outside w30, so w81 = w30 | w68 equals w30 | w37. It feeds w127, w71, w86 and
        // w69. Later w68 is replaced by w45 outside its old value, then XORed with w100, so every
        // read of the old w68 must come first.
        this.state.w81 = this.state.w30 | this.state.w68;
        this.state.w127 ^= this.state.w81;
        this.state.w71 ^= this.state.w127;
        this.state.w86 ^= this.state.w81;
        this.state.w127 = ~this.state.w53 & this.state.w86;
        this.state.w127 ^= this.state.w80;
        this.state.w114 ^= this.state.w86;
        this.state.w69 ^= this.state.w81;
        this.state.w69 = ~this.state.w53 & this.state.w69;
        this.state.w69 ^= this.state.w96;
        this.state.w68 = this.state.w45 & ~this.state.w68;
        this.state.w68 ^= this.state.w100;
        this.state.w128 ^= this.state.w68;
        // w116 is rebuilt from its own value (w14 & w11) as w56 outside it. XORed with w66 = w11 |
        // w14, the result travels through w136, w89 and w98 into w35.
        this.state.w116 = ~this.state.w116 & this.state.w56;
        this.state.w116 ^= this.state.w66;
        this.state.w136 ^= this.state.w116;
        this.state.w89 ^= this.state.w136;
        this.state.w98 ^= this.state.w89;
        this.state.w35 ^= this.state.w98;
        // The updated w35 is crossed with the w25, w49, w77, w87, w119 and w139 terms computed
        // after the w25 update, mostly gated by w48, w12 and w59. w98 and w89 both begin as w35 &
        // w77 and then diverge.
        this.state.w98 = this.state.w35 & this.state.w77;
        this.state.w98 = this.state.w48 | this.state.w98;
        this.state.w89 = this.state.w35 & this.state.w77;
        this.state.w89 ^= this.state.w87;
        this.state.w136 = ~this.state.w119 & this.state.w35;
        this.state.w136 = ~this.state.w48 & this.state.w136;
        this.state.w116 = this.state.w35 & this.state.w25;
        this.state.w116 ^= this.state.w49;
        this.state.w116 = ~this.state.w48 & this.state.w116;
        this.state.w66 = ~this.state.w72 & this.state.w35;
        this.state.w66 ^= this.state.w25;
        this.state.w100 = this.state.w35 & this.state.w139;
        this.state.w100 = ~this.state.w48 & this.state.w100;
        this.state.w100 ^= this.state.w89;
        this.state.w100 = this.state.w100 | this.state.w12;
        this.state.w89 = this.state.w35 & this.state.w139;
        this.state.w89 ^= this.state.w87;
        this.state.w89 = ~this.state.w89 & this.state.w48;
        this.state.w72 = ~this.state.w72 & this.state.w35;
        this.state.w72 ^= this.state.w77;
        this.state.w96 = ~this.state.w139 & this.state.w35;
        this.state.w101 = ~this.state.w101 & this.state.w35;
        this.state.w101 ^= this.state.w25;
        this.state.w101 = this.state.w48 | this.state.w101;
        this.state.w101 ^= this.state.w49;
        this.state.w101 = ~this.state.w12 & this.state.w101;
        this.state.w81 = this.state.w35 & this.state.w25;
        this.state.w81 ^= this.state.w119;
        this.state.w86 = ~this.state.w81 & this.state.w48;
        this.state.w81 = this.state.w48 & this.state.w81;
        this.state.w87 ^= this.state.w35;
        this.state.w81 ^= this.state.w87;
        this.state.w80 = ~this.state.w48 & this.state.w87;
        this.state.w108 = this.state.w48 | this.state.w87;
        this.state.w108 ^= this.state.w66;
        // w66 here is w35 & w119, and it is split in two. w162 takes the part outside w48, XORed
        // with w96 and ORed with w59. w66 keeps the same part XORed with w49 and gated by ~w12.
        // w119 is then narrowed to w35 & w119 itself.
        this.state.w66 = this.state.w35 & this.state.w119;
        this.state.w162 = ~this.state.w48 & this.state.w66;
        this.state.w162 ^= this.state.w96;
        this.state.w162 = this.state.w59 | this.state.w162;
        this.state.w66 = ~this.state.w48 & this.state.w66;
        this.state.w66 ^= this.state.w49;
        this.state.w66 = ~this.state.w12 & this.state.w66;
        this.state.w119 = this.state.w35 & this.state.w119;
        this.state.w119 ^= this.state.w77;
        this.state.w77 = ~this.state.w48 & this.state.w119;
        this.state.w77 ^= this.state.w87;
        this.state.w66 ^= this.state.w77;
        this.state.w98 ^= this.state.w119;
        this.state.w100 ^= this.state.w98;
        this.state.w162 ^= this.state.w100;
        // w20 is updated, and w162, w100 and w98 are reused right away for w20-based terms with
        // w13. w162 and w98 are equal here (w13 outside w20) until w162 later takes in w4 & w20
        // and w98 takes in w4.
        this.state.w20 ^= this.state.w162;
        this.state.w162 = ~this.state.w20 & this.state.w13;
        this.state.w100 = this.state.w13 & this.state.w20;
        this.state.w98 = ~this.state.w20 & this.state.w13;
        this.state.w89 ^= this.state.w119;
        this.state.w89 = this.state.w12 | this.state.w89;
        this.state.w89 ^= this.state.w81;
        this.state.w81 = this.state.w35 & this.state.w49;
        this.state.w81 ^= this.state.w25;
        this.state.w110 ^= this.state.w81;
        this.state.w101 ^= this.state.w110;
        this.state.w110 = this.state.w139 ^ this.state.w35;
        this.state.w86 ^= this.state.w110;
        this.state.w86 = ~this.state.w12 & this.state.w86;
        this.state.w86 ^= this.state.w136;
        this.state.w86 = this.state.w86 | this.state.w59;
        this.state.w86 ^= this.state.w66;
        this.state.w86 ^= this.state.w56;
        this.state.w116 ^= this.state.w110;
        this.state.w116 = this.state.w116 | this.state.w12;
        this.state.w116 ^= this.state.w108;
        this.state.w116 = ~this.state.w59 & this.state.w116;
        this.state.w116 ^= this.state.w89;
        // w3 is updated here. Its earlier reads on the w52 terms saw the entry value, while the
        // w17-based terms after the w31 update read this new value.
        this.state.w3 ^= this.state.w116;
        this.state.w116 = ~this.state.w25 & this.state.w35;
        this.state.w116 ^= this.state.w139;
        this.state.w80 ^= this.state.w116;
        this.state.w80 = this.state.w80 | this.state.w12;
        this.state.w80 ^= this.state.w72;
        this.state.w80 = this.state.w80 | this.state.w59;
        this.state.w80 ^= this.state.w101;
        // w39 takes its update after all its reads as a mask. w80 was rebuilt just above from
        // w116, w72 and w101, with w12 and w59 ORed in, to carry it.
        this.state.w39 ^= this.state.w80;
        // w121 keeps its bits inside w11, which has not changed since the w81 step. With w123
        // added, it is folded into w41, and both are reused as temporaries just after.
        this.state.w121 = ~this.state.w121 & this.state.w11;
        this.state.w121 ^= this.state.w123;
        this.state.w41 ^= this.state.w121;
        // w43 takes in w129 (w59 | w81 from the w21 block, XOR w138). The following block builds
        // terms from w43, w26, w6 and w22, gated by w8 and w56. For w26 = 1100 and w43 = 1010:
        // w129 = 0110, w116 = w43 outside w26 = 0010, and w139 = ~w116 & w43 = 1000, which is w26
        // & w43.
        this.state.w129 ^= this.state.w138;
        this.state.w43 ^= this.state.w129;
        this.state.w129 = this.state.w26 ^ this.state.w43;
        this.state.w138 = this.state.w6 & this.state.w129;
        this.state.w138 = this.state.w22 & this.state.w138;
        this.state.w138 ^= this.state.w90;
        this.state.w121 = this.state.w6 & this.state.w129;
        // w123 = w26 ^ w43 ^ w6 is folded into w64 first. Only then is it reused for a gated term
        // that ends outside w56.
        this.state.w123 = this.state.w129 ^ this.state.w6;
        this.state.w64 ^= this.state.w123;
        this.state.w123 = ~this.state.w123 & this.state.w22;
        this.state.w123 ^= this.state.w97;
        this.state.w123 = ~this.state.w8 & this.state.w123;
        this.state.w123 ^= this.state.w43;
        this.state.w123 = ~this.state.w56 & this.state.w123;
        this.state.w124 ^= this.state.w43;
        this.state.w80 = ~this.state.w124 & this.state.w22;
        this.state.w80 ^= this.state.w90;
        this.state.w80 = ~this.state.w8 & this.state.w80;
        this.state.w124 = this.state.w22 & this.state.w124;
        // w90 is w6 outside w43, XORed with w26 | w43, which w101 holds before its reuse. The
        // result is then complemented under w22.
        this.state.w90 = ~this.state.w43 & this.state.w6;
        this.state.w101 = this.state.w26 | this.state.w43;
        this.state.w72 = ~this.state.w101 & this.state.w6;
        this.state.w72 ^= this.state.w43;
        this.state.w90 ^= this.state.w101;
        this.state.w90 = ~this.state.w90 & this.state.w22;
        this.state.w101 = ~this.state.w101 & this.state.w6;
        this.state.w101 ^= this.state.w129;
        this.state.w101 = ~this.state.w22 & this.state.w101;
        this.state.w116 = ~this.state.w26 & this.state.w43;
        this.state.w139 = ~this.state.w116 & this.state.w43;
        this.state.w89 = ~this.state.w116 & this.state.w6;
        this.state.w89 ^= this.state.w26;
        this.state.w89 = ~this.state.w89 & this.state.w22;
        this.state.w89 ^= this.state.w72;
        this.state.w89 = ~this.state.w8 & this.state.w89;
        // (w6 & w116) ^ w116 leaves w116 outside w6. It is added to w124, which is then widened by
        // w8.
        this.state.w72 = this.state.w6 & this.state.w116;
        this.state.w72 ^= this.state.w116;
        this.state.w124 ^= this.state.w72;
        this.state.w124 = this.state.w8 | this.state.w124;
        this.state.w104 ^= this.state.w116;
        this.state.w90 ^= this.state.w104;
        this.state.w90 = ~this.state.w8 & this.state.w90;
        this.state.w90 ^= this.state.w138;
        this.state.w90 = ~this.state.w56 & this.state.w90;
        this.state.w116 = ~this.state.w116 & this.state.w6;
        this.state.w116 ^= this.state.w129;
        this.state.w129 = ~this.state.w116 & this.state.w22;
        this.state.w129 ^= this.state.w97;
        this.state.w129 = ~this.state.w129 & this.state.w8;
        this.state.w116 = this.state.w22 & this.state.w116;
        // w97 is reset to w26 outside w43 after its entry value served the w123 and w129 terms.
        // w104 = w43 | w97 equals w43 | w26 and is kept for the w158 and w121 terms further down.
        this.state.w97 = ~this.state.w43 & this.state.w26;
        this.state.w138 = this.state.w22 & this.state.w97;
        this.state.w138 ^= this.state.w97;
        this.state.w138 = ~this.state.w8 & this.state.w138;
        this.state.w104 = this.state.w43 | this.state.w97;
        this.state.w72 = this.state.w6 & this.state.w104;
        this.state.w72 ^= this.state.w97;
        this.state.w72 = ~this.state.w22 & this.state.w72;
        this.state.w72 = this.state.w8 | this.state.w72;
        this.state.w72 ^= this.state.w64;
        this.state.w90 ^= this.state.w72;
        this.state.w31 ^= this.state.w90;
        // The new w31 is combined with each of several earlier terms, and the results are folded
        // into w36, w8, w33 or w17. ~w31 & x keeps x where w31 is 0, and w31 | x forces 1 where
        // w31 is 1. With w31 = 0011, x = 0101 and y = 1001, (~w31 & x) ^ y = 0100 ^ 1001 = 1101.
        this.state.w135 = ~this.state.w31 & this.state.w135;
        this.state.w135 ^= this.state.w73;
        this.state.w91 = this.state.w135 ^ this.state.w91;
        // w36 changes here, after its earlier reads as a gate. The later ~w36 masks on w112 and
        // w129 in the w4 block see this new value.
        this.state.w36 ^= this.state.w91;
        this.state.w137 = this.state.w31 | this.state.w137;
        this.state.w137 = this.state.w132 ^ this.state.w137;
        this.state.w92 = this.state.w92 & ~this.state.w31;
        this.state.w92 = this.state.w109 ^ this.state.w92;
        this.state.w83 = this.state.w31 | this.state.w83;
        this.state.w83 = this.state.w70 ^ this.state.w83;
        this.state.w134 = ~this.state.w31 & this.state.w134;
        this.state.w134 = this.state.w134 ^ this.state.w160;
        // w47 has already taken its update from w94, so these w47 gates use the new value.
        this.state.w134 = this.state.w47 | this.state.w134;
        this.state.w134 ^= this.state.w137;
        // w8 is updated after its last use as a gate in the w43 block.
        this.state.w8 = this.state.w134 ^ this.state.w8;
        this.state.w161 = this.state.w31 | this.state.w161;
        this.state.w161 = this.state.w158 ^ this.state.w161;
        this.state.w161 = ~this.state.w47 & this.state.w161;
        this.state.w161 ^= this.state.w83;
        this.state.w33 = this.state.w161 ^ this.state.w33;
        this.state.w111 = this.state.w31 | this.state.w111;
        this.state.w111 ^= this.state.w159;
        this.state.w111 = ~this.state.w47 & this.state.w111;
        this.state.w111 ^= this.state.w92;
        this.state.w17 = this.state.w111 ^ this.state.w17;
        // w111, w92 and the first value of w159 all equal w3 & w17 with the new w17. w159 then
        // becomes (w3 & w17) ^ w17, which is w17 outside w3: w17 = 1100 and w3 = 1010 give 0100.
        // w83 = w17 ^ w3 ^ w40 uses w40 as updated from w88.
        this.state.w111 = this.state.w3 & this.state.w17;
        this.state.w92 = this.state.w3 & this.state.w17;
        this.state.w159 = this.state.w3 & this.state.w17;
        this.state.w159 ^= this.state.w17;
        this.state.w161 = this.state.w40 | this.state.w17;
        this.state.w83 = this.state.w17 ^ this.state.w3;
        this.state.w83 ^= this.state.w40;
        // w158 = (w104 & w6) ^ w26, with w6 still at its entry value. It is added to w101 and,
        // through w116, to w89, w129 and w123, and the last of these is folded into w32.
        this.state.w158 = this.state.w104 & this.state.w6;
        this.state.w158 ^= this.state.w26;
        this.state.w101 ^= this.state.w158;
        this.state.w124 = this.state.w101 ^ this.state.w124;
        this.state.w116 = this.state.w158 ^ this.state.w116;
        this.state.w89 ^= this.state.w116;
        this.state.w129 ^= this.state.w116;
        this.state.w123 ^= this.state.w129;
        this.state.w32 = this.state.w123 ^ this.state.w32;
        // The new w32 now selects among the w23-family terms computed earlier, mostly gated by w42
        // and w5. w21, w102, w143, w146, w67, w103, w147, w148, w99 and w155 are each combined
        // with it, and the results go into w4, w6, w54 and w46.
        this.state.w21 = this.state.w32 & this.state.w21;
        this.state.w21 ^= this.state.w143;
        this.state.w21 = ~this.state.w21 & this.state.w42;
        this.state.w102 = this.state.w102 | this.state.w32;
        this.state.w102 ^= this.state.w155;
        this.state.w143 = this.state.w23 | this.state.w32;
        this.state.w143 ^= this.state.w155;
        this.state.w143 = ~this.state.w143 & this.state.w42;
        this.state.w143 = this.state.w102 ^ this.state.w143;
        this.state.w143 = this.state.w5 & this.state.w143;
        this.state.w102 = ~this.state.w103 & this.state.w32;
        this.state.w102 ^= this.state.w152;
        this.state.w146 ^= this.state.w102;
        this.state.w146 = this.state.w5 & this.state.w146;
        this.state.w102 = ~this.state.w67 & this.state.w32;
        this.state.w102 ^= this.state.w112;
        this.state.w67 = this.state.w32 & this.state.w67;
        this.state.w67 ^= this.state.w61;
        this.state.w67 = this.state.w42 & this.state.w67;
        this.state.w67 ^= this.state.w102;
        this.state.w103 = this.state.w32 & this.state.w103;
        this.state.w103 ^= this.state.w149;
        this.state.w153 ^= this.state.w103;
        this.state.w146 ^= this.state.w153;
        this.state.w4 ^= this.state.w146;
        // w4 was updated just above, after all its uses as a gate. This block builds w4-, w20- and
        // w13-based terms. With w4 = 1100, w20 = 1010 and w13 = 1111: w146 = 1110, w116 = w20
        // outside w4 = 0010, w101 = 0110 and w134 = w4 outside w20 = 0100.
        this.state.w146 = this.state.w4 | this.state.w20;
        this.state.w153 = ~this.state.w146 & this.state.w13;
        this.state.w103 = ~this.state.w146 & this.state.w13;
        this.state.w103 ^= this.state.w20;
        this.state.w149 = ~this.state.w4 & this.state.w13;
        this.state.w102 = ~this.state.w4 & this.state.w13;
        this.state.w112 = this.state.w4 & ~this.state.w36;
        this.state.w152 = this.state.w13 & this.state.w4;
        this.state.w123 = this.state.w4 & this.state.w20;
        this.state.w162 ^= this.state.w123;
        this.state.w123 = ~this.state.w4 & this.state.w13;
        // (~w4 & w13) ^ w4 equals w4 | w13, so w129 keeps the bits of w4 | w13 outside the new
        // w36.
        this.state.w123 = this.state.w4 ^ this.state.w123;
        this.state.w129 = ~this.state.w36 & this.state.w123;
        this.state.w116 = ~this.state.w4 & this.state.w20;
        this.state.w158 = ~this.state.w116 & this.state.w13;
        this.state.w158 ^= this.state.w146;
        this.state.w146 = this.state.w116 ^ this.state.w13;
        // w116 still holds w20 outside w4, so ~w116 & w20 is w4 & w20, and the next line keeps w13
        // outside that. With w4 = 1100 and w20 = 1010, the intermediate value is 1000.
        this.state.w116 = ~this.state.w116 & this.state.w20;
        this.state.w116 = ~this.state.w116 & this.state.w13;
        this.state.w101 = this.state.w4 ^ this.state.w20;
        this.state.w100 ^= this.state.w101;
        this.state.w116 ^= this.state.w101;
        this.state.w101 = ~this.state.w101 & this.state.w13;
        this.state.w101 ^= this.state.w20;
        this.state.w134 = this.state.w4 & ~this.state.w20;
        this.state.w137 = this.state.w134 & this.state.w13;
        this.state.w137 = this.state.w4 ^ this.state.w137;
        this.state.w160 = this.state.w20 | this.state.w134;
        this.state.w153 ^= this.state.w160;
        this.state.w134 = this.state.w134 & this.state.w13;
        this.state.w134 = this.state.w20 ^ this.state.w134;
        this.state.w98 = this.state.w4 ^ this.state.w98;
        // w155 keeps the bits of w32 outside its own value before being combined with w154. w5 &
        // ~w154 then keeps w5 outside that combination, and the XOR with w67 is folded into w6.
        this.state.w155 = ~this.state.w155 & this.state.w32;
        this.state.w154 = this.state.w155 ^ this.state.w154;
        this.state.w154 = this.state.w5 & ~this.state.w154;
        this.state.w154 = this.state.w154 ^ this.state.w67;
        this.state.w6 = this.state.w154 ^ this.state.w6;
        this.state.w147 = ~this.state.w147 & this.state.w32;
        this.state.w147 ^= this.state.w157;
        this.state.w151 ^= this.state.w147;
        // w148, w21 and w143 complete the chain into w54. w143 is then reset straight away to the
        // bits of the new w54 outside w15, using w15 as updated earlier.
        this.state.w148 = ~this.state.w148 & this.state.w32;
        this.state.w148 ^= this.state.w156;
        this.state.w21 ^= this.state.w148;
        this.state.w143 = this.state.w21 ^ this.state.w143;
        this.state.w54 ^= this.state.w143;
        this.state.w143 = ~this.state.w15 & this.state.w54;
        // w99 and w106 combine into w46 through the w5 gate and the updated w151. w106 is then
        // reused as w18 ^ w29 once w29 is updated.
        this.state.w99 = this.state.w32 & this.state.w99;
        this.state.w99 = this.state.w150 ^ this.state.w99;
        this.state.w106 = this.state.w106 ^ this.state.w99;
        this.state.w106 = ~this.state.w106 & this.state.w5;
        this.state.w106 ^= this.state.w151;
        this.state.w46 ^= this.state.w106;
        // w121 still holds w6 & w129 from the start of the w43 block. It is XORed with w104, gated
        // by w22 and XORed with w139 (w26 & w43), then routed through w138 and the w56 OR into
        // w29.
        this.state.w121 = this.state.w104 ^ this.state.w121;
        this.state.w121 = this.state.w22 & this.state.w121;
        this.state.w121 ^= this.state.w139;
        this.state.w138 ^= this.state.w121;
        this.state.w138 = this.state.w56 | this.state.w138;
        this.state.w138 ^= this.state.w89;
        this.state.w29 ^= this.state.w138;
        // The final block derives terms of the new w29 with w55, w23, w18, w19, w38, w63, w41 and
        // w10. Several fields are reused as temporaries. For example, w138 first holds w55 outside
        // w29 and is later reset to w154 outside w23.
        this.state.w138 = ~this.state.w29 & this.state.w55;
        this.state.w89 = this.state.w138 ^ this.state.w23;
        this.state.w121 = this.state.w138 & ~this.state.w23;
        this.state.w106 = this.state.w18 ^ this.state.w29;
        this.state.w151 = this.state.w19 | this.state.w106;
        this.state.w126 ^= this.state.w106;
        this.state.w126 = this.state.w38 & this.state.w126;
        this.state.w99 = ~this.state.w19 & this.state.w106;
        this.state.w99 ^= this.state.w106;
        this.state.w95 ^= this.state.w99;
        this.state.w95 = ~this.state.w95 & this.state.w63;
        this.state.w99 = this.state.w99 & this.state.w38;
        this.state.w150 = this.state.w106 ^ this.state.w19;
        this.state.w120 ^= this.state.w29;
        this.state.w85 ^= this.state.w120;
        // w120 = w18 & w29 is read by the w99, w21, w122, w156, w147, w121 and w90 terms before it
        // is replaced on the last line of the method.
        this.state.w120 = this.state.w18 & this.state.w29;
        this.state.w99 ^= this.state.w120;
        this.state.w99 = this.state.w63 & this.state.w99;
        this.state.w21 = this.state.w120 ^ this.state.w19;
        this.state.w21 = this.state.w38 | this.state.w21;
        this.state.w122 ^= this.state.w120;
        this.state.w148 = ~this.state.w38 & this.state.w122;
        this.state.w148 = this.state.w148 & this.state.w63;
        this.state.w122 = ~this.state.w122 & this.state.w38;
        this.state.w156 = ~this.state.w120 & this.state.w29;
        this.state.w147 = ~this.state.w19 & this.state.w120;
        this.state.w147 = this.state.w147 ^ this.state.w18;
        this.state.w157 = this.state.w23 | this.state.w29;
        this.state.w157 = this.state.w138 ^ this.state.w157;
        this.state.w157 = ~this.state.w157 & this.state.w63;
        // w154 = w29 | w55 seeds w67, w155, w121, w138 and w160. w160 = w154 outside w55 equals
        // w29 outside w55: with w29 = 1100 and w55 = 1010, w154 = 1110 and w160 = 0100.
        this.state.w154 = this.state.w29 | this.state.w55;
        this.state.w67 = this.state.w23 | this.state.w154;
        this.state.w67 ^= this.state.w55;
        this.state.w155 = ~this.state.w23 & this.state.w154;
        this.state.w155 ^= this.state.w138;
        this.state.w121 = this.state.w154 ^ this.state.w121;
        this.state.w138 = ~this.state.w23 & this.state.w154;
        this.state.w160 = ~this.state.w55 & this.state.w154;
        this.state.w70 = this.state.w63 | this.state.w160;
        this.state.w109 = this.state.w23 | this.state.w160;
        this.state.w109 = ~this.state.w109 & this.state.w63;
        this.state.w132 = ~this.state.w23 & this.state.w29;
        this.state.w109 = this.state.w132 ^ this.state.w109;
        this.state.w91 = ~this.state.w55 & this.state.w29;
        // Both here and at the next reassignment, w135 is w91 with the bits of w23 cleared,
        // written in two operand orders. The first copy takes in w160 and feeds w73 and w145
        // before being overwritten.
        this.state.w135 = this.state.w91 & ~ this.state.w23;
        this.state.w135 ^= this.state.w160;
        this.state.w73 = this.state.w63 | this.state.w135;
        this.state.w145 ^= this.state.w135;
        this.state.w145 = ~this.state.w41 & this.state.w145;
        this.state.w135 = ~ this.state.w23 & this.state.w91;
        this.state.w90 = this.state.w19 | this.state.w29;
        this.state.w72 = this.state.w23 | this.state.w29;
        this.state.w64 = ~this.state.w63 & this.state.w72;
        this.state.w64 ^= this.state.w132;
        this.state.w64 = this.state.w41 | this.state.w64;
        this.state.w72 = this.state.w63 | this.state.w72;
        this.state.w72 ^= this.state.w121;
        this.state.w72 = this.state.w41 | this.state.w72;
        this.state.w72 ^= this.state.w85;
        // w85 had already fed w72, and here it is reassigned twice. It first holds w29 outside w18
        // for w151 and w121. It then holds w29 outside w23, combined with w160 and w63, XORed with
        // w67 and gated by ~w41.
        this.state.w85 = ~this.state.w18 & this.state.w29;
        this.state.w151 = this.state.w151 ^ this.state.w85;
        this.state.w151 = ~this.state.w151 & this.state.w38;
        this.state.w121 = ~this.state.w19 & this.state.w29;
        this.state.w121 ^= this.state.w85;
        this.state.w121 = this.state.w121 & this.state.w38;
        this.state.w121 = this.state.w121 ^ this.state.w120;
        this.state.w99 = this.state.w99 ^ this.state.w121;
        // w99 and w151 end gated by w10 in the ~x & w10 form. w10 still holds its entry value,
        // since it is never written in this method.
        this.state.w99 = ~this.state.w99 & this.state.w10;
        this.state.w85 = ~this.state.w23 & this.state.w29;
        this.state.w85 ^= this.state.w160;
        this.state.w85 = this.state.w63 | this.state.w85;
        this.state.w85 ^= this.state.w67;
        this.state.w85 = ~this.state.w41 & this.state.w85;
        // w67 and w160 are both set to w19 | w29. w160 then takes in w106 = w18 ^ w29 and is
        // reused soon after as w29 outside w19.
        this.state.w67 = this.state.w19 | this.state.w29;
        this.state.w160 = this.state.w19 | this.state.w29;
        this.state.w160 ^= this.state.w106;
        this.state.w151 ^= this.state.w160;
        this.state.w151 = ~this.state.w63 & this.state.w151;
        this.state.w151 ^= this.state.w121;
        this.state.w151 = ~this.state.w151 & this.state.w10;
        this.state.w21 = this.state.w21 ^ this.state.w160;
        this.state.w21 ^= this.state.w63;
        this.state.w160 = ~this.state.w19 & this.state.w29;
        this.state.w121 = this.state.w18 | this.state.w29;
        this.state.w90 ^= this.state.w121;
        this.state.w90 = ~this.state.w38 & this.state.w90;
        this.state.w90 = this.state.w90 ^ this.state.w120;
        this.state.w90 = ~this.state.w90 & this.state.w63;
        // w121 holds w18 | w29 here, so ~w29 & w121 is w18 outside w29. With w18 = 1100 and w29 =
        // 1010, that is 1110 with 1010 removed, giving 0100. Values left in the reused fields are
        // not cleared, so the next call of process starts from them.
        this.state.w120 = ~this.state.w29 & this.state.w121;
    }
}
