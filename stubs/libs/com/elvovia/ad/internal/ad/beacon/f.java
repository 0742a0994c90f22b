// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: a beacon frame (a) of a kind (b).
package com.elvovia.ad.internal.ad.beacon;

public class f {
    public final String a;
    public final a_2 b;

    public f(String a, a_2 b) {
        this.a = a;
        this.b = b;
    }
}
