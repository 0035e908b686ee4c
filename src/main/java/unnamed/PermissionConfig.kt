/*
 * A fixed answer with no state behind it: the function always returns true.
 */
package unnamed

object PermissionConfig {
    /** After a denial the app points the user to the system settings instead of asking again. */
    @JvmStatic
    fun shouldGuideToSettings(): Boolean = true
}
