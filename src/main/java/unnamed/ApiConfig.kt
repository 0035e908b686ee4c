/*
 * Two server list paths, written without a leading slash.
 */
package unnamed

object ApiConfig {
    @JvmStatic
    fun lockScreenListPath(): String = "api/wallpaper/lockscreen/list"

    @JvmStatic
    fun collectionListPath(): String = "api/wallpaper/collection/list"
}
