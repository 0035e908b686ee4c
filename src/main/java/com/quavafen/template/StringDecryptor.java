package com.quavafen.template;

import unnamed.CipherEngine;

public final class StringDecryptor {
    
    private static final CipherEngine cipher = new CipherEngine();
    
    public static boolean decryptFlag(String encrypted) {
        return cipher.decryptFlag(encrypted, "-1704411313");
    }
    
    public static String decryptText(String encrypted) {
        return cipher.decryptText(encrypted, "-1704411313");
    }
    
    public static String decryptName(String encrypted) {
        return cipher.decryptName(encrypted, "-1704411313");
    }
}
