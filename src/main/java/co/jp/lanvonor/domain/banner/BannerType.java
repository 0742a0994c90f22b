package co.jp.lanvonor.domain.banner;

/**
 * Three banner types, ORIGINAL, MEDIUM and SMALL, with no fields or behavior.
 */
public enum BannerType {
     ORIGINAL,
     MEDIUM,
     SMALL
}
