/*
 * Boolean.getBoolean is true only when the property's value equals "true", ignoring case.
 */
package unnamed

object ApiSwitch {
    /** The system property api.alternate (default false) sends type 1 category requests to the other endpoint. */
    @JvmStatic
    fun useAlternateApi(): Boolean = java.lang.Boolean.getBoolean("api.alternate")
}
