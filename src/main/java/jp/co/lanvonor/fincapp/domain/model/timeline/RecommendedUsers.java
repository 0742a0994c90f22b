/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package jp.co.lanvonor.fincapp.domain.model.timeline;

public abstract class RecommendedUsers {

}
