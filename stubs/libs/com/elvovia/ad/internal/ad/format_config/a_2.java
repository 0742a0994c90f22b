// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: a format config, known by its id (a).
package com.elvovia.ad.internal.ad.format_config;

public class a_2 {
    public final Integer a;

    public a_2(Integer a) {
        this.a = a;
    }
}
