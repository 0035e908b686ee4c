/*
 * Kotlin helpers for calendars, countdowns, count formatting, dp conversion and going to the home
 * screen, exposed to Java as UtilKt.
 */
@file:JvmName("UtilKt")

package com.tools.base.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers

/**
 * Always two decimals, e.g. 1.5 formats as 1.50.
 */
private val decimalFormat = DecimalFormat("0.00")
val Calendar.hourOfDay: Int
    get() = get(Calendar.HOUR_OF_DAY)

fun Context.goToHome() {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    startActivity(intent)
}

/**
 * 从total倒数到0，每隔delay毫秒回调一次onTick，结束时回调onFinish
 */
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope,
    delay: Long = 1000,
): Job {
    // Emits total down to 0 and waits delay after each emission, so total=3 gives four ticks and
    // onFinish about four delays after the start. Emission and waiting run on IO, while onTick and
    // onFinish run on Main. onCompletion also fires when the job is cancelled.
    return flow {
        for (i in total downTo 0) {
            emit(i)
            delay(delay)
        }
    }.flowOn(Dispatchers.IO)
        .onCompletion { onFinish.invoke() }
        .onEach { onTick.invoke(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}

fun getDecimalFormat(): DecimalFormat {
    return decimalFormat
}

/**
 * 毫秒处理为整分钟
 */
fun Calendar.truncateToMinute(): Long {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    // Changes the receiver itself: 10:15:42.300 becomes 10:15:00.000.
    return timeInMillis
}

fun Calendar.startOfDay(): Long {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return timeInMillis
}

/**
 * 数量显示，达到1万时以w为单位显示
 */
fun formatCount(count: Int): String {
    val sb = StringBuilder()
    // From 10000 up, divides by 10000 with HALF_UP to two places, so 12345 gives 1.23w and 9999
    // stays 9999.
    if (count >= 10000) {
        val result: BigDecimal =
            BigDecimal(count).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP)
        sb.append(decimalFormat.format(result)).append("w")
    } else {
        sb.append(count)
    }
    return sb.toString()
}

fun Float.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this, Resources.getSystem().displayMetrics
)
/**
 * Uses system display metrics and truncates, e.g. at density 1.5, 3 becomes 4.
 */
fun Int.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(), Resources.getSystem().displayMetrics
).toInt()
