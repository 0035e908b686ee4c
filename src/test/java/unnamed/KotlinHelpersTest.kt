/*
 * Pins down the rules of a set of Kotlin-style helpers by fixed inputs and exact expected results:
 * an IntProgression type with trimmed ends and its own equality, unsigned division and remainder
 * functions for UInt and ULong, an entry-set base class, a read-write delegate interface, and
 * function interfaces taking four and ten arguments. No Android or server is needed; each test is
 * pure.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.KProperty

class KotlinHelpersTest {
    @Test
    fun intProgressionIteratesUpAndDownToItsLastElement() {
        // The end is trimmed to the last element actually reached: 0, 3, 6 and 9 are reached, the
        // next step would give 12, which is past 10, so endInclusive and toString both say 9.
        val up = IntProgression.create(0, 10, 3)
        assertEquals(listOf(0, 3, 6, 9), up.toList())
        assertEquals(9, up.endInclusive)
        assertEquals("0..9 step 3", up.toString())
        // A negative step counts down, and toString shows it as downTo with the step's magnitude,
        // 2 rather than -2.
        val down = IntProgression(5, 1, -2)
        assertEquals(listOf(5, 3, 1), down.toList())
        assertEquals("5 downTo 1 step 2", down.toString())
        // Equal bounds give exactly one element, whatever the step.
        assertEquals(listOf(7), IntProgression(7, 7, 1).toList())
        // A zero step is rejected at construction, and so is Int.MIN_VALUE, whose negation does
        // not fit in an Int.
        assertTrue(runCatching { IntProgression(0, 1, 0) }.isFailure)
        assertTrue(runCatching { IntProgression(0, 1, Int.MIN_VALUE) }.isFailure)
        // The iterator of an empty progression throws NoSuchElementException on next.
        assertTrue(runCatching { IntProgression(1, 0, 1).iterator().next() }.exceptionOrNull() is NoSuchElementException)
    }

    @Test
    fun emptyProgressionsAreEqualAndOthersCompareByBounds() {
        // Empty means the first element already lies past the last in the step's direction: 1 > 0
        // when counting up, and 0 < 1 when counting down.
        assertTrue(IntProgression(1, 0, 1).isEmpty())
        assertTrue(IntProgression(0, 1, -1).isEmpty())
        assertFalse(IntProgression(0, 0, 1).isEmpty())
        // All empty progressions are equal and hash to -1, however much their bounds and steps
        // differ.
        assertEquals(IntProgression(1, 0, 1), IntProgression(9, 2, 3))
        assertEquals(-1, IntProgression(9, 2, 3).hashCode())
        // Equality and hashCode use the trimmed last element, so 0..10 step 3 equals 0..9 step 3
        // because both end at 9, while a different step makes them unequal.
        assertEquals(IntProgression(0, 10, 3), IntProgression(0, 9, 3))
        assertEquals(IntProgression(0, 10, 3).hashCode(), IntProgression(0, 9, 3).hashCode())
        assertNotEquals(IntProgression(0, 9, 3), IntProgression(0, 9, 1))
    }

    @Test
    fun unsignedDivisionAndRemainder() {
        // 7 = 2 × 3 + 1.
        assertEquals(2u, uintDivide(7u, 3u))
        assertEquals(1u, uintRemainder(7u, 3u))
        // UInt.MAX_VALUE read as unsigned is 4294967295, and half of it is 2147483647 =
        // 0x7FFFFFFF; a signed division of the same bits would compute -1 / 2 = 0.
        assertEquals(0x7FFFFFFFu, uintDivide(UInt.MAX_VALUE, 2u))
        assertEquals(ULong.MAX_VALUE / 10u, ulongDivide(ULong.MAX_VALUE, 10u))
        // ULong.MAX_VALUE is 18446744073709551615, so its remainder by 10 is its last digit, 5.
        assertEquals(5uL, ulongRemainder(ULong.MAX_VALUE, 10u))
        // Division by zero throws ArithmeticException instead of returning a value.
        assertTrue(runCatching { uintDivide(1u, 0u) }.exceptionOrNull() is ArithmeticException)
    }

    @Test
    fun entrySetContainsAsItsMatcherSaysAndDelegatesAndFunctionsWork() {
        val map = mapOf("a" to 1)
        val entries = object : EntrySetBase<Map.Entry<String, Int>, String, Int>() {
            // map["a"] is 1, so the entry a=1 matches and the entry a=2 does not.
            override fun matchesEntry(entry: Map.Entry<String, Int>) = map[entry.key] == entry.value
            override val size get() = map.size
            override fun iterator() = map.entries.toMutableSet().iterator()
            override fun add(element: Map.Entry<String, Int>) = false
        }
        assertTrue(entries.contains(map.entries.first()))
        assertFalse(entries.contains(mapOf("a" to 2).entries.first()))

        // The setter stores twice the value it is given, so reading 42 back after assigning 21
        // shows that both the write and the read went through the delegate.
        val store = object : ReadWriteDelegate<Any?, Int> {
            var value = 0
            override fun getValue(thisRef: Any?, property: KProperty<*>) = value
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) { this.value = value * 2 }
        }
        var doubled by store
        doubled = 21
        assertEquals(42, doubled)

        // Calling these objects with call syntax requires their invoke to be an operator; the sums
        // of 1..4 and 1..10 are 10 and 55.
        val sum4 = object : QuadFunction<Int, Int, Int, Int, Int> {
            override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) = p1 + p2 + p3 + p4
        }
        val sum10 = object : TenArgFunction<Int, Int, Int, Int, Int, Int, Int, Int, Int, Int, Int> {
            override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int, p9: Int, p10: Int) =
                p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9 + p10
        }
        assertEquals(10, sum4(1, 2, 3, 4))
        assertEquals(55, sum10(1, 2, 3, 4, 5, 6, 7, 8, 9, 10))
    }
}
