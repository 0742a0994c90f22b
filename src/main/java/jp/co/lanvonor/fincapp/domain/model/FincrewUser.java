package jp.co.lanvonor.fincapp.domain.model;

/**
 * A timeline head user who is a fincrew, shown with the fincrew profile header.
 */
public interface FincrewUser extends FincUserInterface {
}
