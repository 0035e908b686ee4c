/*
 * The category list's server path, written without a leading slash.
 */
package unnamed

object ApiPaths {
    @JvmStatic
    fun getCategoryPath(): String = "api/wallpaper/category/list"
}
