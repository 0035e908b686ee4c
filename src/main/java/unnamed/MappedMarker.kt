package unnamed

/** Marks a Kotlin class that stands for a Java collection type (read-only here). */
interface MappedMarker
