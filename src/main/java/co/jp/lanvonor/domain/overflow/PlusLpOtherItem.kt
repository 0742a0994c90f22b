/*
 * createFrom turns a true flag into a new PlusLpOtherItem and false into null, meaning no button;
 * the constructor is public.
 */
package co.jp.lanvonor.domain.overflow

class PlusLpOtherItem(): OtherMenuButton() {
    companion object {
        fun createFrom(flag: Boolean): PlusLpOtherItem? {
            return when (flag) {
                true -> PlusLpOtherItem()
                else -> null
            }
        }
    }
}
