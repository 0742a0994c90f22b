package com.lanvonor.domain.trytop;

/**
 * The private constructor leaves INSTANCE as the only instance; compare by identity.
 */
public final class UnknownFeaturedMission extends FeaturedMission {
  public static final UnknownFeaturedMission INSTANCE = new UnknownFeaturedMission();

  private UnknownFeaturedMission() {
    super(null);
  }
}
