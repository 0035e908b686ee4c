/*
 * Top-level wrappers provide floor division and modulo for UInt and ULong, compiled into the JVM
 * facade class UnsignedMath as a multifile class.
 */
@file:JvmName("UnsignedMath")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun uintDivide(dividend: UInt, divisor: UInt): UInt {
    // For unsigned operands floorDiv equals plain division, for example 7u to 2u gives 3u, and a
    // zero divisor throws ArithmeticException.
    return dividend.floorDiv(divisor)
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun ulongDivide(dividend: ULong, divisor: ULong): ULong {
    return dividend.floorDiv(divisor)
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun ulongRemainder(dividend: ULong, divisor: ULong): ULong {
    return dividend.mod(divisor)
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun uintRemainder(dividend: UInt, divisor: UInt): UInt {
    return dividend.mod(divisor)
}
