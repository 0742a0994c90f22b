/*
 * Holds a readable and writable counter and flag; implementations choose where both are kept.
 */
package co.jp.lanvonor.data.oauth

interface MigrationCounterRepository {
    var counter: Int

    var flag: Boolean
}
