// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: part of the ad data that the in-tree com.elvovia.ad.internal.ad.a_2 holds.
package com.elvovia.ad.internal.ad;

public class g {
}
