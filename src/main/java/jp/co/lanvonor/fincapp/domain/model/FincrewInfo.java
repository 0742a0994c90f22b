package jp.co.lanvonor.fincapp.domain.model;

/**
 * A fincrew's profile as the fincrew header shows it (its tags); the header reads nothing from it
 * yet.
 */
public interface FincrewInfo {
}
