// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: maps a format key (a) to a format config id (b).
package com.elvovia.ad.internal.ad;

public class o {
    public final String a;
    public final Integer b;

    public o(String a, Integer b) {
        this.a = a;
        this.b = b;
    }
}
