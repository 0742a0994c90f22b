package jp.co.lanvonor.fincapp.domain.model;

/**
 * A user shown at the head of a timeline: a plain user with basic info, or a fincrew (the
 * service's staff) with fincrew info as well.
 */
public interface FincUserInterface {
    UserBasicInfo getUserInfo();

    boolean isFincrew();

    FincrewInfo getFincrewInfo();
}
