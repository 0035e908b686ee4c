/*
 * Java sees this file as HomeConstants, and its only value stays file-private.
 */
@file:JvmName("HomeConstants")

package com.quavafen.wallpaper.home

import com.quavafen.template.StringDecryptor

private val text = StringDecryptor.decryptName("")
