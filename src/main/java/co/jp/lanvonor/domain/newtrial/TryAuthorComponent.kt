/*
 * Try component for an author that passes the author's fincUserId up to TryComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryAuthorComponent(
    override val data: TryAuthorData,
    override val logIdentifier: String
) : TryComponent(data.author.fincUserId), TryItemComponent<TryAuthorData>
