package unnamed

import kotlin.reflect.KProperty

/**
 * Base interface that can be used for implementing property delegates of read-only properties.
 *
 * @param T the type of the object which owns the delegated property.
 * @param V the type of the property value.
 */
public interface ReadOnlyDelegate<in T, out V> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
