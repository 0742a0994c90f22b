// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: a beacon URL (a) of a kind (c).
package com.elvovia.ad.internal.ad.beacon;

public class d {
    public final String a;
    public final a_2 c;

    public d(String a, a_2 c) {
        this.a = a;
        this.c = c;
    }
}
