package unnamed

/** A callback that takes one value. */
typealias ResultCallback<P, R> = (P) -> R

/** A callback that takes nothing. */
typealias ActionCallback<R> = () -> R
