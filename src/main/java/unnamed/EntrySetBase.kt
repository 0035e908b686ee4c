package unnamed

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean = matchesEntry(element)

    /**
     * Returns `true` if the specified [entry] is present in the entry set.
     */
    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean
}
