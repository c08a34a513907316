/*
 * Runs one long, fixed chain of bitwise AND, OR, XOR and AND-NOT assignments over the numbered
 * word fields of a CipherState held by reference, so the round's whole effect is the change it
 * leaves in those fields. Only bitwise operators appear, so each bit position of the words is
 * computed independently, with the same boolean formula. Many fields serve both as inputs and as
 * reusable scratch slots. A field is read for its incoming value, later overwritten with a
 * temporary, and often finally XOR-folded into itself, so the order of the statements is part of
 * the result. The constructor must receive the state before transform is called, and any other
 * object sharing that state sees every change.
 */
package org.cyvolor;

/**
 * Applies a fixed sequence of AND, OR, XOR and NOT steps to the shared state words.
 * The byte arrays passed to {@link #transform} are neither read nor written.
 */
final class CyvolorRound4 implements BlockTransform
{
    /**
     * Reference to the shared CipherState. transform reads and writes only fields reached through
     * it, so its changes are visible to any other holder of the same instance.
     */
    private CipherState state;

    /**
     * Stores the given state without copying it. With a null argument construction still succeeds,
     * but the first field access inside transform throws NullPointerException.
     */
    CyvolorRound4(CipherState c)
    {
        this.state = c ;
    }

    /**
     * The body is straight-line, with no branch, loop or call, so every call performs the same
     * steps in the same order whatever the word values are. Each call starts from whatever the
     * previous call left in the fields. Nothing here synchronizes access, so two threads driving
     * one CipherState would interleave their reads and writes.
     */
    @Override
    public final void transform(byte[] input, byte[] output)
    {
        // Masks the incoming w45 with the complement of w37 and folds the result into w149, so a
        // bit of w149 flips only where w45 is 1 and w37 is 0. For example w45 = 1100 and w37 =
        // 1010 give 0100.
        state.w118 = state.w45 & ~ state.w37;
        state.w149 = state.w118 ^ state.w149;

        // w118 is reused as scratch right after its first value has been folded into w149. From
        // here it holds w103 ^ (w53 | w37), and nothing writes it again until it is combined with
        // w16 further down. For example w53 = 0, w37 = 1 and w103 = 1 give 1 ^ 1 = 0.
        state.w118 = state.w53 | state.w37;
        state.w118 = state.w103 ^ state.w118;

        // w88 = w37 ^ w45 stays untouched until it is ORed with w16 much later. w141 gets the
        // three-way XOR w37 ^ w45 ^ w53, and w77 keeps the bits of w88 where w53 is 0.
        state.w88 = state.w37 ^ state.w45;
        state.w141 = state.w88 ^ state.w53;
        state.w77 = state.w88 & ~ state.w53;

        // w139 = w37 & w45 is the common term of the next several formulas, and it must be taken
        // before w139 is rewritten further down.
        state.w139 = state.w37 & state.w45;

        // The two steps reduce to w139 & w53. Where w53 is 1 the AND-NOT gives 0 and the XOR
        // returns w139; where w53 is 0 the AND-NOT gives w139 and the XOR cancels it. With all
        // three inputs 1 the bit is 1, and with w53 = 0 it is 0.
        state.w140 = state.w139 & ~ state.w53;
        state.w140 = state.w139 ^ state.w140;

        // w159 and, two lines later, w112 both start from w53 | w139. w112 has to recompute that
        // OR because w159 has already been XORed with w103 in place.
        state.w159 = state.w53 | state.w139;
        state.w159 = state.w103 ^ state.w159;

        state.w112 = state.w53 | state.w139;

        // Since w139 = w37 & w45, w45 & ~w139 simplifies to w45 & ~w37: a bit of w45 is dropped
        // only when w37 is also set.
        state.w104 = state.w45 & ~ state.w139;
        state.w67 = state.w53 | state.w104;

        state.w67 = state.w103 ^ state.w67;

        // w164 and w129 share the term w139 & ~w53, which is recomputed each time, and XOR it with
        // w37 and w45 respectively.
        state.w164 = state.w139 & ~ state.w53;
        state.w164 = state.w37 ^ state.w164;

        state.w129 = state.w139 & ~ state.w53;
        state.w129 = state.w45 ^ state.w129;

        // The incoming w82, w72, w99 and w100 are each read here once and replaced. The masks come
        // from w11 and w46 before either of them changes.
        state.w82 = state.w82 & ~ state.w11;
        state.w82 = state.w99 ^ state.w82;

        state.w72 = state.w11 | state.w72;
        state.w72 = state.w100 ^ state.w72;

        // w46 & ~w72 keeps w46 where w72 is 0, and the XOR with w82 finishes the value folded into
        // w30. w30 is then used as a mask throughout the middle of the method, so it must be
        // updated before those uses.
        state.w72 = state.w46 & ~ state.w72;
        state.w72 = state.w82 ^ state.w72;

        state.w30 = state.w72 ^ state.w30;
        // w72 is free again and now carries w22 ^ (w51 & w11). That value starts a chain of
        // in-place XORs: w133 absorbs w72, w73 the new w133, w85 the new w73 and w38 the new w85,
        // so each field receives everything folded into the ones before it.
        state.w72 = state.w51 & state.w11;

        state.w72 = state.w22 ^ state.w72;
        state.w133 = state.w72 ^ state.w133;

        state.w73 = state.w133 ^ state.w73;
        state.w85 = state.w73 ^ state.w85;

        state.w38 = state.w85 ^ state.w38;
        // Once its value has reached w38, w85 is recycled as w19 & ~w38, using the w38 just
        // updated.
        state.w85 = state.w19 & ~ state.w38;

        // w73 and w133 both begin as w38 | w19. w73 keeps that value until it is combined much
        // later, while w133 is reduced at once.
        state.w73 = state.w38 | state.w19;
        state.w133 = state.w38 | state.w19;

        // (w38 | w19) ^ w19 equals w38 & ~w19: w38 = 1 and w19 = 0 give 1 ^ 0 = 1, and w38 = w19 =
        // 1 give 1 ^ 1 = 0. Then w10 & ~w133 takes w10 where that value is 0, and the next step
        // clears the bits where w18 is 1.
        state.w133 = state.w19 ^ state.w133;
        state.w133 = state.w10 & ~ state.w133;

        state.w133 = state.w133 & ~ state.w18;
        state.w106 = state.w38 | state.w106;

        // w117 takes the incoming w155 XORed with its own bits outside w11. That value is folded
        // first into w132 and then, through the new w132, into w57.
        state.w117 = state.w117 & ~ state.w11;
        state.w117 = state.w155 ^ state.w117;

        state.w132 = state.w117 ^ state.w132;
        state.w57 = state.w132 ^ state.w57;

        // From here w132 means w57 & w28, using the updated w57. w147 takes it in, is then ORed
        // with w34 and finally XORed with w57.
        state.w132 = state.w57 & state.w28;
        state.w147 = state.w132 ^ state.w147;

        state.w147 = state.w147 | state.w34;
        state.w147 = state.w57 ^ state.w147;

        // The AND followed by the XOR leaves w132 & ~w10: bits of w132 survive only where w10 is
        // 0.
        state.w117 = state.w10 & state.w132;
        state.w117 = state.w132 ^ state.w117;

        state.w102 = state.w117 ^ state.w102;
        state.w102 = state.w38 | state.w102;

        // Because w132 is now w57 & w28, w28 & ~w132 equals w28 & ~w57. w155 and w72 both receive
        // w10 & ~w117 and then develop separately; w72's copy is at once turned into w34 taken
        // where that value is 0.
        state.w117 = state.w28 & ~ state.w132;
        state.w155 = state.w10 & ~ state.w117;

        state.w72 = state.w10 & ~ state.w117;
        state.w72 = state.w34 & ~ state.w72;

        state.w82 = state.w117 ^ state.w10;
        // w100 ends as w10 & w28 & ~w57, which equals w10 & w117 at this point. w99 keeps w34 only
        // outside it.
        state.w100 = state.w28 & ~ state.w57;

        state.w100 = state.w10 & state.w100;
        state.w99 = state.w34 & ~ state.w100;

        // w119 is folded with w57 and used twice to build w74. It is then overwritten with w10 &
        // w57, once w74 no longer needs it.
        state.w119 = state.w57 ^ state.w119;
        state.w74 = state.w119 | state.w34;

        state.w74 = state.w38 | state.w74;
        state.w74 = state.w119 ^ state.w74;

        state.w74 = state.w44 | state.w74;
        state.w119 = state.w10 & state.w57;

        state.w56 = state.w119 & ~ state.w34;
        // w124 = w57 & ~w28 is folded into w154 before w124 is rebuilt from w34 & w154 and w38.
        // The incoming w154 is therefore read here and nowhere earlier.
        state.w124 = state.w57 & ~ state.w28;

        state.w154 = state.w124 ^ state.w154;
        state.w124 = state.w34 & state.w154;

        state.w124 = state.w38 | state.w124;
        // w138 = w57 | w28 is folded into w66, the result into w72 and the new w72 into w102. w66
        // is then replaced by w57 ^ w28, so its incoming value is consumed before that overwrite.
        state.w138 = state.w57 | state.w28;

        state.w66 = state.w138 ^ state.w66;
        state.w72 = state.w66 ^ state.w72;

        state.w102 = state.w72 ^ state.w102;
        state.w99 = state.w138 ^ state.w99;

        state.w99 = state.w99 & ~ state.w38;
        state.w72 = state.w34 & ~ state.w57;

        state.w66 = state.w57 ^ state.w28;
        // w81 alternates masks and XORs. It starts from w10 & w66, XORs w117, takes w34 where the
        // value is 0, XORs w119, clears the bits where w38 is 1, XORs w56, ORs in w44 and XORs
        // w102. The finished value is folded into w105.
        state.w81 = state.w10 & state.w66;

        state.w81 = state.w117 ^ state.w81;
        state.w81 = state.w34 & ~ state.w81;

        state.w81 = state.w119 ^ state.w81;
        state.w81 = state.w81 & ~ state.w38;

        state.w81 = state.w56 ^ state.w81;
        state.w81 = state.w44 | state.w81;

        state.w81 = state.w102 ^ state.w81;
        state.w105 = state.w81 ^ state.w105;

        // XOR is associative and commutative, so the order of these two steps does not matter:
        // w143 ends as its incoming value ^ w66 ^ w34.
        state.w143 = state.w66 ^ state.w143;
        state.w143 = state.w143 ^ state.w34;

        // w155 is built three times in a row. Each version is consumed, by w106, then w99, then
        // w124, before the next one overwrites it.
        state.w155 = state.w66 ^ state.w155;
        state.w155 = state.w155 & ~ state.w34;

        state.w155 = state.w82 ^ state.w155;
        state.w106 = state.w155 ^ state.w106;

        state.w155 = state.w34 & state.w66;
        state.w155 = state.w82 ^ state.w155;

        state.w99 = state.w155 ^ state.w99;
        state.w155 = state.w10 & state.w66;

        state.w155 = state.w132 ^ state.w155;
        state.w155 = state.w155 | state.w34;

        state.w155 = state.w154 ^ state.w155;
        state.w124 = state.w155 ^ state.w124;

        // w124 carries w155 and the earlier w124 into w15, after its bits inside w44 are cleared
        // and w106 is XORed in. w124 is then free and is rebuilt for w74 and w40.
        state.w124 = state.w124 & ~ state.w44;
        state.w124 = state.w106 ^ state.w124;

        state.w15 = state.w124 ^ state.w15;
        state.w124 = state.w10 & ~ state.w66;

        state.w124 = state.w138 ^ state.w124;
        state.w124 = state.w124 | state.w34;

        state.w124 = state.w100 ^ state.w124;
        state.w124 = state.w124 & ~ state.w38;

        state.w124 = state.w143 ^ state.w124;
        state.w74 = state.w124 ^ state.w74;

        state.w40 = state.w74 ^ state.w40;
        // w144 and w72 feed w13 through the same mask-and-XOR pattern, and w13 is updated only
        // after all of those steps are done.
        state.w144 = state.w66 ^ state.w144;

        state.w72 = state.w144 ^ state.w72;
        state.w72 = state.w38 | state.w72;

        state.w72 = state.w147 ^ state.w72;
        state.w72 = state.w72 | state.w44;

        state.w72 = state.w99 ^ state.w72;
        state.w13 = state.w72 ^ state.w13;

        // w72 = w3 | w13 uses the just-updated w13. It is held unchanged until it is combined with
        // w59 in the w36 block far below.
        state.w72 = state.w3 | state.w13;
        // w59 and then w43 take in incoming fields. The resulting w43 serves as the mask for a run
        // of AND and AND-NOT steps and keeps this value until it is reassigned from w78 much
        // later, so those mask steps must stay ahead of that reassignment.
        state.w59 = state.w130 | state.w59;

        state.w59 = state.w2 ^ state.w59;
        state.w43 = state.w59 ^ state.w43;

        state.w70 = state.w70 & state.w43;
        state.w70 = state.w123 ^ state.w70;

        // Mind the operand order: w43 & ~w150 keeps w43 where the incoming w150 is 0, not the
        // reverse. The same shape repeats with w131, w93, w107 and w115.
        state.w150 = state.w43 & ~ state.w150;
        state.w150 = state.w122 ^ state.w150;

        state.w150 = state.w150 & ~ state.w86;
        state.w131 = state.w43 & ~ state.w131;

        state.w131 = state.w153 ^ state.w131;
        state.w93 = state.w43 & ~ state.w93;

        state.w93 = state.w114 ^ state.w93;
        state.w93 = state.w86 | state.w93;

        state.w93 = state.w70 ^ state.w93;
        // w16 is updated from the chain ending in w93 and is then read dozens of times. Every use
        // below, up to its next in-place update, sees this value.
        state.w16 = state.w93 ^ state.w16;

        // w93 is reused because the value just folded into w16 is no longer needed. The new value
        // is nonzero only where w30 is 1.
        state.w93 = state.w16 | state.w103;
        state.w93 = state.w157 ^ state.w93;

        state.w93 = state.w30 & ~ state.w93;
        // w141 now holds w37 ^ w45 ^ w53 ^ w16.
        state.w141 = state.w141 ^ state.w16;

        state.w157 = state.w16 & ~ state.w146;
        state.w157 = state.w140 ^ state.w157;

        // x ^ (x & w30) equals x & ~w30, so w70 keeps w157 outside w30 before the w61 mask is
        // applied. For example x = 1 and w30 = 1 give 1 ^ 1 = 0.
        state.w70 = state.w157 & state.w30;
        state.w70 = state.w157 ^ state.w70;

        state.w70 = state.w61 & ~ state.w70;
        state.w112 = state.w16 | state.w112;

        state.w112 = state.w77 ^ state.w112;
        state.w112 = state.w30 & state.w112;

        state.w159 = state.w159 & ~ state.w16;
        state.w159 = state.w89 ^ state.w159;

        state.w159 = state.w30 & ~ state.w159;
        // w118 still holds w103 ^ (w53 | w37) from the top of the method. Its complement's bits
        // inside w16 are XORed with w146, and the result joins w159.
        state.w118 = state.w16 & ~ state.w118;

        state.w118 = state.w146 ^ state.w118;
        state.w159 = state.w118 ^ state.w159;

        state.w158 = state.w158 & ~ state.w16;
        state.w158 = state.w53 ^ state.w158;

        state.w93 = state.w158 ^ state.w93;
        state.w93 = state.w61 & state.w93;

        state.w140 = state.w140 & ~ state.w16;
        state.w140 = state.w139 ^ state.w140;

        state.w140 = state.w30 & ~ state.w140;
        state.w140 = state.w141 ^ state.w140;

        // w22 takes in both w140 and the w93 built two lines earlier. After this every later read
        // of w22 gets its new value.
        state.w93 = state.w140 ^ state.w93;
        state.w22 = state.w93 ^ state.w22;

        // w93, w140 and w158 all receive the same w135 | w22 and change in different ways later.
        // w141 gets w135 & ~w22 and drops the sum it held.
        state.w93 = state.w135 | state.w22;
        state.w140 = state.w135 | state.w22;

        state.w141 = state.w135 & ~ state.w22;
        state.w158 = state.w135 | state.w22;

        // (w22 | w135) ^ w135 equals w22 & ~w135: w22 = 1 and w135 = 0 give 1, and w22 = w135 = 1
        // give 0.
        state.w118 = state.w22 | state.w135;
        state.w118 = state.w135 ^ state.w118;

        // This is the last read of the incoming w103, which is ORed with w16 and XORed with w149.
        // From here on w103 is used as a scratch field.
        state.w103 = state.w16 | state.w103;
        state.w103 = state.w149 ^ state.w103;

        state.w67 = state.w16 | state.w67;
        state.w67 = state.w146 ^ state.w67;

        state.w112 = state.w67 ^ state.w112;
        // The previous value of w67 has already been folded into w112, so w67 is free to hold w1 &
        // ~w16.
        state.w67 = state.w1 & ~ state.w16;

        state.w146 = state.w146 & ~ state.w16;
        state.w146 = state.w164 ^ state.w146;

        // w164 is freed after its use for w146. w16 | w25 feeds w149 and w89, and is then reduced
        // to w16 & ~w25: ORing in w25 and then clearing its bits leaves only the bits of w16
        // outside w25.
        state.w164 = state.w16 | state.w25;
        state.w149 = state.w1 & state.w164;

        state.w89 = state.w1 & state.w164;
        state.w164 = state.w164 & ~ state.w25;

        // w149 is rebuilt as w45 & ~((w16 & ~w25) ^ (w1 & (w16 | w25))) and is kept until it is
        // folded with w89.
        state.w149 = state.w164 ^ state.w149;
        state.w149 = state.w45 & ~ state.w149;

        state.w164 = state.w1 & ~ state.w16;
        state.w157 = state.w1 & state.w16;

        state.w114 = state.w25 & ~ state.w16;
        state.w89 = state.w114 ^ state.w89;

        state.w101 = state.w89 ^ state.w101;
        state.w101 = state.w84 & state.w101;

        state.w114 = state.w1 & state.w114;
        state.w114 = state.w25 ^ state.w114;

        // With w89 = w16 & w25 and w157 = w1 & w16, the XOR gives w16 & (w25 ^ w1). For example
        // w16 = 1, w25 = 1 and w1 = 0 give 1.
        state.w89 = state.w16 & state.w25;
        state.w157 = state.w89 ^ state.w157;

        state.w157 = state.w45 & ~ state.w157;
        state.w157 = state.w114 ^ state.w157;

        state.w153 = state.w1 & state.w89;
        state.w153 = state.w45 & ~ state.w153;

        state.w153 = state.w120 ^ state.w153;
        state.w101 = state.w153 ^ state.w101;

        // w153 must take w101 | w121 before w101 itself is narrowed to w121 & w101 on the next
        // line. In the other order w153 would be w121 | (w121 & w101), which is just w121.
        state.w153 = state.w101 | state.w121;
        state.w101 = state.w121 & state.w101;

        state.w120 = state.w1 & ~ state.w89;
        state.w120 = state.w45 & ~ state.w120;

        state.w122 = state.w1 & ~ state.w89;
        state.w122 = state.w16 ^ state.w122;

        state.w96 = state.w122 ^ state.w96;
        state.w96 = state.w84 & ~ state.w96;

        state.w164 = state.w89 ^ state.w164;
        state.w122 = state.w45 & state.w164;

        state.w122 = state.w114 ^ state.w122;
        state.w122 = state.w84 & ~ state.w122;

        state.w164 = state.w45 & state.w164;
        // w89 is still w16 & w25, so w25 & ~w89 reduces to w25 & ~w16.
        state.w89 = state.w25 & ~ state.w89;

        state.w67 = state.w89 ^ state.w67;
        state.w164 = state.w67 ^ state.w164;

        state.w164 = state.w84 & ~ state.w164;
        state.w164 = state.w157 ^ state.w164;

        state.w89 = state.w1 & ~ state.w89;
        state.w89 = state.w16 ^ state.w89;

        state.w149 = state.w89 ^ state.w149;
        state.w96 = state.w149 ^ state.w96;

        state.w149 = state.w96 | state.w121;
        state.w149 = state.w164 ^ state.w149;

        // w149 absorbs w43, which still holds the value set at the w59 step. w158, which was w135
        // | w22, then becomes w149 taken where it is 0.
        state.w149 = state.w149 ^ state.w43;
        state.w158 = state.w149 & ~ state.w158;

        state.w96 = state.w121 & state.w96;
        state.w96 = state.w164 ^ state.w96;

        // w11 changes here. Every earlier mask on w11 used its incoming value, while the next line
        // and all later reads use the new one.
        state.w11 = state.w96 ^ state.w11;
        state.w96 = state.w118 & ~ state.w11;

        state.w120 = state.w89 ^ state.w120;
        state.w122 = state.w120 ^ state.w122;

        state.w101 = state.w122 ^ state.w101;
        state.w52 = state.w101 ^ state.w52;

        state.w153 = state.w122 ^ state.w153;
        state.w62 = state.w153 ^ state.w62;

        // w15 ^ (w62 & ~w15) equals w15 | w62: where w15 is 1 the added term is 0, and where w15
        // is 0 it is w62. w122 then gets the matching AND, w62 & w15.
        state.w153 = state.w62 & ~ state.w15;
        state.w153 = state.w15 ^ state.w153;

        state.w122 = state.w62 & state.w15;
        // w88 still holds w37 ^ w45 from the top, and this is where it is consumed. It is ORed
        // with w16 and passed through w129, w30, w146 and w70 into w50.
        state.w88 = state.w16 | state.w88;

        state.w88 = state.w129 ^ state.w88;
        state.w88 = state.w30 & ~ state.w88;

        state.w88 = state.w146 ^ state.w88;
        state.w70 = state.w88 ^ state.w70;

        state.w50 = state.w70 ^ state.w50;
        state.w98 = state.w16 | state.w98;

        state.w98 = state.w77 ^ state.w98;
        state.w98 = state.w30 & ~ state.w98;

        state.w98 = state.w104 ^ state.w98;
        state.w98 = state.w61 & ~ state.w98;

        state.w98 = state.w112 ^ state.w98;
        state.w27 = state.w98 ^ state.w27;

        // These derive the regions of w27 and w20: w98 is both set, w112 and w70 are only w20, and
        // w104 and w101 are only w27. w129 & ~w20 with w129 = w20 | w27 gives w27 & ~w20. w146 is
        // their XOR and w129 their OR.
        state.w98 = state.w27 & state.w20;
        state.w112 = state.w20 & ~ state.w98;

        state.w104 = state.w27 & ~ state.w20;
        state.w77 = state.w104 & ~ state.w13;

        state.w70 = state.w20 & ~ state.w27;
        state.w88 = state.w13 & state.w70;

        state.w146 = state.w27 ^ state.w20;
        state.w129 = state.w20 | state.w27;

        state.w101 = state.w129 & ~ state.w20;
        // The value w37 & w45 in w139 is read here for the last time. It is ORed with w16 and
        // pushed through w113, w30, w103, w61 and w159 into w9.
        state.w139 = state.w16 | state.w139;

        state.w139 = state.w113 ^ state.w139;
        state.w139 = state.w139 & state.w30;

        state.w139 = state.w103 ^ state.w139;
        state.w139 = state.w139 & state.w61;

        state.w139 = state.w159 ^ state.w139;
        state.w9 = state.w139 ^ state.w9;

        state.w107 = state.w43 & ~ state.w107;
        state.w107 = state.w21 ^ state.w107;

        state.w107 = state.w86 | state.w107;
        state.w111 = state.w43 & state.w111;

        state.w111 = state.w110 ^ state.w111;
        state.w150 = state.w111 ^ state.w150;

        state.w32 = state.w150 ^ state.w32;
        // w150 becomes w32 ^ w23 using the just-updated w32. It is then masked with w5 and folded
        // through w151 into w71.
        state.w150 = state.w32 ^ state.w23;

        state.w111 = state.w150 & state.w5;
        state.w111 = state.w151 ^ state.w111;

        state.w71 = state.w111 ^ state.w71;
        state.w111 = state.w32 & ~ state.w61;

        // With w111 = w32 & ~w61, w61 | w111 equals w61 | w32. That OR is then cleared wherever
        // w23 is set.
        state.w151 = state.w61 | state.w111;
        state.w151 = state.w151 & ~ state.w23;

        // w111 ^ (w111 & ~w23) leaves w111 & w23, the bits of w32 outside w61 that are also in
        // w23. That result is then restricted to w5.
        state.w110 = state.w111 & ~ state.w23;
        state.w110 = state.w111 ^ state.w110;

        state.w110 = state.w110 & state.w5;
        state.w21 = state.w111 ^ state.w23;

        state.w21 = state.w5 & state.w21;
        state.w111 = state.w23 | state.w111;

        state.w139 = state.w32 ^ state.w61;
        state.w136 = state.w139 ^ state.w136;

        // w159 holds w32 & ~w23 both when it is folded into w68 and when it is reused two lines
        // later, because reading it in between does not change it.
        state.w159 = state.w32 & ~ state.w23;
        state.w68 = state.w159 ^ state.w68;

        state.w68 = state.w68 & ~ state.w42;
        state.w159 = state.w32 & ~ state.w23;

        state.w159 = state.w139 ^ state.w159;
        state.w159 = state.w159 & state.w5;

        state.w159 = state.w151 ^ state.w159;
        state.w159 = state.w42 | state.w159;

        state.w151 = state.w32 | state.w61;
        state.w103 = state.w5 & ~ state.w151;

        state.w103 = state.w150 ^ state.w103;
        state.w79 = state.w103 ^ state.w79;

        state.w151 = state.w23 | state.w151;
        state.w151 = state.w32 ^ state.w151;

        // w61 & ~(w61 & ~w32) simplifies to w61 & w32, so w150 starts as the common bits of w61
        // and w32. It is then ORed with w23 and XORed with w103.
        state.w103 = state.w61 & ~ state.w32;
        state.w150 = state.w61 & ~ state.w103;

        state.w150 = state.w23 | state.w150;
        state.w150 = state.w103 ^ state.w150;

        state.w150 = state.w5 & state.w150;
        state.w150 = state.w139 ^ state.w150;

        state.w160 = state.w150 ^ state.w160;
        state.w76 = state.w103 ^ state.w76;

        state.w76 = state.w76 & ~ state.w42;
        state.w76 = state.w110 ^ state.w76;

        state.w76 = state.w30 & ~ state.w76;
        state.w76 = state.w79 ^ state.w76;

        state.w6 = state.w76 ^ state.w6;
        // With the new w6 these record how it relates to w9. w76 is w6 only, w79 and w150 are
        // both, w120 is w9 only and w164 is exactly one of them. w113 and w89 are either: w120 |
        // w6 with w120 = w9 & ~w6 gives w9 | w6.
        state.w76 = state.w6 & ~ state.w9;

        state.w79 = state.w6 & ~ state.w76;
        state.w110 = state.w15 | state.w6;

        state.w150 = state.w6 & state.w9;
        state.w139 = state.w150 & state.w15;

        state.w113 = state.w9 | state.w6;
        state.w120 = state.w9 & ~ state.w6;

        state.w89 = state.w120 | state.w6;
        state.w164 = state.w9 ^ state.w6;

        state.w157 = state.w15 | state.w164;
        // w103 still holds w61 & ~w32 from a few steps up. ORing w23 and XORing w21 builds the
        // value folded into w142 and, through w160 and w30, into w46.
        state.w103 = state.w23 | state.w103;

        state.w21 = state.w103 ^ state.w21;
        state.w142 = state.w21 ^ state.w142;

        state.w142 = state.w30 & state.w142;
        state.w142 = state.w160 ^ state.w142;

        state.w46 = state.w142 ^ state.w46;
        // w142 is recycled as w32 & w61 after w46 has taken its previous value. It reaches w4
        // through w111 and w94, and later, with its w23 bits cleared, feeds w54.
        state.w142 = state.w32 & state.w61;

        state.w111 = state.w142 ^ state.w111;
        state.w111 = state.w5 | state.w111;

        state.w111 = state.w128 ^ state.w111;
        state.w94 = state.w111 ^ state.w94;

        state.w94 = state.w94 & state.w30;
        state.w94 = state.w71 ^ state.w94;

        state.w4 = state.w94 ^ state.w4;
        // These masks split on the new w4 together with w3 and w13. w160 and w128 start equal at
        // w3 & ~w4 & ~w13, and w21 at w3 & ~w4, and each is extended later in the w36 block.
        state.w94 = state.w4 | state.w3;

        state.w94 = state.w13 & ~ state.w94;
        state.w71 = state.w4 | state.w13;

        state.w111 = state.w4 | state.w3;
        state.w128 = state.w3 & ~ state.w4;

        state.w160 = state.w128 & ~ state.w13;
        state.w128 = state.w128 & ~ state.w13;

        state.w21 = state.w3 & ~ state.w4;
        state.w142 = state.w142 & ~ state.w23;

        state.w103 = state.w142 & state.w5;
        state.w103 = state.w136 ^ state.w103;

        state.w68 = state.w103 ^ state.w68;
        state.w68 = state.w30 & ~ state.w68;

        state.w142 = state.w5 & ~ state.w142;
        state.w142 = state.w151 ^ state.w142;

        state.w159 = state.w142 ^ state.w159;
        state.w68 = state.w159 ^ state.w68;

        state.w54 = state.w68 ^ state.w54;
        // w68 is free once w54 has absorbed it, and now keeps w54 outside w15.
        state.w68 = state.w54 & ~ state.w15;

        state.w115 = state.w43 & ~ state.w115;
        state.w115 = state.w95 ^ state.w115;

        state.w107 = state.w115 ^ state.w107;
        // w31 is updated from w107, which was itself built from w43 masks. The block that follows
        // combines this w31 with w34, w47, w57, w12, w91, w92, w116, w125 and w134, and folds its
        // results into w33 and w17 and then into w8.
        state.w31 = state.w107 ^ state.w31;

        state.w107 = state.w34 & ~ state.w31;
        state.w107 = state.w134 ^ state.w107;

        state.w107 = state.w107 & ~ state.w47;
        state.w162 = state.w31 | state.w162;

        state.w162 = state.w91 ^ state.w162;
        state.w162 = state.w162 ^ state.w47;

        state.w115 = state.w92 & ~ state.w31;
        state.w115 = state.w116 ^ state.w115;

        state.w95 = state.w31 | state.w91;
        state.w95 = state.w34 ^ state.w95;

        state.w108 = state.w95 ^ state.w108;
        state.w95 = state.w12 & ~ state.w31;

        state.w95 = state.w92 ^ state.w95;
        state.w95 = state.w95 & state.w47;

        state.w159 = state.w31 | state.w12;
        state.w159 = state.w91 ^ state.w159;

        state.w159 = state.w47 | state.w159;
        state.w142 = state.w31 | state.w12;

        state.w151 = state.w116 ^ state.w31;
        state.w151 = state.w47 & ~ state.w151;

        state.w151 = state.w142 ^ state.w151;
        state.w151 = state.w57 | state.w151;

        state.w142 = state.w34 & ~ state.w31;
        state.w142 = state.w47 | state.w142;

        // w134 ^ (w134 & ~w31) equals w134 & w31. This w103 is shared by w126, w107, w95 and w161
        // before it is overwritten.
        state.w103 = state.w134 & ~ state.w31;
        state.w103 = state.w134 ^ state.w103;

        state.w126 = state.w103 ^ state.w126;
        state.w126 = state.w57 | state.w126;

        state.w107 = state.w103 ^ state.w107;
        state.w107 = state.w57 | state.w107;

        state.w95 = state.w103 ^ state.w95;
        state.w95 = state.w95 & ~ state.w57;

        state.w95 = state.w31 ^ state.w95;
        state.w95 = state.w48 & ~ state.w95;

        state.w161 = state.w103 ^ state.w161;
        state.w103 = state.w47 | state.w31;

        state.w151 = state.w103 ^ state.w151;
        state.w151 = state.w48 & ~ state.w151;

        // The four steps act as a bit selector. Where w47 is 1 the two XORs with w12 cancel and
        // the result is w116 & ~w31; where w47 is 0 the AND clears the middle term and the result
        // is w12. For example w47 = 0 and w12 = 1 give 1.
        state.w103 = state.w116 & ~ state.w31;
        state.w103 = state.w12 ^ state.w103;

        state.w103 = state.w103 & state.w47;
        state.w103 = state.w12 ^ state.w103;

        state.w103 = state.w57 | state.w103;
        state.w136 = state.w31 | state.w91;

        // The incoming w134 has been read for the last time above, so it can be rebuilt here as
        // w92 ^ (w134 & ~w31). w116 and w91 are likewise read for their incoming values before
        // their own overwrites.
        state.w134 = state.w134 & ~ state.w31;
        state.w134 = state.w92 ^ state.w134;

        state.w75 = state.w134 ^ state.w75;
        state.w75 = state.w75 & ~ state.w57;

        state.w75 = state.w162 ^ state.w75;
        state.w162 = state.w125 & ~ state.w31;

        state.w162 = state.w34 ^ state.w162;
        state.w162 = state.w162 & state.w47;

        state.w162 = state.w136 ^ state.w162;
        state.w126 = state.w162 ^ state.w126;

        state.w116 = state.w116 & ~ state.w31;
        state.w116 = state.w91 ^ state.w116;

        state.w91 = state.w47 & ~ state.w116;
        state.w91 = state.w115 ^ state.w91;

        state.w103 = state.w91 ^ state.w103;
        state.w151 = state.w103 ^ state.w151;

        state.w33 = state.w151 ^ state.w33;
        state.w142 = state.w116 ^ state.w142;

        state.w107 = state.w142 ^ state.w107;
        state.w95 = state.w107 ^ state.w95;

        state.w17 = state.w95 ^ state.w17;
        state.w163 = state.w31 | state.w163;

        state.w163 = state.w125 ^ state.w163;
        state.w159 = state.w163 ^ state.w159;

        state.w159 = state.w159 & ~ state.w57;
        state.w159 = state.w161 ^ state.w159;

        state.w159 = state.w48 & ~ state.w159;
        state.w159 = state.w126 ^ state.w159;

        // w8 is updated here and then combined with w22, w135, w149, w6, w9 and w15 in a long
        // block whose results are later masked with w26 and w7.
        state.w8 = state.w159 ^ state.w8;
        // w93 still holds w135 | w22, so XORing in w22 | w8 gives 0 wherever w22 is 1 and gives w8
        // ^ w135 elsewhere. For example w22 = 0, w8 = 1 and w135 = 0 give 1.
        state.w159 = state.w22 | state.w8;

        state.w93 = state.w159 ^ state.w93;
        state.w158 = state.w93 ^ state.w158;

        state.w158 = state.w6 & ~ state.w158;
        state.w159 = state.w135 | state.w159;

        state.w159 = state.w149 | state.w159;
        state.w89 = state.w8 & state.w89;

        state.w89 = state.w6 ^ state.w89;
        state.w126 = state.w135 | state.w8;

        state.w161 = state.w8 & state.w120;
        // w125 = w22 ^ w8 anchors several terms: w142 = w125 ^ w135, w116 = w125 & ~w135, and w107
        // = w22 ^ (w125 & ~w135).
        state.w125 = state.w22 ^ state.w8;

        state.w95 = state.w149 | state.w125;
        state.w107 = state.w125 & ~ state.w135;

        state.w107 = state.w22 ^ state.w107;
        state.w142 = state.w125 ^ state.w135;

        state.w116 = state.w125 & ~ state.w135;
        state.w151 = state.w8 & state.w6;

        state.w151 = state.w15 | state.w151;
        state.w151 = state.w89 ^ state.w151;

        // w89 is recycled as w22 & ~w8 after w151 has consumed its previous value. w103 narrows it
        // further to the bits where w135 and w149 are both 0.
        state.w89 = state.w22 & ~ state.w8;
        state.w103 = state.w89 & ~ state.w135;

        state.w103 = state.w103 & ~ state.w149;
        state.w159 = state.w89 ^ state.w159;

        state.w159 = state.w6 & ~ state.w159;
        state.w91 = state.w89 | state.w8;

        state.w115 = state.w91 ^ state.w135;
        state.w103 = state.w115 ^ state.w103;

        state.w89 = state.w89 & ~ state.w149;
        state.w89 = state.w93 ^ state.w89;

        state.w89 = state.w6 & state.w89;
        state.w89 = state.w103 ^ state.w89;

        state.w103 = state.w8 & state.w22;
        state.w93 = state.w103 & ~ state.w149;

        state.w93 = state.w107 ^ state.w93;
        state.w93 = state.w6 & ~ state.w93;

        // w103 is w8 & w22 here, and x ^ (x & ~w135) equals x & w135, so w115 becomes w8 & w22 &
        // w135.
        state.w115 = state.w103 & ~ state.w135;
        state.w115 = state.w103 ^ state.w115;

        state.w95 = state.w115 ^ state.w95;
        state.w95 = state.w6 & ~ state.w95;

        state.w115 = state.w115 & ~ state.w149;
        state.w115 = state.w126 ^ state.w115;

        state.w93 = state.w115 ^ state.w93;
        state.w103 = state.w149 | state.w103;

        state.w103 = state.w142 ^ state.w103;
        state.w159 = state.w103 ^ state.w159;

        // w164 still holds w9 ^ w6, so w103 becomes w9 ^ w6 ^ w8.
        state.w103 = state.w164 ^ state.w8;
        state.w142 = state.w8 & ~ state.w120;

        state.w142 = state.w150 ^ state.w142;
        state.w115 = state.w8 & state.w150;

        state.w157 = state.w115 ^ state.w157;
        state.w115 = state.w8 & ~ state.w135;

        state.w140 = state.w8 ^ state.w140;
        state.w126 = state.w149 & ~ state.w140;

        state.w126 = state.w107 ^ state.w126;
        state.w95 = state.w126 ^ state.w95;

        // w164 ^ (w8 & ~w164) equals w164 | w8, the same OR identity used for w153.
        state.w126 = state.w8 & ~ state.w164;
        state.w126 = state.w164 ^ state.w126;

        state.w113 = state.w8 & ~ state.w113;
        state.w113 = state.w120 ^ state.w113;

        // w8 & ~(w8 & ~w22) equals w8 & w22, so w162 starts as the common bits of w8 and w22,
        // while w107 keeps w8 outside w22.
        state.w107 = state.w8 & ~ state.w22;
        state.w162 = state.w8 & ~ state.w107;

        state.w136 = state.w135 | state.w162;
        state.w136 = state.w125 ^ state.w136;

        state.w136 = state.w136 & ~ state.w149;
        state.w136 = state.w140 ^ state.w136;

        state.w158 = state.w136 ^ state.w158;
        state.w116 = state.w162 ^ state.w116;

        state.w115 = state.w162 ^ state.w115;
        // The same reduction applies again: w107 ^ (w107 & ~w135) is w107 & w135.
        state.w162 = state.w107 & ~ state.w135;

        state.w162 = state.w107 ^ state.w162;
        state.w136 = state.w6 & ~ state.w162;

        // (w135 | w107) ^ w107 equals w135 & ~w107. For example w135 = 1 and w107 = 0 give 1.
        state.w140 = state.w135 | state.w107;
        state.w140 = state.w107 ^ state.w140;

        state.w140 = state.w149 & ~ state.w140;
        state.w140 = state.w125 ^ state.w140;

        state.w136 = state.w140 ^ state.w136;
        state.w140 = state.w149 | state.w107;

        state.w140 = state.w115 ^ state.w140;
        state.w140 = state.w6 & state.w140;

        state.w140 = state.w162 ^ state.w140;
        state.w107 = state.w135 | state.w107;

        state.w107 = state.w91 ^ state.w107;
        state.w107 = state.w149 | state.w107;

        state.w107 = state.w116 ^ state.w107;
        state.w107 = state.w107 ^ state.w6;

        // w79 is w6 & w9 and w76 is w6 & ~w9 here, as set after w6 changed. These lines use them
        // for w116, w91 and w79 before w76 is rewritten.
        state.w116 = state.w8 & ~ state.w76;
        state.w116 = state.w79 ^ state.w116;

        state.w91 = state.w15 | state.w116;
        state.w91 = state.w113 ^ state.w91;

        state.w116 = state.w15 | state.w116;
        state.w116 = state.w76 ^ state.w116;

        state.w113 = state.w8 & ~ state.w6;
        state.w113 = state.w120 ^ state.w113;

        state.w113 = state.w15 | state.w113;
        state.w113 = state.w142 ^ state.w113;

        state.w79 = state.w8 & ~ state.w79;
        state.w79 = state.w164 ^ state.w79;

        state.w79 = state.w15 | state.w79;
        state.w79 = state.w161 ^ state.w79;

        // w6 ^ (w8 & ~w6) is w6 | w8. w164 then becomes w8 ^ (w161 & ~w15), and w161 is widened by
        // w15 and XORed with the new w76.
        state.w161 = state.w8 & ~ state.w6;
        state.w161 = state.w6 ^ state.w161;

        state.w164 = state.w161 & ~ state.w15;
        state.w164 = state.w8 ^ state.w164;

        state.w161 = state.w15 | state.w161;
        // w76 becomes w6 ^ (w8 & w6 & ~w9), which clears the bits of w6 where w8 is 1 and w9 is 0.
        state.w76 = state.w8 & state.w76;

        state.w76 = state.w6 ^ state.w76;
        state.w161 = state.w76 ^ state.w161;

        state.w142 = state.w15 | state.w76;
        state.w142 = state.w103 ^ state.w142;

        state.w120 = state.w8 & ~ state.w6;
        state.w120 = state.w15 | state.w120;

        state.w120 = state.w126 ^ state.w120;
        // w150 still equals w6 & w9. This version is w103 ^ (w15 & (w9 ^ (w8 & w6 & w9))), and it
        // is kept unchanged for the w7 block.
        state.w150 = state.w8 & state.w150;

        state.w150 = state.w9 ^ state.w150;
        state.w150 = state.w15 & state.w150;

        state.w150 = state.w103 ^ state.w150;
        state.w87 = state.w163 ^ state.w87;

        state.w87 = state.w57 | state.w87;
        state.w87 = state.w108 ^ state.w87;

        state.w87 = state.w87 & state.w48;
        state.w87 = state.w75 ^ state.w87;

        // w36 is updated here. Together with w3, w4 and w13 it splits into region masks that build
        // w71, w72, w59, w128, w114, w160 and others, which are used once w60 is known.
        state.w36 = state.w87 ^ state.w36;
        state.w87 = state.w36 & ~ state.w3;

        // w75 = w3 & ~w36 is read once for w108 and then narrowed in place. w163 and w75 both end
        // up equal to (w87 ^ (w75 & ~w4)) & ~w13, and w75 is then extended further.
        state.w75 = state.w3 & ~ state.w36;
        state.w108 = state.w75 & ~ state.w4;

        state.w108 = state.w75 ^ state.w108;
        state.w108 = state.w108 & ~ state.w13;

        state.w75 = state.w75 & ~ state.w4;
        state.w75 = state.w87 ^ state.w75;

        state.w163 = state.w75 & ~ state.w13;
        state.w75 = state.w75 & ~ state.w13;

        state.w103 = state.w36 ^ state.w3;
        state.w126 = state.w103 & ~ state.w4;

        // w3 & ~(w36 & w3) equals w3 & ~w36, the same bits w75 held before it was narrowed.
        state.w162 = state.w36 & state.w3;
        state.w115 = state.w3 & ~ state.w162;

        state.w71 = state.w115 ^ state.w71;
        state.w125 = state.w4 | state.w115;

        state.w125 = state.w87 ^ state.w125;
        state.w125 = state.w125 ^ state.w13;

        state.w111 = state.w115 ^ state.w111;
        state.w134 = state.w111 & ~ state.w13;

        state.w75 = state.w111 ^ state.w75;
        state.w21 = state.w162 ^ state.w21;

        state.w160 = state.w21 ^ state.w160;
        state.w92 = state.w162 & ~ state.w4;

        state.w92 = state.w92 & ~ state.w13;
        state.w92 = state.w115 ^ state.w92;

        state.w115 = state.w4 | state.w162;
        state.w67 = state.w3 | state.w36;

        state.w114 = state.w67 & ~ state.w4;
        // (w4 | w67) ^ w67 equals w4 & ~w67, which is then XORed with w13.
        state.w123 = state.w4 | state.w67;

        state.w123 = state.w67 ^ state.w123;
        state.w123 = state.w123 ^ state.w13;

        state.w59 = state.w4 | state.w67;
        state.w59 = state.w87 ^ state.w59;

        state.w72 = state.w59 ^ state.w72;
        state.w59 = state.w67 & ~ state.w4;

        state.w59 = state.w162 ^ state.w59;
        state.w59 = state.w59 & ~ state.w13;

        state.w87 = state.w67 & ~ state.w3;
        state.w163 = state.w87 ^ state.w163;

        state.w126 = state.w87 ^ state.w126;
        state.w128 = state.w126 ^ state.w128;

        state.w126 = state.w13 & ~ state.w126;
        state.w126 = state.w111 ^ state.w126;

        state.w111 = state.w4 | state.w87;
        state.w111 = state.w162 ^ state.w111;

        state.w134 = state.w111 ^ state.w134;
        state.w114 = state.w87 ^ state.w114;

        state.w114 = state.w13 | state.w114;
        state.w114 = state.w21 ^ state.w114;

        state.w67 = state.w4 | state.w67;
        state.w67 = state.w103 ^ state.w67;

        state.w59 = state.w67 ^ state.w59;
        // The masking run on w43 is complete, so w43 is replaced by w69 ^ (w78 & w43). This uses
        // the incoming w78 and w69 before both are rewritten a few steps below.
        state.w43 = state.w78 & state.w43;

        state.w43 = state.w69 ^ state.w43;
        state.w86 = state.w43 | state.w86;

        state.w86 = state.w131 ^ state.w86;
        state.w29 = state.w86 ^ state.w29;

        // w86 = w19 & w29 uses the new w29, and w131 = w19 & ~w86 reduces to w19 & ~w29.
        state.w86 = state.w19 & state.w29;
        state.w131 = state.w19 & ~ state.w86;

        state.w131 = state.w38 | state.w131;
        state.w131 = state.w10 & state.w131;

        // w73 still holds w38 | w19 from near the top. It is XORed with w86, and w10 is then taken
        // where that XOR is 0.
        state.w73 = state.w86 ^ state.w73;
        state.w73 = state.w10 & ~ state.w73;

        state.w133 = state.w73 ^ state.w133;
        state.w133 = state.w63 | state.w133;

        // w86 ^ (w86 & ~w38) equals w86 & w38. The next two lines both read this w73, so w86 must
        // take w10 & w73 before w73 is reduced to w10 & ~w73.
        state.w73 = state.w86 & ~ state.w38;
        state.w73 = state.w86 ^ state.w73;

        state.w86 = state.w10 & state.w73;
        state.w73 = state.w10 & ~ state.w73;

        // With w43 = w29 ^ w19, (w38 | w43) ^ w43 reduces to w38 & ~w43 in w78, and w43 ^ (w43 &
        // ~w38) reduces to w43 & w38 in w67.
        state.w43 = state.w29 ^ state.w19;
        state.w69 = state.w38 | state.w43;

        state.w78 = state.w38 | state.w43;
        state.w78 = state.w43 ^ state.w78;

        state.w78 = state.w10 & ~ state.w78;
        state.w67 = state.w43 & ~ state.w38;

        state.w67 = state.w43 ^ state.w67;
        state.w86 = state.w67 ^ state.w86;

        state.w131 = state.w67 ^ state.w131;
        // w85 still holds w19 & ~w38 from the top of the method. XORing in w43 makes it the common
        // input of w78, of w131 and of its own two halves split on w10.
        state.w85 = state.w43 ^ state.w85;

        state.w78 = state.w85 ^ state.w78;
        state.w78 = state.w18 | state.w78;

        state.w78 = state.w131 ^ state.w78;
        state.w78 = state.w63 | state.w78;

        state.w131 = state.w10 & state.w85;
        state.w85 = state.w85 & ~ state.w10;

        state.w43 = state.w38 | state.w43;
        state.w43 = state.w29 ^ state.w43;

        state.w67 = state.w29 & ~ state.w19;
        state.w67 = state.w67 ^ state.w38;

        state.w85 = state.w67 ^ state.w85;
        state.w103 = state.w38 | state.w29;

        state.w103 = state.w10 & ~ state.w103;
        state.w103 = state.w43 ^ state.w103;

        state.w103 = state.w103 & ~ state.w18;
        // w43 = w29 | w19 is narrowed two steps later to w29 & ~w19, because clearing the bits of
        // w19 from the OR leaves only the remaining bits of w29.
        state.w43 = state.w29 | state.w19;

        state.w21 = state.w10 & state.w43;
        state.w21 = state.w67 ^ state.w21;

        state.w103 = state.w21 ^ state.w103;
        state.w43 = state.w43 & ~ state.w19;

        state.w131 = state.w43 ^ state.w131;
        state.w131 = state.w18 | state.w131;

        state.w131 = state.w86 ^ state.w131;
        state.w131 = state.w63 & state.w131;

        // w65 and w60 take in incoming values with w29, and w65 is then reused for w17 | w60. The
        // new w60 masks the w36-block results into w128, w71, w94, w115, w92, w59, w72 and w160.
        state.w65 = state.w29 | state.w65;
        state.w65 = state.w97 ^ state.w65;

        state.w60 = state.w65 ^ state.w60;
        state.w65 = state.w17 | state.w60;

        state.w128 = state.w60 & ~ state.w128;
        state.w128 = state.w75 ^ state.w128;

        state.w71 = state.w60 & state.w71;
        state.w71 = state.w108 ^ state.w71;

        state.w71 = state.w71 | state.w52;
        // w50 | (w60 & ~w50) equals w50 | w60, so w75 and w163 hold the same OR of w60 and w50.
        state.w108 = state.w60 & ~ state.w50;

        state.w75 = state.w50 | state.w108;
        state.w94 = state.w60 & ~ state.w94;

        state.w94 = state.w134 ^ state.w94;
        state.w115 = state.w60 & ~ state.w115;

        state.w115 = state.w163 ^ state.w115;
        state.w115 = state.w52 | state.w115;

        state.w163 = state.w50 | state.w60;
        state.w92 = state.w60 & state.w92;

        state.w92 = state.w125 ^ state.w92;
        state.w71 = state.w92 ^ state.w71;

        // w34 changes here. All earlier masks on w34 used its incoming value, while the reads near
        // the end use this one.
        state.w34 = state.w71 ^ state.w34;
        state.w59 = state.w60 & ~ state.w59;

        state.w59 = state.w126 ^ state.w59;
        state.w115 = state.w59 ^ state.w115;

        state.w115 = state.w115 ^ state.w19;
        // w126 = w50 & ~w60, so w92 = w50 & ~w126 equals w50 & w60, which matches w59.
        state.w59 = state.w60 & state.w50;

        state.w126 = state.w50 & ~ state.w60;
        state.w71 = state.w17 & ~ state.w126;

        state.w92 = state.w50 & ~ state.w126;
        state.w72 = state.w60 & state.w72;

        state.w72 = state.w123 ^ state.w72;
        state.w72 = state.w52 | state.w72;

        state.w72 = state.w94 ^ state.w72;
        // w42 and w25 are updated here. Earlier masks with w42 and all the w25 steps in the w16
        // block saw their previous values; the w48, w84 and w32 steps below see these.
        state.w42 = state.w72 ^ state.w42;

        state.w160 = state.w60 & state.w160;
        state.w160 = state.w114 ^ state.w160;

        state.w160 = state.w160 & ~ state.w52;
        state.w160 = state.w128 ^ state.w160;

        state.w25 = state.w160 ^ state.w25;
        state.w160 = state.w60 ^ state.w50;

        state.w127 = state.w29 | state.w127;
        state.w127 = state.w80 ^ state.w127;

        state.w14 = state.w127 ^ state.w14;
        state.w127 = state.w29 & ~ state.w38;

        state.w127 = state.w19 ^ state.w127;
        state.w73 = state.w127 ^ state.w73;

        // (w38 | w29) ^ w29 reduces to w38 & ~w29. w10 & ~w127 then keeps w10 except where w38 is
        // 1 and w29 is 0, before w69 is XORed in.
        state.w127 = state.w38 | state.w29;
        state.w127 = state.w29 ^ state.w127;

        state.w80 = state.w10 & ~ state.w127;
        state.w80 = state.w69 ^ state.w80;

        state.w80 = state.w18 | state.w80;
        state.w137 = state.w29 | state.w137;

        state.w137 = state.w152 ^ state.w137;
        // w7 is updated and then used as a mask on values prepared in the w8 block (w151, w157,
        // w76, w120, w161, w164, w110). Those values flow into w28, w48, w5 and w84.
        state.w7 = state.w137 ^ state.w7;

        state.w151 = state.w7 & state.w151;
        state.w151 = state.w116 ^ state.w151;

        state.w151 = state.w62 & state.w151;
        state.w157 = state.w7 & state.w157;

        state.w157 = state.w79 ^ state.w157;
        state.w157 = state.w157 | state.w62;

        state.w76 = state.w7 & state.w76;
        state.w76 = state.w139 ^ state.w76;

        state.w76 = state.w62 | state.w76;
        state.w120 = state.w7 & state.w120;

        state.w120 = state.w91 ^ state.w120;
        state.w120 = state.w120 & ~ state.w62;

        state.w161 = state.w7 & state.w161;
        state.w161 = state.w113 ^ state.w161;

        state.w76 = state.w161 ^ state.w76;
        state.w28 = state.w76 ^ state.w28;

        state.w164 = state.w7 & ~ state.w164;
        state.w164 = state.w142 ^ state.w164;

        state.w157 = state.w164 ^ state.w157;
        state.w48 = state.w157 ^ state.w48;

        // w25 ^ (w25 & ~w48) equals w25 & w48, while w161 gets the complementary part w25 & ~w48
        // and w76 the XOR.
        state.w157 = state.w25 & ~ state.w48;
        state.w157 = state.w25 ^ state.w157;

        state.w142 = state.w48 | state.w25;
        state.w76 = state.w25 ^ state.w48;

        state.w161 = state.w25 & ~ state.w48;
        state.w151 = state.w164 ^ state.w151;

        state.w5 = state.w151 ^ state.w5;
        state.w110 = state.w7 & state.w110;

        state.w110 = state.w150 ^ state.w110;
        state.w120 = state.w110 ^ state.w120;

        state.w84 = state.w120 ^ state.w84;
        // These use the w84 just updated: w120 = w25 | w84 and w110 = w25 & ~w84.
        state.w120 = state.w25 | state.w84;

        state.w110 = state.w25 & ~ state.w84;
        state.w64 = state.w64 & ~ state.w29;

        state.w64 = state.w145 ^ state.w64;
        state.w58 = state.w64 ^ state.w58;

        // With the new w58 and w11, w145 is their XOR. w164 = w58 | (w11 & ~w58) equals w58 | w11
        // like w113, and w139 = w58 & ~(w58 & ~w11) equals w58 & w11.
        state.w64 = state.w33 & state.w58;
        state.w145 = state.w11 ^ state.w58;

        state.w150 = state.w33 & state.w145;
        state.w151 = state.w11 & ~ state.w58;

        state.w164 = state.w58 | state.w151;
        state.w113 = state.w11 | state.w58;

        state.w91 = state.w58 & ~ state.w11;
        state.w139 = state.w58 & ~ state.w91;

        state.w79 = state.w46 & ~ state.w91;
        state.w116 = state.w29 & ~ state.w38;

        state.w137 = state.w116 & ~ state.w10;
        state.w137 = state.w18 | state.w137;

        state.w137 = state.w85 ^ state.w137;
        state.w133 = state.w137 ^ state.w133;

        state.w26 = state.w133 ^ state.w26;
        // w26 now masks terms prepared in the w8 block: w140 leads into w32, w89 into a new w89
        // and w158, w95 into w16 and w93 into w31.
        state.w140 = state.w26 & ~ state.w140;

        state.w140 = state.w136 ^ state.w140;
        state.w32 = state.w140 ^ state.w32;

        // From the new w32 and w42, w140 is w32 only and w133 is both. w136 = w5 | w32 is held
        // until w30 is updated, and is then ANDed with it.
        state.w140 = state.w32 & ~ state.w42;
        state.w136 = state.w5 | state.w32;

        state.w133 = state.w32 & state.w42;
        state.w89 = state.w26 & ~ state.w89;

        state.w89 = state.w158 ^ state.w89;
        state.w89 = state.w89 ^ state.w29;

        // w115 here is the value built in the w60 steps and XORed with w19, and w158 becomes its
        // overlap with the new w89.
        state.w158 = state.w89 & state.w115;
        state.w95 = state.w26 & ~ state.w95;

        state.w95 = state.w107 ^ state.w95;
        state.w16 = state.w95 ^ state.w16;

        // w16 and w25 both have their latest values here, and these two masks feed w107 and w95 in
        // the w1 block.
        state.w95 = state.w16 & ~ state.w25;
        state.w107 = state.w25 | state.w16;

        state.w93 = state.w26 & state.w93;
        state.w93 = state.w159 ^ state.w93;

        state.w31 = state.w93 ^ state.w31;
        state.w93 = state.w31 & ~ state.w48;

        state.w159 = state.w48 | state.w31;
        state.w116 = state.w10 & state.w116;

        state.w116 = state.w127 ^ state.w116;
        state.w116 = state.w18 | state.w116;

        state.w116 = state.w73 ^ state.w116;
        state.w131 = state.w116 ^ state.w131;

        state.w51 = state.w131 ^ state.w51;
        // w113 is w11 | w58 at this point. w131 keeps w51 outside it and within w33, and then w113
        // itself absorbs w51.
        state.w131 = state.w51 & ~ state.w113;

        state.w131 = state.w33 & state.w131;
        state.w73 = state.w51 & ~ state.w58;

        state.w73 = state.w33 | state.w73;
        state.w113 = state.w113 ^ state.w51;

        state.w131 = state.w113 ^ state.w131;
        state.w127 = state.w51 & state.w11;

        state.w127 = state.w58 ^ state.w127;
        state.w127 = state.w33 & state.w127;

        state.w137 = state.w51 & ~ state.w91;
        state.w137 = state.w151 ^ state.w137;

        state.w85 = state.w33 & state.w137;
        state.w85 = state.w139 ^ state.w85;

        state.w152 = state.w51 & state.w164;
        state.w152 = state.w11 ^ state.w152;

        state.w64 = state.w152 ^ state.w64;
        state.w64 = state.w46 & state.w64;

        // w152 = w135 | w51 also seeds w69 = w22 | w152. w152 is then rewritten as w51 ^ (w22 |
        // w135 | w51), which is (w22 | w135) & ~w51.
        state.w152 = state.w135 | state.w51;
        state.w69 = state.w22 | state.w152;

        state.w152 = state.w22 | state.w152;
        state.w152 = state.w51 ^ state.w152;

        // w128 = w145 ^ (w51 & ~w11) is split on w33: the part inside goes to w114 and the part
        // outside stays in w128.
        state.w128 = state.w51 & ~ state.w11;
        state.w128 = state.w145 ^ state.w128;

        state.w114 = state.w33 & state.w128;
        state.w128 = state.w128 & ~ state.w33;

        state.w72 = state.w51 & ~ state.w139;
        state.w72 = state.w58 ^ state.w72;

        // w94 = w51 & w135 is the base of w123, w125, w134 and later w43. These are then masked
        // with w105 or w14.
        state.w94 = state.w51 & state.w135;
        state.w123 = state.w94 & ~ state.w11;

        state.w123 = state.w118 ^ state.w123;
        state.w123 = state.w123 & ~ state.w105;

        state.w125 = state.w94 & ~ state.w22;
        state.w134 = state.w94 ^ state.w22;

        state.w134 = state.w134 | state.w11;
        state.w134 = state.w94 ^ state.w134;

        state.w134 = state.w105 | state.w134;
        state.w97 = state.w51 & ~ state.w91;

        state.w97 = state.w91 ^ state.w97;
        state.w97 = state.w97 & ~ state.w33;

        state.w97 = state.w137 ^ state.w97;
        state.w79 = state.w97 ^ state.w79;

        state.w97 = state.w135 ^ state.w51;
        state.w69 = state.w97 ^ state.w69;

        state.w137 = state.w11 & state.w69;
        state.w137 = state.w105 | state.w137;

        state.w69 = state.w11 & ~ state.w69;
        state.w86 = state.w22 | state.w97;

        state.w43 = state.w86 | state.w11;
        state.w43 = state.w152 ^ state.w43;

        state.w134 = state.w43 ^ state.w134;
        state.w134 = state.w14 & state.w134;

        state.w86 = state.w86 & ~ state.w11;
        state.w43 = state.w51 & ~ state.w135;

        state.w96 = state.w43 ^ state.w96;
        state.w96 = state.w96 & ~ state.w105;

        state.w152 = state.w43 ^ state.w22;
        // w43 is w51 & ~w135 here, so w51 & ~w43 equals w51 & w135, the same as w94.
        state.w43 = state.w51 & ~ state.w43;

        state.w43 = state.w22 | state.w43;
        state.w43 = state.w94 ^ state.w43;

        state.w43 = state.w11 & ~ state.w43;
        state.w43 = state.w97 ^ state.w43;

        // w91 ^ (w51 & w91) equals w91 & ~w51, with w91 still w58 & ~w11.
        state.w21 = state.w51 & state.w91;
        state.w21 = state.w91 ^ state.w21;

        state.w21 = state.w33 & ~ state.w21;
        state.w21 = state.w113 ^ state.w21;

        state.w64 = state.w21 ^ state.w64;
        state.w21 = state.w51 & ~ state.w11;

        state.w21 = state.w58 ^ state.w21;
        state.w128 = state.w21 ^ state.w128;

        state.w128 = state.w46 & ~ state.w128;
        state.w113 = state.w33 & ~ state.w21;

        state.w113 = state.w72 ^ state.w113;
        state.w113 = state.w46 & state.w113;

        // w145 ^ (w51 & ~w145) equals w145 | w51.
        state.w72 = state.w51 & ~ state.w145;
        state.w72 = state.w145 ^ state.w72;

        state.w150 = state.w72 ^ state.w150;
        state.w150 = state.w46 & ~ state.w150;

        state.w150 = state.w85 ^ state.w150;
        state.w150 = state.w27 | state.w150;

        state.w72 = state.w33 & ~ state.w72;
        state.w85 = state.w51 & ~ state.w151;

        state.w85 = state.w145 ^ state.w85;
        state.w85 = state.w33 | state.w85;

        state.w85 = state.w21 ^ state.w85;
        state.w113 = state.w85 ^ state.w113;

        state.w150 = state.w113 ^ state.w150;
        // w30 changes here, and w136 = w5 | w32 is ANDed with the new value on the next line.
        state.w30 = state.w150 ^ state.w30;

        state.w136 = state.w30 & state.w136;
        state.w150 = state.w51 & ~ state.w11;

        // w150 ^ (w33 & ~w150) equals w150 | w33. w139 therefore becomes w33 | ((w58 & w11) ^ (w51
        // & ~w11)).
        state.w150 = state.w139 ^ state.w150;
        state.w139 = state.w33 & ~ state.w150;

        state.w139 = state.w150 ^ state.w139;
        state.w150 = state.w51 & state.w58;

        state.w150 = state.w145 ^ state.w150;
        state.w145 = state.w33 & state.w150;

        state.w145 = state.w11 ^ state.w145;
        state.w145 = state.w46 & state.w145;

        state.w145 = state.w127 ^ state.w145;
        state.w145 = state.w27 | state.w145;

        state.w73 = state.w150 ^ state.w73;
        state.w128 = state.w73 ^ state.w128;

        state.w145 = state.w128 ^ state.w145;
        // w1 changes here. Its earlier reads in the w16 block used the incoming value, and every
        // step from here to the end of the w1 block uses this one.
        state.w1 = state.w145 ^ state.w1;

        // w145 = w16 & ~w1 uses the new w1, so w128 = w16 & ~w145 equals w16 & w1.
        state.w145 = state.w16 & ~ state.w1;
        state.w128 = state.w16 & ~ state.w145;

        state.w107 = state.w145 ^ state.w107;
        state.w107 = state.w107 & ~ state.w84;

        state.w107 = state.w1 ^ state.w107;
        state.w73 = state.w25 | state.w145;

        state.w73 = state.w16 ^ state.w73;
        state.w73 = state.w84 | state.w73;

        state.w150 = state.w25 | state.w145;
        state.w127 = state.w145 & ~ state.w25;

        // w113 = w1 & ~w16 makes w16 | w113 equal to w16 | w1. w85 and w21 each start from w25 |
        // w113 and then diverge.
        state.w113 = state.w1 & ~ state.w16;
        state.w85 = state.w25 | state.w113;

        state.w21 = state.w25 | state.w113;
        state.w21 = state.w128 ^ state.w21;

        state.w128 = state.w16 | state.w113;
        state.w85 = state.w128 ^ state.w85;

        state.w85 = state.w84 | state.w85;
        state.w128 = state.w128 & ~ state.w25;

        state.w128 = state.w1 ^ state.w128;
        state.w85 = state.w128 ^ state.w85;

        state.w113 = state.w113 & ~ state.w25;
        state.w113 = state.w145 ^ state.w113;

        state.w110 = state.w113 ^ state.w110;
        state.w113 = state.w16 | state.w1;

        state.w95 = state.w113 ^ state.w95;
        state.w113 = state.w84 & ~ state.w95;

        state.w113 = state.w1 ^ state.w113;
        state.w73 = state.w95 ^ state.w73;

        // w145 and the new w95 both start from (w1 ^ w25) | w84. w145 adds w127, and w95 adds w21,
        // which at that point holds (w25 | w113) ^ (w16 & w1).
        state.w95 = state.w1 ^ state.w25;
        state.w145 = state.w95 | state.w84;

        state.w145 = state.w127 ^ state.w145;
        state.w95 = state.w95 | state.w84;

        state.w95 = state.w21 ^ state.w95;
        state.w21 = state.w1 ^ state.w16;

        state.w150 = state.w21 ^ state.w150;
        state.w120 = state.w150 ^ state.w120;

        // w164 still holds w58 | w11 from the w58 step. w150, and a little later w164 itself, take
        // w51 & w164.
        state.w150 = state.w51 & state.w164;
        state.w72 = state.w150 ^ state.w72;

        state.w72 = state.w46 & state.w72;
        state.w72 = state.w131 ^ state.w72;

        state.w72 = state.w72 & ~ state.w27;
        state.w72 = state.w79 ^ state.w72;

        // w57 changes again, and w28 was updated in the w7 block, so these masks combine both
        // latest values. w72 and w79 are w57 only; w131, w150 and w128 are both; w127 is w34 &
        // (w28 ^ w57).
        state.w57 = state.w72 ^ state.w57;
        state.w72 = state.w57 & ~ state.w28;

        state.w79 = state.w57 & ~ state.w28;
        state.w131 = state.w57 & state.w28;

        state.w150 = state.w57 & state.w28;
        state.w21 = state.w57 & state.w34;

        state.w127 = state.w28 ^ state.w57;
        state.w127 = state.w34 & state.w127;

        state.w128 = state.w57 & state.w28;
        state.w164 = state.w51 & state.w164;

        state.w164 = state.w151 ^ state.w164;
        state.w114 = state.w164 ^ state.w114;

        state.w114 = state.w46 & ~ state.w114;
        state.w114 = state.w139 ^ state.w114;

        state.w114 = state.w114 & ~ state.w27;
        state.w114 = state.w64 ^ state.w114;

        state.w41 = state.w114 ^ state.w41;
        // w114 = w135 & ~w51 makes w114 | w51 equal to w135 | w51 in w64. That value is cleared of
        // its w22 bits for w139, and later of its w22 and w11 bits in place.
        state.w114 = state.w135 & ~ state.w51;

        state.w64 = state.w114 | state.w51;
        state.w139 = state.w64 & ~ state.w22;

        state.w139 = state.w135 ^ state.w139;
        state.w86 = state.w139 ^ state.w86;

        state.w137 = state.w86 ^ state.w137;
        state.w134 = state.w137 ^ state.w134;

        // w134 takes in w38 last, and w115 splits it: w137 and w164 are the OR, and w86 and w151
        // are the part of w134 outside w115.
        state.w134 = state.w134 ^ state.w38;
        state.w137 = state.w115 | state.w134;

        state.w86 = state.w134 & ~ state.w115;
        state.w164 = state.w115 | state.w134;

        state.w151 = state.w134 & ~ state.w115;
        state.w69 = state.w139 ^ state.w69;

        state.w64 = state.w64 & ~ state.w22;
        state.w64 = state.w64 & ~ state.w11;

        state.w64 = state.w125 ^ state.w64;
        state.w64 = state.w14 & ~ state.w64;

        state.w141 = state.w114 ^ state.w141;
        state.w141 = state.w141 | state.w11;

        state.w141 = state.w22 ^ state.w141;
        state.w141 = state.w105 | state.w141;

        state.w125 = state.w22 | state.w114;
        state.w125 = state.w135 ^ state.w125;

        state.w91 = state.w11 & state.w125;
        state.w91 = state.w152 ^ state.w91;

        state.w91 = state.w91 & ~ state.w105;
        state.w91 = state.w43 ^ state.w91;

        state.w125 = state.w125 & ~ state.w11;
        state.w125 = state.w97 ^ state.w125;

        state.w141 = state.w125 ^ state.w141;
        // w114 ^ (w114 & ~w22) reduces to w114 & w22, which is then masked by w11 and XORed with
        // w118.
        state.w125 = state.w114 & ~ state.w22;

        state.w125 = state.w114 ^ state.w125;
        state.w125 = state.w11 & state.w125;

        state.w125 = state.w118 ^ state.w125;
        state.w123 = state.w125 ^ state.w123;

        state.w123 = state.w14 & ~ state.w123;
        state.w123 = state.w91 ^ state.w123;

        // w23 changes here, and the final masks compare it with w5: w123 and w125 are w23 only,
        // w118 and w43 are both, and w91 is the XOR.
        state.w23 = state.w123 ^ state.w23;
        state.w123 = state.w23 & ~ state.w5;

        state.w91 = state.w5 ^ state.w23;
        state.w125 = state.w23 & ~ state.w5;

        state.w118 = state.w23 & state.w5;
        state.w43 = state.w23 & state.w5;

        // w67 is the last field written, as w97 ^ (w22 | w114), where w97 is still w135 ^ w51 from
        // the w51 block.
        state.w67 = state.w22 | state.w114;
        state.w67 = state.w97 ^ state.w67;
    }
}
