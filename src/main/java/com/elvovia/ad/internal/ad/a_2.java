/*
 * Holds one ad record in public final fields that the constructor sets once, plus lookups over its
 * lists. The static a resolves a format id in two steps: it scans E for the config id bound to
 * that id, then scans F for the config carrying that id. The instance methods a(type) and b(type)
 * pick beacon entries out of G and K by type. a(type) returns every match as a list, while b(type)
 * returns only the first match. a() tests b, l and m together.
 */
package com.elvovia.ad.internal.ad;

import com.elvovia.ad.CreativeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    public final String a;
    public final CreativeType b;
    public final String c;
    public final Long d;
    public final f e;
    public final g f;
    public final h g;
    public final Long h;
    public final List i_3;
    public final j j;
    public final Integer k;
    public final i l;
    public final l m;
    public final n n;
    public final String o;
    public final String p;
    public final List q;
    public final List r;
    public final int s;
    public final m t;
    public final m u;
    public final m v;
    public final m w;
    public final m x;
    public final String y;
    public final Object z;
    public final String A;
    public final String B;
    public final String C;
    public final String D;
    public final List<o> E;
    public final List<com.elvovia.ad.internal.ad.format_config.a_2> F;
    public final List<com.elvovia.ad.internal.ad.beacon.d> G;
    public final double H;
    public final com.elvovia.ad.internal.ad.beacon.f I;
    public final com.elvovia.ad.internal.ad.beacon.f J;
    public final List<com.elvovia.ad.internal.ad.beacon.f> K;
    public final com.elvovia.ad.internal.ad.third_party.i L;
    public final String M;
    public final List N;

    /**
     * Looks up the format config whose id is mapped to the given key in {@code E}; the last
     * matching mapping wins.
     */
    public static com.elvovia.ad.internal.ad.format_config.a_2 a(a_2 adData, String formatId) {
        // Either argument being null yields null, and no lookup is done.
        if (adData == null) {
            return null;
        }
        if (formatId == null) {
            return null;
        }
        Integer formatConfigId = null;
        for (o entry : adData.E) {
            if (formatId.equals(entry.a)) {
                formatConfigId = entry.b;
            }
        }
        // No entry in E names this format id, so F is never searched.
        if (formatConfigId == null) {
            return null;
        }
        // Unlike the scan of E, this returns the first config in F whose a equals the id, so later
        // configs with the same id are never reached.
        for (com.elvovia.ad.internal.ad.format_config.a_2 formatConfig : adData.F) {
            if (formatConfigId.equals(formatConfig.a)) {
                return formatConfig;
            }
        }
        return null;
    }

    /**
     * Assigns the arguments straight to the fields of the same letter, with i going to i_3, so the
     * lists are shared with the caller rather than copied.
     */
    public a_2(
            String a,
            CreativeType b,
            String c,
            Long d,
            f e,
            g f,
            h g,
            Long h,
            List i,
            double unusedValue,
            j j,
            Integer k,
            i l,
            l m,
            n n,
            k unusedObject,
            String o,
            String p,
            List q,
            List r,
            int s,
            m t,
            m u,
            m v,
            m w,
            m x,
            String y,
            Object z,
            String A,
            String B,
            String C,
            String D,
            List<o> E,
            List<com.elvovia.ad.internal.ad.format_config.a_2> F,
            List<com.elvovia.ad.internal.ad.beacon.d> G,
            double H,
            com.elvovia.ad.internal.ad.beacon.f I,
            com.elvovia.ad.internal.ad.beacon.f J,
            List<com.elvovia.ad.internal.ad.beacon.f> K,
            com.elvovia.ad.internal.ad.third_party.i L,
            String M,
            List N) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i_3 = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
    }

    /**
     * Returns a new list of the entries in G whose c equals type, in G's order. A null G gives
     * Collections.emptyList(), which can be iterated without a null check but cannot be added to.
     * type must be non-null, since equals is called on it.
     */
    public List<com.elvovia.ad.internal.ad.beacon.d> a(com.elvovia.ad.internal.ad.beacon.a_2 type) {
        if (G == null) {
            return Collections.emptyList();
        }
        List<com.elvovia.ad.internal.ad.beacon.d> filteredBeacons = new ArrayList<>();
        for (com.elvovia.ad.internal.ad.beacon.d b : G) {
            if (type.equals(b.c)) {
                filteredBeacons.add(b);
            }
        }
        return filteredBeacons;
    }

    /**
     * True only when all three hold: b is MOVIE, l is PARTIAL_CACHE_PLAYER and m is non-null. The
     * enum constants are compared by identity.
     */
    public boolean a() {
        return (b == CreativeType.MOVIE) &&
            (l == i.PARTIAL_CACHE_PLAYER) &&
            (m != null);
    }

    /**
     * Returns the first entry in K whose b equals type, or null when K is null or nothing matches.
     * type must be non-null.
     */
    public com.elvovia.ad.internal.ad.beacon.f b(com.elvovia.ad.internal.ad.beacon.a_2 type) {
        List<com.elvovia.ad.internal.ad.beacon.f> beaconFrames = K;
        if (beaconFrames == null) {
            return null;
        }
        for (com.elvovia.ad.internal.ad.beacon.f b : beaconFrames) {
            if (type.equals(b.b)) {
                return b;
            }
        }
        return null;
    }
}
