@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ranges.IntProgressionIterator

public open class IntProgression
public constructor(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val start: Int = start

    /**
     * The last element in the progression.
     */
    public val endInclusive: Int = kotlin.internal.getProgressionLastElement(start, endInclusive, step)

    /**
     * The step of the progression.
     */
    public val step: Int = step

    override fun iterator(): IntIterator = IntProgressionIterator(start, endInclusive, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) start > endInclusive else start < endInclusive

    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * start + endInclusive) + step)

    override fun toString(): String = if (step > 0) "$start..$endInclusive step $step" else "$start downTo $endInclusive step ${-step}"

    companion object {
        /**
         * Creates IntProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [start] value and goes toward the [endInclusive] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Int.MIN_VALUE` and not equal to zero.
         */
        fun create(start: Int, endInclusive: Int, step: Int): IntProgression = IntProgression(start, endInclusive, step)
    }
}
