/*
 * decryptText and decryptName return their first argument and ignore the key; decryptFlag parses
 * that argument with Kotlin's toBoolean, which is true only for "true" in any case.
 */
package unnamed

/**
 * Stand-in for the decoder of the app's hidden strings: it decodes nothing and hands its input back
 * (the owner keeps the hidden strings hidden); decryptFlag reads that input as a boolean.
 */
class CipherEngine {
    fun decryptFlag(encrypted: String, key: String): Boolean = encrypted.toBoolean()

    fun decryptText(encrypted: String, key: String): String = encrypted

    fun decryptName(encrypted: String, key: String): String = encrypted
}
