/*
 * Holds the bitsliced words as plain package-private long fields, with no methods, constructor
 * logic or initial values. The round steps share one instance and hand values to one another only
 * by assigning and reading these fields. The order in which the steps run therefore decides what
 * each one reads, and in a fresh instance any word not yet written reads as 0.
 */
package org.cyvolor;

/**
 * The words that the bitsliced round classes read and rewrite in place; each bit position of a
 * word is one lane.
 */
class CipherState {
    /**
     * A long holds 64 bits, so one instance carries 64 lanes side by side, and a bitwise operation
     * on two words acts on all 64 lanes at once.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
    long Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE;
    long aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
    long aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak;
    long al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b;
    long bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    long bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf;
    long bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv;
    long bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK;
    long cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn;
    long co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g;
    /**
     * The numbering has gaps: s1, s8, s33 and s36 are absent, so a field cannot be assumed to
     * exist from the sequence.
     */
    long h, i, j, k, l, m, n, o, p, q, r, s, s0, s2, s3, s4;
    long s5, s6, s7, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21;
    long s22, s23, s24, s25, s26, s27, s28, s29, s30, s31, s32, s34, s35, s37, s38, s39;
    long s40, s41, s42, s43, s44, s45, s46, s47, s48, s49, s50, s51, s52, s53, s54, s55;
    long s56, s57, s58, s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71;
    long s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s82, s85, s86, s87, s88, s89;
    long s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106;
    long s107, s108, s110, s111, s112, s113, s114, s115, s116, s118, s119, s120, s121, s122, s123, s124;
    long s125, s126, s127, s128, s129, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139, s140;
    long s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153, s154, s155, s157, s158;
    /**
     * The t run also skips t30 to t32, t43 and t57.
     */
    long s159, s160, s161, s162, s163, s164, t, t0, t1, t2, t3, t4, t5, t6, t7, t8;
    long t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23, t24;
    long t25, t26, t27, t28, t29, t33, t34, t35, t36, t37, t38, t39, t40, t41, t42, t44;
    long t45, t46, t47, t48, t49, t50, t51, t52, t53, t54, t55, t56, t58, t59, t60, t61;
    long t62, t63, t64, t65, t66, t67, t68, t69, t70, t71, t72, t73, t74, t75, t76, t77;
    long t78, t79, t80, t81, t82, t83, t84, t85, t86, t87, t88, t89, t90, t91, t92, t93;
    long t94, t95, t96, t97, t98, t99, t100, t101, t102, t103, t104, t105, t106, t107, t108, t109;
    long t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t120, t121, t122, t123, t124, t125;
    long t126, t127, t128, t129, t130, t131, t132, t133, t134, t135, t136, t137, t138, t139, t140, t141;
    long t142, t143, t144, t145, t146, t147, t148, t149, t150, t151, t152, t153, t154, t155, t156, t157;
    /**
     * w000 to w025 are fields of their own, separate from w1 to w25: w001 and w1 are two different
     * words, and neither w0 nor w24 exists.
     */
    long t158, t159, t160, t161, t162, t163, t164, u, v, w, w000, w001, w1, w002, w2, w003;
    long w3, w004, w4, w005, w5, w006, w6, w007, w7, w008, w8, w009, w9, w010, w10, w011;
    long w11, w012, w12, w013, w13, w014, w14, w015, w15, w016, w16, w017, w17, w018, w18, w019;
    long w19, w020, w20, w021, w21, w022, w22, w023, w23, w024, w025, w25, w26, w27, w28, w29;
    long w30, w31, w32, w33, w34, w36, w37, w38, w40, w41, w42, w43, w44, w45, w46, w47;
    long w48, w50, w51, w52, w53, w54, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65;
    long w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81;
    long w82, w84, w85, w86, w87, w88, w89, w91, w92, w93, w94, w95, w96, w97, w98, w99;
    long w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115;
    long w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131;
    long w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147;
    /**
     * None of these fields is volatile, and Java does not promise that a plain long write is
     * atomic, so an instance must be used by one thread at a time or guarded by its caller.
     */
    long w149, w150, w151, w152, w153, w154, w155, w157, w158, w159, w160, w161, w162, w163, w164, w200;
    long w201, w202, w203, w204, w205, w206, w207, w208, w209, w210, w211, w212, w213, w214, w215, w216;
    long w217, w218, w219, w220, w221, w222, w223, w224, w225, w300, w301, w302, w303, w304, w305, w307;
    long w308, w309, w310, w311, w312, w313, w314, w315, w316, w317, w318, w319, w320, w321, w322, w323;
    long w324, w325, w400, w401, w402, w403, w404, w405, w406, w407, w408, w409, w410, w411, w412, w413;
    long w414, w415, w416, w417, w418, w419, w420, w421, w422, w423, w424, w425, w500, w501, w502, w503;
    long w504, w505, w506, w507, w508, w509, w510, w511, w512, w513, w514, w515, w516, w517, w518, w519;
    long w520, w521, w522, w523, w524, w525, w600, w601, w602, w603, w604, w605, w606, w607, w608, w609;
    long w610, w611, w612, w613, w614, w615, x, y, z;
}
