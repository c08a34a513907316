/*
 * Runs one fixed, straight-line pass of bitwise logic over the numbered fields of a shared
 * CipherState and writes the results back into those fields. The constructor keeps a reference to
 * the state, and transform then runs a long chain of AND, AND-NOT, OR and XOR assignments with no
 * branches, loops or shifts, so each bit position is computed only from the same bit position of
 * other fields. Many fields act as scratch temporaries that are overwritten and read again within
 * a few statements. Others, such as s0, s37 or s60, are updated by XOR-ing in a freshly built
 * value. Both the statement order and the field values left by earlier calls therefore decide the
 * outcome.
 */
package org.cyvolor;

/**
 * Holds one CipherState and does all of its work on that object's fields, so each call to
 * transform starts from whatever values the previous call left behind.
 */
final class CyvolorRound5 implements BlockTransform {
	/**
	 * Shared by reference: writes made by transform are visible to any other code holding the same
	 * CipherState object.
	 */
	private CipherState state;
	
	/**
	 * Stores the reference as given; a null argument is accepted here, but the first field access
	 * in transform would then throw NullPointerException.
	 */
	CyvolorRound5(CipherState cipherState) {
		state = cipherState;
	}

	// Fixed boolean circuit over the bitsliced state words; the byte arrays are not read here.
	@Override
	public final void transform(byte[] input, byte[] output) {

		// s67 ends as s69 ^ (s105 | (s139 ^ (s67 & ~s11))), is XOR-ed into s64, and the new s64 is
		// XOR-ed into s37, so s37 depends on the updated s64. Per bit, s11=1, s139=0, s105=0 and
		// s69=1 clear s67, keep it 0 twice, then give 1.
		state.s67 = ~state.s11 & state.s67; state.s67 = state.s139 ^ state.s67; state.s67 = state.s105 | state.s67; state.s67 = state.s69 ^ state.s67; state.s64 = state.s67 ^ state.s64; state.s37 = state.s64 ^ state.s37;
		// s114 becomes s152 ^ ((s94 ^ (s22 | s114)) | s11); wherever s11 is 1 the OR forces a 1,
		// so there s114 equals ~s152. s96 absorbs it and is then masked by s14.
		state.s114 = state.s22 | state.s114; state.s114 = state.s94 ^ state.s114; state.s114 = state.s114 | state.s11; state.s114 = state.s152 ^ state.s114; state.s96 = state.s114 ^ state.s96; state.s96 = state.s14 & state.s96;
		// Once s78 has been folded into s0, s78 is free and is reused as s0 & s15; the statements
		// that follow read this new value, so it cannot move above the XOR into s0.
		state.s96 = state.s141 ^ state.s96; state.s35 = state.s96 ^ state.s35; state.s78 = state.s116 ^ state.s78; state.s0 = state.s78 ^ state.s0; state.s78 = state.s0 & state.s15; state.s116 = state.s62 & ~state.s78;
		// s96 and s141 both receive s62 & s78; s141 is then replaced by the s54 bits outside that
		// value, and s152 becomes s15 & ~s78.
		state.s96 = state.s62 & state.s78; state.s141 = state.s62 & state.s78; state.s141 = state.s54 & ~state.s141; state.s114 = state.s54 & state.s78; state.s152 = state.s15 & ~state.s78; state.s94 = state.s62 & ~state.s152;
		// s94, s64 and s67 all start from s62 & ~s152 using the s152 just computed; only after
		// those reads is s152 overwritten with the same expression, so that self-assignment has to
		// stay last.
		state.s64 = state.s62 & ~state.s152; state.s64 = state.s0 ^ state.s64; state.s67 = state.s62 & ~state.s152; state.s67 = state.s78 ^ state.s67; state.s67 = state.s67 | state.s54; state.s152 = state.s62 & ~state.s152;
		// s69 = (s0 | s160) ^ s163 ^ s17, and s139 keeps the bits set in s108 and s17 but clear in
		// s0 before XOR with s163.
		state.s69 = state.s0 | state.s160; state.s69 = state.s163 ^ state.s69; state.s69 = state.s69 ^ state.s17; state.s139 = state.s108 & ~state.s0; state.s139 = state.s139 & state.s17; state.s139 = state.s163 ^ state.s139;
		// ~s3 & s139 followed by XOR with s69 means that where s3 is 1, s139 becomes exactly s69,
		// and where s3 is 0 it becomes s69 ^ s139; s69 is then reused for a new term.
		state.s139 = ~state.s3 & state.s139; state.s139 = state.s69 ^ state.s139; state.s69 = state.s160 & ~state.s0; state.s69 = state.s59 ^ state.s69; state.s69 = state.s69 & state.s17; state.s97 = state.s0 | state.s15;
		// (s62 & ~s97) ^ s97 equals s62 | s97: a set s97 bit gives 0 ^ 1 = 1, and a clear one
		// passes s62 through. s87 then keeps the s54 bits where that OR is 0.
		state.s87 = state.s62 & ~state.s97; state.s87 = state.s97 ^ state.s87; state.s87 = state.s54 & ~state.s87; state.s111 = state.s62 & state.s97; state.s111 = state.s0 ^ state.s111; state.s114 = state.s111 ^ state.s114;
		state.s114 = state.s17 | state.s114; state.s111 = state.s54 & state.s111; state.s162 = state.s97 | state.s54; state.s116 = state.s97 ^ state.s116; state.s97 = state.s116 ^ state.s54; state.s2 = state.s0 & ~state.s15;
		state.s152 = state.s2 ^ state.s152; state.s152 = state.s152 & ~state.s54; state.s152 = state.s153 ^ state.s152; state.s130 = state.s2 ^ state.s62; state.s111 = state.s130 ^ state.s111; state.s130 = state.s2 & ~state.s54;
		state.s130 = state.s116 ^ state.s130; state.s130 = state.s17 | state.s130; state.s96 = state.s2 ^ state.s96; state.s116 = state.s62 & state.s2; state.s116 = state.s78 ^ state.s116; state.s116 = state.s54 & ~state.s116;
		// s2 is rebuilt as (s62 & s2) ^ (s0 ^ s15), with s97 reused to hold s0 ^ s15; s2 entered
		// this line as s0 & ~s15.
		state.s116 = state.s96 ^ state.s116; state.s116 = ~state.s17 & state.s116; state.s116 = state.s97 ^ state.s116; state.s2 = state.s62 & state.s2; state.s97 = state.s0 ^ state.s15; state.s2 = state.s97 ^ state.s2;
		state.s67 = state.s2 ^ state.s67; state.s67 = ~state.s17 & state.s67; state.s96 = state.s62 & state.s97; state.s96 = state.s78 ^ state.s96; state.s99 = state.s62 & ~state.s97; state.s99 = state.s78 ^ state.s99;
		// s60 ^ (s60 & ~s0) equals s60 & s0. After & s17, ^ s0, ~s3 & and ^ s0, the result is s0
		// where s3 is 1 and s60 & s0 & s17 where s3 is 0; e.g. s0=1, s60=1, s17=0, s3=0 goes 0, 1,
		// 1, 0.
		state.s78 = state.s60 & ~state.s0; state.s78 = state.s60 ^ state.s78; state.s78 = state.s78 & state.s17; state.s78 = state.s0 ^ state.s78; state.s78 = ~state.s3 & state.s78; state.s78 = state.s0 ^ state.s78;
		// s78 keeps the s40 bits outside the value built on the previous line; s147 = s15 & ~s0
		// feeds several later terms.
		state.s78 = state.s40 & ~state.s78; state.s147 = state.s15 & ~state.s0; state.s144 = state.s62 & state.s147; state.s66 = state.s54 & ~state.s144; state.s66 = state.s64 ^ state.s66; state.s66 = state.s17 | state.s66;
		state.s66 = state.s111 ^ state.s66; state.s144 = state.s54 & state.s144; state.s144 = state.s99 ^ state.s144; state.s99 = state.s62 & state.s147; state.s99 = state.s97 ^ state.s99; state.s141 = state.s99 ^ state.s141;
		// (s62 & s147) ^ s147 leaves s147 & ~s62, because XOR removes the bits both operands
		// share.
		state.s141 = state.s17 | state.s141; state.s99 = state.s62 & state.s147; state.s99 = state.s147 ^ state.s99; state.s99 = state.s54 & state.s99; state.s99 = state.s2 ^ state.s99; state.s130 = state.s99 ^ state.s130;
		// s121 is updated here and feeds s161, s76 and s130 at once; s76 keeps only its bits where
		// the new s121 is 0, and s130 is reused for s121 | s157 after its old value went into
		// s121.
		state.s130 = state.s39 & state.s130; state.s130 = state.s66 ^ state.s130; state.s121 = state.s130 ^ state.s121; state.s161 = state.s121 | state.s161; state.s76 = state.s76 & ~state.s121; state.s130 = state.s121 | state.s157;
		state.s66 = state.s54 & state.s147; state.s66 = state.s153 ^ state.s66; state.s66 = state.s66 & ~state.s17; state.s66 = state.s144 ^ state.s66; state.s66 = state.s39 & ~state.s66; state.s66 = state.s116 ^ state.s66;
		// s18 absorbs s66 and becomes the pivot; s116 and s144 both get (s18 & s134) & ~s115, and
		// s66 is reloaded with s18 & ~s134 only after s137 has absorbed the first value.
		state.s18 = state.s66 ^ state.s18; state.s66 = state.s18 & state.s134; state.s116 = state.s66 & ~state.s115; state.s144 = state.s66 & ~state.s115; state.s137 = state.s66 ^ state.s137; state.s66 = state.s18 & ~state.s134;
		// (s66 & ~s115) ^ s66 leaves s66 & s115. s99 = s66 ^ s115 then splits s89: s2 takes the
		// s89 bits where s99 is 0, s97 the bits where s99 is 1.
		state.s153 = state.s66 & ~state.s115; state.s153 = state.s66 ^ state.s153; state.s99 = state.s66 ^ state.s115; state.s2 = state.s89 & ~state.s99; state.s97 = state.s89 & state.s99; state.s97 = state.s137 ^ state.s97;
		state.s66 = state.s66 & state.s89; state.s66 = state.s153 ^ state.s66; state.s153 = state.s134 ^ state.s18; state.s137 = state.s153 & ~state.s89; state.s151 = state.s153 ^ state.s151; state.s111 = state.s89 & state.s151;
		// (s134 | s18) & ~s18 reduces to s134 & ~s18; s74 keeps the OR itself for later terms.
		state.s64 = state.s89 & ~state.s151; state.s64 = state.s18 ^ state.s64; state.s74 = state.s134 | state.s18; state.s124 = state.s74 & ~state.s18; state.s143 = state.s89 | state.s124; state.s143 = state.s99 ^ state.s143;
		// s124 and s164 both use s164 & s89, and s124 must read it before s164 is overwritten by
		// that same AND.
		state.s164 = state.s124 ^ state.s164; state.s124 = state.s164 & state.s89; state.s124 = state.s18 ^ state.s124; state.s164 = state.s164 & state.s89; state.s116 = state.s74 ^ state.s116; state.s164 = state.s116 ^ state.s164;
		state.s86 = state.s74 ^ state.s86; state.s86 = state.s86 & ~state.s89; state.s116 = state.s18 & ~state.s115; state.s116 = state.s134 ^ state.s116; state.s116 = state.s116 & ~state.s89; state.s116 = state.s151 ^ state.s116;
		state.s151 = state.s134 & ~state.s18; state.s144 = state.s151 ^ state.s144; state.s2 = state.s144 ^ state.s2; state.s144 = state.s151 & ~state.s115; state.s144 = state.s74 ^ state.s144; state.s111 = state.s144 ^ state.s111;
		// s151 is recycled several times here; each value is consumed, by s158 and then by the OR
		// with s89, before the next assignment replaces it.
		state.s137 = state.s144 ^ state.s137; state.s151 = state.s151 & ~state.s115; state.s151 = state.s18 ^ state.s151; state.s158 = state.s151 ^ state.s158; state.s151 = state.s18 ^ state.s115; state.s151 = state.s89 | state.s151;
		state.s151 = state.s153 ^ state.s151; state.s94 = state.s147 ^ state.s94; state.s94 = state.s54 & state.s94; state.s94 = state.s96 ^ state.s94; state.s67 = state.s94 ^ state.s67; state.s94 = state.s126 ^ state.s0;
		// With the previous line, s94 acts as a per-bit selector: ((s126 ^ s0) & ~s17) ^ s126
		// gives s0 where s17 is 0 and s126 where s17 is 1; s126=1, s0=0, s17=0 yields (1 & 1) ^ 1
		// = 0.
		state.s94 = state.s94 & ~state.s17; state.s94 = state.s126 ^ state.s94; state.s94 = state.s3 | state.s94; state.s126 = state.s60 & ~state.s0; state.s65 = state.s126 ^ state.s65; state.s65 = state.s3 | state.s65;
		state.s96 = state.s126 & state.s17; state.s96 = state.s163 ^ state.s96; state.s96 = state.s3 | state.s96; state.s96 = state.s126 ^ state.s96; state.s96 = state.s40 & state.s96; state.s96 = state.s139 ^ state.s96;
		// s96, after XOR with s10, is the pivot for the following block, and every read of s96
		// down to the s143 reuse sees this value. s137 is its part outside s28, and s139 that part
		// inside s57.
		state.s96 = state.s96 ^ state.s10; state.s164 = state.s164 & ~state.s96; state.s164 = state.s137 ^ state.s164; state.s137 = state.s96 & ~state.s28; state.s139 = state.s57 & state.s137; state.s137 = state.s137 ^ state.s57;
		// s137 is reloaded with s28 | s96 once s21 has absorbed the previous s137; s126 keeps the
		// s34 bits where (s57 & ~s137) ^ s96 is set.
		state.s21 = state.s137 ^ state.s21; state.s158 = state.s158 | state.s96; state.s137 = state.s28 | state.s96; state.s126 = state.s57 & ~state.s137; state.s126 = state.s96 ^ state.s126; state.s126 = state.s126 & state.s34;
		// s128 = (s28 | s96) & ~s96, which is s28 & ~s96; it is written only after s153 has read
		// the older s128.
		state.s163 = state.s57 & state.s137; state.s147 = state.s57 & ~state.s137; state.s153 = state.s34 & ~state.s147; state.s153 = state.s128 ^ state.s153; state.s128 = state.s137 & ~state.s96; state.s144 = state.s137 ^ state.s57;
		state.s74 = state.s34 | state.s144; state.s131 = state.s137 ^ state.s131; state.s126 = state.s131 ^ state.s126; state.s131 = state.s96 & state.s28; state.s99 = state.s34 | state.s131; state.s100 = state.s131 ^ state.s57;
		// s96 & ~(s96 & s28) simplifies to s96 & ~s28, so s138 holds the s96 bits outside s28.
		state.s100 = state.s100 ^ state.s34; state.s138 = state.s96 & ~state.s131; state.s139 = state.s138 ^ state.s139; state.s72 = state.s138 ^ state.s72; state.s72 = state.s34 | state.s72; state.s72 = state.s57 ^ state.s72;
		// s150 absorbs s138 and s138 is reused at once as s34 & ~s150, so these two statements
		// cannot swap.
		state.s150 = state.s138 ^ state.s150; state.s138 = state.s34 & ~state.s150; state.s106 = state.s28 ^ state.s96; state.s163 = state.s106 ^ state.s163; state.s163 = state.s34 | state.s163; state.s155 = state.s57 & state.s106;
		state.s155 = state.s131 ^ state.s155; state.s155 = state.s155 & ~state.s34; state.s155 = state.s150 ^ state.s155; state.s150 = state.s57 & state.s106; state.s150 = state.s128 ^ state.s150; state.s150 = state.s34 & ~state.s150;
		state.s106 = state.s57 & ~state.s106; state.s106 = state.s137 ^ state.s106; state.s106 = state.s34 | state.s106; state.s106 = state.s147 ^ state.s106; state.s79 = state.s96 ^ state.s79; state.s163 = state.s79 ^ state.s163;
		// A recurring shape starts here: x = x & ~s96 followed by x ^= y yields y where s96 is 1
		// and x ^ y where it is 0, as s2 with s97, s64 with s151 and s111 with s116 show.
		state.s127 = state.s79 ^ state.s127; state.s124 = state.s96 | state.s124; state.s124 = state.s66 ^ state.s124; state.s66 = state.s34 & ~state.s96; state.s66 = state.s139 ^ state.s66; state.s2 = state.s2 & ~state.s96;
		state.s2 = state.s97 ^ state.s2; state.s64 = state.s64 & ~state.s96; state.s64 = state.s151 ^ state.s64; state.s151 = state.s57 & ~state.s96; state.s151 = state.s96 ^ state.s151; state.s150 = state.s151 ^ state.s150;
		// s86 = (s96 | s86) ^ s143 gives ~s143 wherever s96 is 1. s143 is then reused for a new
		// chain that starts from s75 & ~s0.
		state.s151 = state.s34 | state.s151; state.s111 = state.s111 & ~state.s96; state.s111 = state.s116 ^ state.s111; state.s86 = state.s96 | state.s86; state.s86 = state.s143 ^ state.s86; state.s143 = state.s75 & ~state.s0;
		// s59 is first set from s143 & s17 and, after s71 absorbs the first s143, XOR-ed with the
		// second s143; both reads depend on this order.
		state.s143 = state.s59 ^ state.s143; state.s59 = state.s143 & state.s17; state.s71 = state.s143 ^ state.s71; state.s143 = state.s108 & ~state.s0; state.s143 = state.s160 ^ state.s143; state.s59 = state.s143 ^ state.s59;
		// s160 is reused as s0 ^ s62 and folded straight into s162 and, on the next line, into
		// s87.
		state.s59 = state.s3 | state.s59; state.s75 = state.s75 & ~state.s0; state.s75 = state.s108 ^ state.s75; state.s75 = state.s75 & state.s17; state.s160 = state.s0 ^ state.s62; state.s162 = state.s160 ^ state.s162;
		// s114 ends as s67 ^ (s39 & ~(s87 ^ s114)) and goes into s47; where s39 is 0 only s67 is
		// contributed.
		state.s141 = state.s162 ^ state.s141; state.s87 = state.s160 ^ state.s87; state.s114 = state.s87 ^ state.s114; state.s114 = state.s39 & ~state.s114; state.s114 = state.s67 ^ state.s114; state.s47 = state.s114 ^ state.s47;
		// s114 no longer holds s0 | s60 after the XOR with s92, so s75 computes that OR again.
		state.s114 = state.s0 | state.s60; state.s114 = state.s92 ^ state.s114; state.s69 = state.s114 ^ state.s69; state.s75 = state.s114 ^ state.s75; state.s59 = state.s75 ^ state.s59; state.s75 = state.s0 | state.s60;
		state.s75 = state.s50 ^ state.s75; state.s75 = state.s75 & ~state.s17; state.s75 = state.s3 | state.s75; state.s75 = state.s69 ^ state.s75; state.s75 = state.s40 & ~state.s75; state.s69 = state.s0 | state.s108;
		// The chain through s69, s94 and s78 lands in s45; s78 is then reused as s37 ^ s45, and
		// the s53 block below reads it as that difference.
		state.s69 = state.s17 & state.s69; state.s69 = state.s143 ^ state.s69; state.s94 = state.s69 ^ state.s94; state.s78 = state.s94 ^ state.s78; state.s45 = state.s78 ^ state.s45; state.s78 = state.s37 ^ state.s45;
		// s95 is split by s121: s73 keeps its bits where s121 is 0, the new s95 the bits where
		// s121 is 1 and the old s95 is 0. s73 must come first because the next statement
		// overwrites s95.
		state.s95 = state.s45 | state.s95; state.s95 = state.s73 ^ state.s95; state.s73 = state.s95 & ~state.s121; state.s95 = state.s121 & ~state.s95; state.s113 = state.s113 & ~state.s45; state.s113 = state.s110 ^ state.s113;
		// Both halves are XOR-ed with s113 and go into s11 and s149. s145 and s85 then repeat the
		// same split with s107 in place of s113, ending in s62 and s52.
		state.s73 = state.s113 ^ state.s73; state.s11 = state.s73 ^ state.s11; state.s95 = state.s113 ^ state.s95; state.s149 = state.s95 ^ state.s149; state.s145 = state.s145 & ~state.s45; state.s145 = state.s85 ^ state.s145;
		// s95 is reused as s37 & ~s45, and s113 and s73 both receive s95 & ~s16; s110 = s37 & s45.
		state.s85 = state.s145 & ~state.s121; state.s145 = state.s121 & ~state.s145; state.s95 = state.s37 & ~state.s45; state.s113 = state.s95 & ~state.s16; state.s73 = state.s95 & ~state.s16; state.s110 = state.s37 & state.s45;
		// s45 & ~s110 reduces to s45 & ~s37, and (s45 | s37) & ~s45 reduces to s37 & ~s45, so s94
		// and s143 hold the two one-sided differences.
		state.s94 = state.s45 & ~state.s110; state.s69 = state.s16 | state.s94; state.s143 = state.s45 | state.s37; state.s143 = state.s143 & ~state.s45; state.s107 = state.s45 | state.s107; state.s107 = state.s120 ^ state.s107;
		state.s85 = state.s107 ^ state.s85; state.s62 = state.s85 ^ state.s62; state.s145 = state.s107 ^ state.s145; state.s52 = state.s145 ^ state.s52; state.s145 = state.s45 & ~state.s37; state.s122 = state.s0 ^ state.s122;
		// s68 gathers s122, s17, s152, s39 and s141 and is XOR-ed into s61, which then drives the
		// block built on s32, s42 and s5.
		state.s68 = state.s122 ^ state.s68; state.s68 = state.s68 & ~state.s17; state.s68 = state.s152 ^ state.s68; state.s68 = state.s39 & state.s68; state.s68 = state.s141 ^ state.s68; state.s61 = state.s68 ^ state.s61;
		// s141 and s152 both start as s32 & ~s61 and diverge later; s122 becomes s5 & ~(s32 &
		// s61).
		state.s68 = state.s5 | state.s61; state.s141 = state.s32 & ~state.s61; state.s152 = state.s32 & ~state.s61; state.s122 = state.s32 & state.s61; state.s122 = state.s5 & ~state.s122; state.s133 = state.s61 ^ state.s133;
		// s61 & ~(s61 & ~s42) equals s61 & s42, and (s32 & ~s107) ^ s107 equals s32 | s107.
		state.s107 = state.s61 & ~state.s42; state.s85 = state.s32 & state.s107; state.s120 = state.s61 & ~state.s107; state.s114 = state.s5 & ~state.s120; state.s92 = state.s32 & ~state.s107; state.s92 = state.s107 ^ state.s92;
		// s67 repeats s61 & s42, the value s120 already holds; s87 = s67 ^ s32 goes into s68
		// before being masked by s5.
		state.s67 = state.s61 & state.s42; state.s87 = state.s67 ^ state.s32; state.s68 = state.s87 ^ state.s68; state.s87 = state.s87 & state.s5; state.s160 = state.s32 & state.s61; state.s162 = state.s32 & ~state.s61;
		// s162 reads the old s140 before s140 is reloaded with (s32 & ~s61) ^ s107, and s107 is
		// reloaded only after that.
		state.s162 = state.s162 & state.s5; state.s162 = state.s140 ^ state.s162; state.s162 = state.s30 & ~state.s162; state.s140 = state.s32 & ~state.s61; state.s140 = state.s107 ^ state.s140; state.s107 = state.s32 & state.s61;
		// (s107 & ~s5) ^ s107 equals s107 & s5, so s97 starts with the same value as s116 before
		// being masked by s30 and ORed with s23.
		state.s107 = state.s67 ^ state.s107; state.s116 = state.s107 & state.s5; state.s97 = state.s107 & ~state.s5; state.s97 = state.s107 ^ state.s97; state.s97 = state.s30 & state.s97; state.s97 = state.s23 | state.s97;
		state.s107 = state.s32 & state.s61; state.s139 = state.s32 & ~state.s61; state.s139 = state.s67 ^ state.s139; state.s139 = state.s139 & state.s5; state.s139 = state.s133 ^ state.s139; state.s139 = state.s30 & state.s139;
		// s133 is reused as s42 ^ s61 once its previous value has gone into s139; s107 then
		// becomes ((s133 ^ (s32 & s61)) & ~s5) ^ s140.
		state.s133 = state.s42 ^ state.s61; state.s107 = state.s133 ^ state.s107; state.s107 = state.s107 & ~state.s5; state.s107 = state.s140 ^ state.s107; state.s67 = state.s32 & ~state.s133; state.s67 = state.s67 & state.s5;
		state.s141 = state.s133 ^ state.s141; state.s116 = state.s141 ^ state.s116; state.s116 = state.s30 & state.s116; state.s116 = state.s68 ^ state.s116; state.s87 = state.s133 ^ state.s87; state.s136 = state.s87 ^ state.s136;
		// s87 = s61 & ~s110 uses s110 = s37 & s45 from the earlier block; s133 becomes s42 & ~s61
		// and feeds s68 and s152.
		state.s87 = state.s61 & ~state.s110; state.s133 = state.s42 & ~state.s61; state.s68 = state.s5 & ~state.s133; state.s68 = state.s140 ^ state.s68; state.s68 = state.s30 & state.s68; state.s152 = state.s133 ^ state.s152;
		state.s140 = state.s5 & ~state.s152; state.s140 = state.s120 ^ state.s140; state.s68 = state.s140 ^ state.s68; state.s68 = state.s68 & ~state.s23; state.s68 = state.s116 ^ state.s68; state.s46 = state.s68 ^ state.s46;
		// s133 | s61, with s133 = s42 & ~s61, equals s42 | s61.
		state.s152 = state.s5 & ~state.s152; state.s152 = state.s92 ^ state.s152; state.s162 = state.s152 ^ state.s162; state.s152 = state.s133 | state.s61; state.s160 = state.s152 ^ state.s160; state.s122 = state.s160 ^ state.s122;
		// s122 is not folded into an earlier field; its final value includes ^ s4 and is read
		// further down as a mask against s60 and s3.
		state.s122 = state.s30 & state.s122; state.s122 = state.s114 ^ state.s122; state.s122 = state.s122 | state.s23; state.s122 = state.s136 ^ state.s122; state.s122 = state.s122 ^ state.s4; state.s85 = state.s152 ^ state.s85;
		state.s67 = state.s85 ^ state.s67; state.s139 = state.s67 ^ state.s139; state.s139 = state.s139 & ~state.s23; state.s139 = state.s162 ^ state.s139; state.s54 = state.s139 ^ state.s54; state.s139 = state.s32 & state.s133;
		// s133 ^ (s32 & s133) leaves s133 & ~s32; this chain ends in s97, which is XOR-ed into s6.
		state.s139 = state.s133 ^ state.s139; state.s139 = state.s30 & ~state.s139; state.s139 = state.s107 ^ state.s139; state.s97 = state.s139 ^ state.s97; state.s6 = state.s97 ^ state.s6; state.s108 = state.s108 & ~state.s0;
		// s108 = (s3 | ((s60 ^ (s108 & ~s0)) & s17)) ^ s71, then combined with s75 and XOR-ed into
		// s55.
		state.s108 = state.s60 ^ state.s108; state.s108 = state.s108 & state.s17; state.s108 = state.s3 | state.s108; state.s108 = state.s71 ^ state.s108; state.s75 = state.s108 ^ state.s75; state.s55 = state.s75 ^ state.s55;
		// s43 is cleared where s55 is 1, s91 keeps the s55 bits where the old s91 is 0, and s75
		// becomes s17 & ~(s0 | s60).
		state.s43 = state.s43 & ~state.s55; state.s91 = state.s55 & ~state.s91; state.s75 = state.s0 | state.s60; state.s75 = state.s17 & ~state.s75; state.s65 = state.s75 ^ state.s65; state.s65 = state.s40 & state.s65;
		// s49 absorbs s65 and becomes the pivot with s25, s48 and s121; the values derived in this
		// block stay in their fields and are combined with s12 further down.
		state.s65 = state.s59 ^ state.s65; state.s49 = state.s65 ^ state.s49; state.s142 = state.s49 ^ state.s142; state.s65 = state.s25 | state.s49; state.s59 = state.s48 | state.s65; state.s59 = state.s121 | state.s59;
		state.s65 = state.s48 | state.s65; state.s75 = state.s49 & ~state.s25; state.s108 = state.s75 & ~state.s48; state.s71 = state.s75 & ~state.s121; state.s97 = state.s75 ^ state.s48; state.s97 = state.s97 ^ state.s121;
		// s49 & ~(s49 & ~s25) equals s49 & s25. s133 reads s157 here, before s157 is reassigned on
		// the next line.
		state.s139 = state.s49 & ~state.s75; state.s107 = state.s121 | state.s139; state.s107 = state.s49 ^ state.s107; state.s133 = state.s139 ^ state.s48; state.s133 = state.s133 & ~state.s121; state.s133 = state.s157 ^ state.s133;
		// s139 is reused as s75 & ~s48, which is the same value s108 holds at this point.
		state.s65 = state.s139 ^ state.s65; state.s65 = state.s65 & ~state.s121; state.s65 = state.s49 ^ state.s65; state.s139 = state.s75 & ~state.s48; state.s157 = state.s48 | state.s75; state.s76 = state.s157 ^ state.s76;
		state.s157 = state.s49 & ~state.s48; state.s162 = state.s49 & state.s25; state.s67 = state.s25 ^ state.s49; state.s85 = state.s67 & ~state.s48; state.s85 = state.s162 ^ state.s85; state.s161 = state.s85 ^ state.s161;
		// s75 switches from s49 & ~s25 to s25 & ~s49; every earlier read in this block sees the
		// former.
		state.s85 = state.s67 & ~state.s48; state.s85 = state.s75 ^ state.s85; state.s157 = state.s67 ^ state.s157; state.s157 = state.s121 | state.s157; state.s75 = state.s25 & ~state.s49; state.s162 = state.s48 | state.s75;
		state.s162 = state.s67 ^ state.s162; state.s157 = state.s162 ^ state.s157; state.s162 = state.s48 | state.s75; state.s162 = state.s25 ^ state.s162; state.s152 = state.s121 | state.s162; state.s71 = state.s162 ^ state.s71;
		// (s25 & ~s49) | s49 equals s25 | s49; s136 recomputes s162 & ~s48 three times, each
		// followed by a different XOR.
		state.s162 = state.s75 | state.s49; state.s136 = state.s162 & ~state.s48; state.s130 = state.s136 ^ state.s130; state.s59 = state.s136 ^ state.s59; state.s136 = state.s162 & ~state.s48; state.s136 = state.s49 ^ state.s136;
		state.s152 = state.s136 ^ state.s152; state.s136 = state.s162 & ~state.s48; state.s136 = state.s67 ^ state.s136; state.s136 = state.s121 | state.s136; state.s139 = state.s162 ^ state.s139; state.s136 = state.s139 ^ state.s136;
		// s108 ends as s75 ^ s108 ^ s121, with s75 now s25 & ~s49 and s108 still s49 & ~s25 &
		// ~s48.
		state.s139 = state.s75 & ~state.s48; state.s139 = state.s67 ^ state.s139; state.s139 = state.s121 | state.s139; state.s139 = state.s142 ^ state.s139; state.s108 = state.s75 ^ state.s108; state.s108 = state.s108 ^ state.s121;
		// A separate chain starts from fields not yet written in this method (s19, s29, s38, s10,
		// s63, s103) and ends in s24.
		state.s29 = state.s19 & ~state.s29; state.s38 = state.s29 & ~state.s38; state.s38 = state.s10 & ~state.s38; state.s80 = state.s38 ^ state.s80; state.s80 = state.s80 | state.s63; state.s80 = state.s103 ^ state.s80;
		// s24 becomes the pivot; s80 is reused as s24 & ~s101 & ~s13, and s38 as s27 ^ s24.
		state.s24 = state.s80 ^ state.s24; state.s80 = state.s24 & ~state.s101; state.s80 = state.s80 & ~state.s13; state.s103 = state.s24 & state.s27; state.s103 = state.s20 ^ state.s103; state.s38 = state.s27 ^ state.s24;
		// (s24 & ~s112) ^ s112 equals s24 | s112, which is then ORed with s13.
		state.s10 = state.s24 & ~state.s112; state.s10 = state.s112 ^ state.s10; state.s10 = state.s10 | state.s13; state.s29 = state.s24 & state.s27; state.s29 = state.s70 ^ state.s29; state.s70 = state.s24 & ~state.s146;
		// s19 reads s70 before s70's own OR with s13, so both use s112 ^ (s24 & ~s146).
		state.s70 = state.s112 ^ state.s70; state.s19 = state.s70 | state.s13; state.s19 = state.s38 ^ state.s19; state.s70 = state.s70 | state.s13; state.s70 = state.s29 ^ state.s70; state.s70 = state.s4 | state.s70;
		state.s29 = state.s24 & ~state.s20; state.s29 = state.s98 ^ state.s29; state.s10 = state.s29 ^ state.s10; state.s104 = state.s24 & state.s104; state.s104 = state.s13 | state.s104; state.s29 = state.s24 & ~state.s27;
		state.s29 = state.s146 ^ state.s29; state.s104 = state.s29 ^ state.s104; state.s70 = state.s104 ^ state.s70; state.s129 = state.s24 & ~state.s129; state.s129 = state.s101 ^ state.s129; state.s80 = state.s129 ^ state.s80;
		// s146 is narrowed to s24 & s146 only after s29 and s129 have read its old value.
		state.s129 = state.s24 & ~state.s146; state.s129 = state.s129 & ~state.s13; state.s129 = state.s103 ^ state.s129; state.s129 = state.s129 & ~state.s4; state.s129 = state.s19 ^ state.s129; state.s146 = state.s24 & state.s146;
		// s10 = s70 ^ (s58 & ~s77), which is s70 alone where s58 is 0; s63 absorbs it next.
		state.s146 = state.s112 ^ state.s146; state.s77 = state.s146 ^ state.s77; state.s77 = state.s4 | state.s77; state.s77 = state.s10 ^ state.s77; state.s10 = state.s58 & ~state.s77; state.s10 = state.s70 ^ state.s10;
		// s63 becomes the pivot with s5, s23, s55, s41 and s89; s10 is reused as s5 & ~s63.
		state.s63 = state.s10 ^ state.s63; state.s10 = state.s5 & ~state.s63; state.s112 = state.s23 & ~state.s10; state.s19 = state.s10 ^ state.s23; state.s19 = state.s19 & ~state.s55; state.s103 = state.s23 & state.s10;
		// s5 & ~(s5 & ~s63) equals s5 & s63, and (s23 & ~s101) ^ s101 equals s23 | s101.
		state.s103 = state.s103 & ~state.s55; state.s103 = state.s10 ^ state.s103; state.s101 = state.s5 & ~state.s10; state.s104 = state.s23 & ~state.s101; state.s104 = state.s101 ^ state.s104; state.s101 = state.s23 & ~state.s101;
		// s29 gets s23 & ~s10, the value s112 already holds; s98 = s63 ^ s5.
		state.s101 = state.s55 | state.s101; state.s29 = state.s23 & ~state.s10; state.s98 = state.s63 ^ state.s5; state.s38 = state.s23 & state.s98; state.s38 = state.s10 ^ state.s38; state.s142 = state.s23 & state.s98;
		state.s67 = state.s98 ^ state.s23; state.s67 = state.s67 & ~state.s55; state.s112 = state.s98 ^ state.s112; state.s101 = state.s112 ^ state.s101; state.s98 = state.s23 & ~state.s98; state.s98 = state.s10 ^ state.s98;
		state.s43 = state.s98 ^ state.s43; state.s43 = state.s41 & ~state.s43; state.s98 = state.s63 & state.s5; state.s98 = state.s23 & state.s98; state.s98 = state.s5 ^ state.s98; state.s98 = state.s55 | state.s98;
		// s24 absorbs s124 only after the pivot reads above have finished.
		state.s10 = state.s23 & ~state.s63; state.s98 = state.s10 ^ state.s98; state.s124 = state.s63 & ~state.s124; state.s124 = state.s64 ^ state.s124; state.s24 = state.s124 ^ state.s24; state.s164 = state.s164 & ~state.s63;
		// s164 is folded into s0 and then reused as s63 | s5.
		state.s164 = state.s86 ^ state.s164; state.s0 = state.s164 ^ state.s0; state.s164 = state.s63 | state.s5; state.s118 = state.s164 ^ state.s118; state.s124 = state.s55 & ~state.s118; state.s124 = state.s104 ^ state.s124;
		state.s124 = state.s41 & ~state.s124; state.s118 = state.s55 | state.s118; state.s64 = state.s55 & ~state.s164; state.s64 = state.s112 ^ state.s64; state.s64 = state.s41 & state.s64; state.s112 = state.s23 & state.s63;
		// s51 absorbs s111; from s51 and s11 come s86 = s11 ^ s51 and s10 = s11 & s51, plus the
		// one-sided parts on the next line, which the s105 block reads.
		state.s111 = state.s63 & ~state.s111; state.s111 = state.s86 ^ state.s111; state.s51 = state.s111 ^ state.s51; state.s111 = state.s46 & state.s51; state.s86 = state.s11 ^ state.s51; state.s10 = state.s11 & state.s51;
		// s51 | (s11 & ~s51) and s51 | s11 are equal, so s114 and s92 start the same; (s23 & ~s63)
		// ^ s63 equals s23 | s63.
		state.s162 = state.s11 & ~state.s51; state.s114 = state.s51 | state.s162; state.s160 = state.s51 & ~state.s11; state.s92 = state.s51 | state.s11; state.s68 = state.s23 & ~state.s63; state.s68 = state.s63 ^ state.s68;
		state.s116 = state.s68 & ~state.s55; state.s158 = state.s63 & state.s158; state.s158 = state.s2 ^ state.s158; state.s26 = state.s158 ^ state.s26; state.s123 = state.s63 ^ state.s123; state.s91 = state.s123 ^ state.s91;
		// s91 is reused as s63 & ~s5 only after s67 has read its old value.
		state.s67 = state.s123 ^ state.s67; state.s67 = state.s41 & state.s67; state.s67 = state.s91 ^ state.s67; state.s91 = state.s63 & ~state.s5; state.s142 = state.s91 ^ state.s142; state.s19 = state.s142 ^ state.s19;
		state.s43 = state.s19 ^ state.s43; state.s125 = state.s91 ^ state.s125; state.s125 = state.s125 & ~state.s55; state.s125 = state.s38 ^ state.s125; state.s125 = state.s41 & state.s125; state.s125 = state.s103 ^ state.s125;
		// s125 is forced to 1 wherever s89 is 1 before the XOR with s112, then XOR-ed into s7.
		state.s125 = state.s89 | state.s125; state.s112 = state.s91 ^ state.s112; state.s112 = state.s41 & ~state.s112; state.s112 = state.s101 ^ state.s112; state.s125 = state.s112 ^ state.s125; state.s7 = state.s125 ^ state.s7;
		// (s23 & s91) ^ s91 leaves s91 & ~s23.
		state.s125 = state.s23 & state.s91; state.s125 = state.s91 ^ state.s125; state.s125 = state.s125 & ~state.s55; state.s125 = state.s164 ^ state.s125; state.s124 = state.s125 ^ state.s124; state.s124 = state.s124 & ~state.s89;
		// s124 is finished by XOR with s43 and s58; s5 | (s63 & ~s5) equals s5 | s63.
		state.s124 = state.s43 ^ state.s124; state.s124 = state.s124 ^ state.s58; state.s29 = state.s91 ^ state.s29; state.s116 = state.s29 ^ state.s116; state.s64 = state.s116 ^ state.s64; state.s91 = state.s5 | state.s91;
		state.s116 = state.s91 ^ state.s23; state.s116 = state.s116 & ~state.s55; state.s116 = state.s68 ^ state.s116; state.s116 = state.s41 & ~state.s116; state.s116 = state.s98 ^ state.s116; state.s116 = state.s89 | state.s116;
		// After s60 absorbs s116, s116 is reused: (s0 | s60) ^ s60 equals s0 & ~s60. s67, s68 and
		// s43 all get s60 & ~s0.
		state.s116 = state.s67 ^ state.s116; state.s60 = state.s116 ^ state.s60; state.s116 = state.s0 | state.s60; state.s116 = state.s60 ^ state.s116; state.s67 = state.s60 & ~state.s0; state.s98 = state.s60 & ~state.s122;
		state.s68 = state.s60 & ~state.s0; state.s29 = state.s0 | state.s60; state.s43 = state.s60 & ~state.s0; state.s91 = state.s23 & state.s91; state.s91 = state.s164 ^ state.s91; state.s118 = state.s91 ^ state.s118;
		// s118 reaches ((s41 & s118) ^ (s55 | s91) ^ s104) & ~s89 ^ s64 and goes into s14.
		state.s118 = state.s41 & state.s118; state.s91 = state.s55 | state.s91; state.s91 = state.s104 ^ state.s91; state.s118 = state.s91 ^ state.s118; state.s118 = state.s118 & ~state.s89; state.s118 = state.s64 ^ state.s118;
		// s53 absorbs s77 and becomes the pivot with s45, s37, s16, s61 and s30; s77 is reused as
		// (s45 ^ s53) & ~s16.
		state.s14 = state.s118 ^ state.s14; state.s77 = state.s77 & ~state.s58; state.s77 = state.s70 ^ state.s77; state.s53 = state.s77 ^ state.s53; state.s77 = state.s45 ^ state.s53; state.s77 = state.s77 & ~state.s16;
		// Here s110 = s37 & s45, s145 = s45 & ~s37 and s78 = s37 ^ s45, so these terms pick out
		// parts of s53 according to how s37 and s45 compare.
		state.s70 = state.s53 & state.s110; state.s70 = state.s70 & ~state.s16; state.s118 = state.s53 & state.s145; state.s118 = state.s78 ^ state.s118; state.s118 = state.s118 & ~state.s16; state.s64 = state.s53 & state.s78;
		// s78 ^ (s53 & s78) leaves s78 & ~s53.
		state.s64 = state.s78 ^ state.s64; state.s91 = state.s53 & ~state.s45; state.s91 = state.s91 & state.s16; state.s104 = state.s53 & ~state.s37; state.s113 = state.s104 ^ state.s113; state.s113 = state.s61 & state.s113;
		state.s104 = state.s53 & ~state.s37; state.s104 = state.s94 ^ state.s104; state.s118 = state.s104 ^ state.s118; state.s113 = state.s118 ^ state.s113; state.s113 = state.s113 | state.s30; state.s118 = state.s95 ^ state.s53;
		state.s118 = state.s118 ^ state.s16; state.s104 = state.s53 & ~state.s45; state.s104 = state.s45 ^ state.s104; state.s164 = state.s104 & ~state.s16; state.s164 = state.s78 ^ state.s164; state.s104 = state.s16 | state.s104;
		// s22 absorbs s113; s113, s104 and s125 then all start as s22 & ~s149.
		state.s104 = state.s53 ^ state.s104; state.s104 = state.s61 & state.s104; state.s104 = state.s164 ^ state.s104; state.s113 = state.s104 ^ state.s113; state.s22 = state.s113 ^ state.s22; state.s113 = state.s22 & ~state.s149;
		// (s22 & ~s149) ^ s22 leaves s22 & s149. s164 reads s162 as s11 & ~s51.
		state.s104 = state.s22 & ~state.s149; state.s164 = state.s162 & state.s22; state.s164 = state.s14 | state.s164; state.s125 = state.s22 & ~state.s149; state.s125 = state.s22 ^ state.s125; state.s112 = state.s86 & ~state.s22;
		state.s101 = state.s22 & ~state.s160; state.s101 = state.s101 & ~state.s14; state.s103 = state.s53 & ~state.s45; state.s103 = state.s110 ^ state.s103; state.s73 = state.s103 ^ state.s73; state.s73 = state.s61 & state.s73;
		state.s103 = state.s53 & state.s110; state.s103 = state.s78 ^ state.s103; state.s38 = state.s53 & state.s37; state.s91 = state.s38 ^ state.s91; state.s91 = state.s61 & state.s91; state.s91 = state.s70 ^ state.s91;
		state.s91 = state.s30 | state.s91; state.s38 = state.s16 | state.s38; state.s38 = state.s64 ^ state.s38; state.s73 = state.s38 ^ state.s73; state.s95 = state.s53 & state.s95; state.s95 = state.s45 ^ state.s95;
		state.s69 = state.s95 ^ state.s69; state.s69 = state.s61 & ~state.s69; state.s145 = state.s145 ^ state.s53; state.s95 = state.s53 & ~state.s110; state.s95 = state.s143 ^ state.s95; state.s95 = state.s16 & ~state.s95;
		// s27 absorbs s91 and, with s51 and s46, yields the masks below; s91 is reused as s24 &
		// s27.
		state.s95 = state.s103 ^ state.s95; state.s87 = state.s95 ^ state.s87; state.s91 = state.s87 ^ state.s91; state.s27 = state.s91 ^ state.s27; state.s91 = state.s24 & state.s27; state.s87 = state.s27 & state.s51;
		// s27 & ~(s27 & ~s51) equals s27 & s51, the same value as s87.
		state.s95 = state.s46 & state.s87; state.s111 = state.s87 ^ state.s111; state.s143 = state.s27 & ~state.s51; state.s38 = state.s27 & ~state.s143; state.s64 = state.s46 & ~state.s38; state.s70 = state.s46 & ~state.s143;
		// s19, s142, s123 and s158 all start as s46 & s143 and diverge later; s95 XORs in s143
		// itself.
		state.s19 = state.s46 & state.s143; state.s142 = state.s46 & state.s143; state.s123 = state.s46 & state.s143; state.s123 = state.s51 ^ state.s123; state.s95 = state.s143 ^ state.s95; state.s158 = state.s46 & state.s143;
		// s143 is reloaded after its last old read; (s46 & ~s27) ^ s27 equals s46 | s27.
		state.s143 = state.s46 & ~state.s143; state.s143 = state.s51 ^ state.s143; state.s2 = state.s46 & ~state.s27; state.s2 = state.s27 ^ state.s2; state.s140 = state.s51 ^ state.s27; state.s70 = state.s140 ^ state.s70;
		state.s120 = state.s46 & ~state.s140; state.s120 = state.s87 ^ state.s120; state.s87 = state.s46 & state.s140; state.s87 = state.s38 ^ state.s87; state.s38 = state.s51 | state.s27; state.s158 = state.s38 ^ state.s158;
		state.s64 = state.s38 ^ state.s64; state.s141 = state.s46 & ~state.s27; state.s141 = state.s140 ^ state.s141; state.s79 = state.s46 & ~state.s27; state.s79 = state.s38 ^ state.s79; state.s38 = state.s51 & ~state.s27;
		// (s51 & ~s27) | s27 equals s51 | s27; s128 and s131 both start from s46 & s137.
		state.s147 = state.s46 & state.s38; state.s142 = state.s38 ^ state.s142; state.s137 = state.s38 | state.s27; state.s128 = state.s46 & state.s137; state.s128 = state.s140 ^ state.s128; state.s131 = state.s46 & state.s137;
		state.s131 = state.s51 ^ state.s131; state.s154 = state.s53 & ~state.s94; state.s154 = state.s78 ^ state.s154; state.s154 = state.s16 | state.s154; state.s154 = state.s103 ^ state.s154; state.s69 = state.s154 ^ state.s69;
		// s9 absorbs s69; s69 is reused as (s9 & ~s6) ^ s6, which is s9 | s6, and s73, s154 and
		// s103 hold the one-sided, differing and common bits of s9 and s6.
		state.s69 = state.s69 & ~state.s30; state.s69 = state.s73 ^ state.s69; state.s9 = state.s69 ^ state.s9; state.s69 = state.s9 & ~state.s6; state.s69 = state.s6 ^ state.s69; state.s73 = state.s9 & ~state.s6;
		// s94 is still s45 & ~s37 here, so s53 & ~s94 keeps the s53 bits outside that difference.
		state.s154 = state.s6 ^ state.s9; state.s103 = state.s9 & state.s6; state.s94 = state.s53 & ~state.s94; state.s94 = state.s110 ^ state.s94; state.s77 = state.s94 ^ state.s77; state.s94 = state.s61 & ~state.s77;
		state.s94 = state.s118 ^ state.s94; state.s77 = state.s61 & state.s77; state.s118 = state.s37 ^ state.s53; state.s118 = state.s118 & ~state.s16; state.s118 = state.s145 ^ state.s118; state.s77 = state.s118 ^ state.s77;
		// s50 absorbs s77 and pairs with s60 and s0; (s60 | s50) & ~s60 reduces to s50 & ~s60.
		state.s77 = state.s77 & ~state.s30; state.s77 = state.s94 ^ state.s77; state.s50 = state.s77 ^ state.s50; state.s77 = state.s60 | state.s50; state.s43 = state.s77 ^ state.s43; state.s94 = state.s77 & ~state.s60;
		// s60 & ~(s50 & s60) equals s60 & ~s50; s145 and s110 both start from s0 | (s50 & s60).
		state.s94 = state.s0 | state.s94; state.s118 = state.s50 & state.s60; state.s145 = state.s0 | state.s118; state.s145 = state.s77 ^ state.s145; state.s110 = state.s0 | state.s118; state.s78 = state.s60 & ~state.s118;
		state.s132 = state.s78 ^ state.s0; state.s68 = state.s50 ^ state.s68; state.s82 = state.s50 ^ state.s60; state.s81 = state.s0 | state.s82; state.s81 = state.s118 ^ state.s81; state.s102 = state.s82 & ~state.s0;
		// s77 is reused as s50 & ~s60; s119 keeps its part outside s0.
		state.s102 = state.s77 ^ state.s102; state.s77 = state.s50 & ~state.s60; state.s110 = state.s77 ^ state.s110; state.s56 = state.s77 & ~state.s0; state.s56 = state.s60 ^ state.s56; state.s119 = state.s77 & ~state.s0;
		// s88 reads s146 and s80 as left by the s24 block; s80 is then reused as s58 & ~s88.
		state.s77 = state.s77 & ~state.s0; state.s77 = state.s82 ^ state.s77; state.s88 = state.s146 ^ state.s88; state.s88 = state.s4 | state.s88; state.s88 = state.s80 ^ state.s88; state.s80 = state.s58 & ~state.s88;
		// s44 absorbs s80 and pairs with s134 to build the values that go into s40, s15, s13 and
		// s105.
		state.s80 = state.s129 ^ state.s80; state.s44 = state.s80 ^ state.s44; state.s138 = state.s44 | state.s138; state.s138 = state.s99 ^ state.s138; state.s138 = state.s134 | state.s138; state.s72 = state.s44 | state.s72;
		state.s72 = state.s127 ^ state.s72; state.s150 = state.s44 | state.s150; state.s150 = state.s66 ^ state.s150; state.s150 = state.s150 & ~state.s134; state.s144 = state.s144 & ~state.s44; state.s144 = state.s100 ^ state.s144;
		// s40 absorbs s74, and s74 is reused as s40 | s0.
		state.s74 = state.s44 | state.s74; state.s74 = state.s106 ^ state.s74; state.s74 = state.s134 | state.s74; state.s74 = state.s144 ^ state.s74; state.s40 = state.s74 ^ state.s40; state.s74 = state.s40 | state.s0;
		// s144 = s29 & ~s40, where s29 still holds s0 | s60; s15 absorbs s138 before s138 is
		// reused.
		state.s144 = state.s29 & ~state.s40; state.s155 = state.s44 | state.s155; state.s155 = state.s163 ^ state.s155; state.s138 = state.s155 ^ state.s138; state.s15 = state.s138 ^ state.s15; state.s138 = state.s6 & ~state.s15;
		// s155, s163 and, on the next line, s66 and s99 all get s54 & ~s15; s100 keeps the s0 bits
		// outside s54 & s15.
		state.s138 = state.s7 & ~state.s138; state.s155 = state.s54 & ~state.s15; state.s163 = state.s54 & ~state.s15; state.s106 = state.s54 & state.s15; state.s100 = state.s54 & state.s15; state.s100 = state.s0 & ~state.s100;
		// s73 (s9 & ~s6) keeps its bits where s15 is set, while s154 (s6 ^ s9) keeps those where
		// s15 is clear.
		state.s66 = state.s54 & ~state.s15; state.s73 = state.s15 & state.s73; state.s154 = state.s154 & ~state.s15; state.s127 = state.s54 & ~state.s15; state.s127 = state.s127 & state.s0; state.s99 = state.s54 & ~state.s15;
		state.s21 = state.s21 & ~state.s44; state.s21 = state.s153 ^ state.s21; state.s21 = state.s134 | state.s21; state.s21 = state.s72 ^ state.s21; state.s13 = state.s21 ^ state.s13; state.s151 = state.s151 & ~state.s44;
		// s105 absorbs s150 and pairs with s11, s22, s14 and the masks derived from s11 and s51
		// after s51 was updated.
		state.s151 = state.s126 ^ state.s151; state.s150 = state.s151 ^ state.s150; state.s105 = state.s150 ^ state.s105; state.s150 = state.s105 & state.s160; state.s150 = state.s150 & ~state.s22; state.s151 = state.s160 ^ state.s105;
		// s126 = (s105 & s11) ^ (s11 & s51), since s10 still holds s11 & s51; s10 is reused right
		// after.
		state.s151 = state.s22 | state.s151; state.s126 = state.s105 & state.s11; state.s126 = state.s10 ^ state.s126; state.s10 = state.s126 & ~state.s22; state.s21 = state.s105 & state.s114; state.s21 = state.s22 | state.s21;
		state.s72 = state.s105 & ~state.s92; state.s72 = state.s86 ^ state.s72; state.s112 = state.s72 ^ state.s112; state.s112 = state.s112 & ~state.s14; state.s112 = state.s150 ^ state.s112; state.s150 = state.s105 & ~state.s11;
		// (s105 & s11) ^ s11 leaves s11 & ~s105, which is then ORed with s22.
		state.s150 = state.s86 ^ state.s150; state.s21 = state.s150 ^ state.s21; state.s150 = state.s105 & state.s11; state.s150 = state.s11 ^ state.s150; state.s150 = state.s22 | state.s150; state.s162 = state.s105 & state.s162;
		state.s151 = state.s162 ^ state.s151; state.s151 = state.s151 | state.s14; state.s162 = state.s105 & state.s11; state.s162 = state.s160 ^ state.s162; state.s162 = state.s162 & ~state.s22; state.s162 = state.s126 ^ state.s162;
		state.s162 = state.s162 & ~state.s14; state.s162 = state.s21 ^ state.s162; state.s21 = state.s22 | state.s105; state.s21 = state.s14 & state.s21; state.s126 = state.s105 & ~state.s86; state.s126 = state.s11 ^ state.s126;
		state.s153 = state.s22 | state.s126; state.s80 = state.s105 & ~state.s11; state.s80 = state.s22 | state.s80; state.s80 = state.s126 ^ state.s80; state.s92 = state.s105 & ~state.s92; state.s92 = state.s160 ^ state.s92;
		// s101 absorbs this s126 before s126 is reused as s105 & ~s51.
		state.s126 = state.s105 & state.s160; state.s126 = state.s51 ^ state.s126; state.s126 = state.s22 | state.s126; state.s126 = state.s72 ^ state.s126; state.s101 = state.s126 ^ state.s101; state.s126 = state.s105 & ~state.s51;
		state.s126 = state.s86 ^ state.s126; state.s150 = state.s126 ^ state.s150; state.s21 = state.s150 ^ state.s21; state.s150 = state.s14 | state.s150; state.s150 = state.s80 ^ state.s150; state.s10 = state.s126 ^ state.s10;
		state.s10 = state.s10 | state.s14; state.s10 = state.s92 ^ state.s10; state.s92 = state.s105 & ~state.s160; state.s92 = state.s11 ^ state.s92; state.s92 = state.s92 & ~state.s22; state.s151 = state.s92 ^ state.s151;
		// s164 ends as s164 ^ s153, where s153 = (s22 | s126) ^ s114; s58 = s129 ^ (s88 & ~s58)
		// feeds s12.
		state.s114 = state.s105 & state.s114; state.s114 = state.s160 ^ state.s114; state.s153 = state.s114 ^ state.s153; state.s164 = state.s153 ^ state.s164; state.s58 = state.s88 & ~state.s58; state.s58 = state.s129 ^ state.s58;
		// s12 absorbs s58 and combines with the values left by the s49 block, plus s31, s48, s57,
		// s34 and s35.
		state.s12 = state.s58 ^ state.s12; state.s161 = state.s12 | state.s161; state.s161 = state.s133 ^ state.s161; state.s161 = state.s161 & state.s35; state.s65 = state.s65 & ~state.s12; state.s65 = state.s108 ^ state.s65;
		// s31 & ~(s31 & ~s12) equals s31 & s12.
		state.s75 = state.s12 | state.s75; state.s75 = state.s97 ^ state.s75; state.s97 = state.s31 & ~state.s12; state.s108 = state.s31 & ~state.s97; state.s133 = state.s34 | state.s108; state.s58 = state.s48 | state.s108;
		// (s97 & ~s48) ^ s97 leaves s97 & s48.
		state.s108 = state.s48 | state.s108; state.s108 = state.s57 & state.s108; state.s129 = state.s97 & ~state.s48; state.s129 = state.s97 ^ state.s129; state.s129 = state.s57 & state.s129; state.s157 = state.s157 & ~state.s12;
		// s3 absorbs s161; s161 is reused as (s3 | s122) ^ s122, which is s3 & ~s122, and s157 and
		// s161 both keep its part inside s60.
		state.s157 = state.s152 ^ state.s157; state.s161 = state.s157 ^ state.s161; state.s3 = state.s161 ^ state.s3; state.s161 = state.s3 | state.s122; state.s161 = state.s122 ^ state.s161; state.s157 = state.s161 & state.s60;
		// s152 = s52 & ~(s60 & ~s3); s88 holds s3 | s122 for s153 and is then widened by s60.
		state.s161 = state.s161 & state.s60; state.s152 = state.s60 & ~state.s3; state.s152 = state.s52 & ~state.s152; state.s88 = state.s3 | state.s122; state.s153 = state.s88 & ~state.s60; state.s88 = state.s60 | state.s88;
		state.s114 = state.s12 ^ state.s48; state.s114 = state.s57 & state.s114; state.s160 = state.s12 & ~state.s48; state.s160 = state.s31 ^ state.s160; state.s160 = state.s57 & ~state.s160; state.s160 = state.s31 ^ state.s160;
		state.s160 = state.s34 | state.s160; state.s160 = state.s129 ^ state.s160; state.s160 = state.s160 & ~state.s47; state.s130 = state.s12 | state.s130; state.s130 = state.s59 ^ state.s130; state.s130 = state.s35 & ~state.s130;
		// s135 absorbs s130 and acts as a per-bit selector: (s151 & ~s135) ^ s21 gives s21 where
		// s135 is 1 and s151 ^ s21 where it is 0, and the result goes into s23. s101 and s164
		// follow the same shape for s37.
		state.s130 = state.s65 ^ state.s130; state.s135 = state.s130 ^ state.s135; state.s151 = state.s151 & ~state.s135; state.s151 = state.s21 ^ state.s151; state.s23 = state.s151 ^ state.s23; state.s101 = state.s101 & ~state.s135;
		// (s135 | s112) ^ s162 gives ~s162 wherever s135 is 1; that value is XOR-ed into s134.
		state.s101 = state.s164 ^ state.s101; state.s37 = state.s101 ^ state.s37; state.s101 = state.s22 & ~state.s135; state.s112 = state.s135 | state.s112; state.s112 = state.s162 ^ state.s112; state.s134 = state.s112 ^ state.s134;
		// s10 is finished with a last XOR with s35, and s125 is cleared where s135 is 1.
		state.s10 = state.s135 | state.s10; state.s10 = state.s150 ^ state.s10; state.s10 = state.s10 ^ state.s35; state.s125 = state.s125 & ~state.s135; state.s76 = state.s12 | state.s76; state.s76 = state.s107 ^ state.s76;
		// s159 absorbs s12 ^ s31; s150 reads it before s159 is ORed with s57.
		state.s76 = state.s76 & state.s35; state.s107 = state.s12 ^ state.s31; state.s159 = state.s107 ^ state.s159; state.s150 = state.s159 ^ state.s57; state.s159 = state.s57 | state.s159; state.s112 = state.s12 & ~state.s31;
		state.s162 = state.s112 ^ state.s48; state.s162 = state.s162 ^ state.s57; state.s93 = state.s112 ^ state.s93; state.s108 = state.s93 ^ state.s108; state.s108 = state.s108 & ~state.s34; state.s164 = state.s112 & ~state.s48;
		// s97 = s31 & ~s12 and s112 = s12 & ~s31 are the two one-sided parts of s12 and s31 used
		// here.
		state.s151 = state.s112 & ~state.s48; state.s151 = state.s97 ^ state.s151; state.s58 = state.s112 ^ state.s58; state.s21 = state.s57 & ~state.s58; state.s21 = state.s151 ^ state.s21; state.s108 = state.s21 ^ state.s108;
		state.s58 = state.s57 & state.s58; state.s21 = state.s12 & ~state.s48; state.s21 = state.s97 ^ state.s21; state.s114 = state.s21 ^ state.s114; state.s114 = state.s114 & ~state.s34; state.s21 = state.s12 & ~state.s48;
		// The method ends with its results left in fields such as s21, s151, s130, s114, s108 and
		// s162; nothing is returned.
		state.s21 = state.s57 & ~state.s21; state.s151 = state.s48 | state.s12; state.s151 = state.s97 ^ state.s151; state.s130 = state.s151 | state.s57;
	}
}
