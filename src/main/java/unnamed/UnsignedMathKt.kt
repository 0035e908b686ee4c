@file:JvmName("UnsignedMath")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun uintDivide(dividend: UInt, divisor: UInt): UInt {
    return dividend.toUInt().floorDiv(divisor.toUInt())
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun ulongDivide(dividend: ULong, divisor: ULong): ULong {
    return dividend.toULong().floorDiv(divisor.toULong())
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun ulongRemainder(dividend: ULong, divisor: ULong): ULong {
    return dividend.toULong().mod(divisor.toULong())
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
fun uintRemainder(dividend: UInt, divisor: UInt): UInt {
    return dividend.toUInt().mod(divisor.toUInt())
}
