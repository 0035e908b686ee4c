package com.quavafen.template.application;

import android.app.Instrumentation;
import android.os.Build;

import com.quavafen.template.StringDecryptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @Description: 拦截错误
 */
public class InstrumentationHook {

    public static void install() {
        try {
            final ExceptionIgnoringInstrumentation ignoringInstrumentation = new InstrumentationHook.ExceptionIgnoringInstrumentation();
            Field instrumentationField;
            Class<?> targetClass = Class.forName(StringDecryptor.decryptName(""));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecryptor.decryptName(""));
            Object instance = instanceMethod.invoke(null);
            instrumentationField = instance.getClass().getDeclaredField(StringDecryptor.decryptName(""));
            instrumentationField.setAccessible(true);
            instrumentationField.set(instance, ignoringInstrumentation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ExceptionIgnoringInstrumentation extends Instrumentation {

        @Override
        public boolean onException(Object obj, Throwable e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StringDecryptor.decryptName("");
                String exceptionMsg = StringDecryptor.decryptName("") + obj;
                if (e.toString().contains(StringDecryptor.decryptName(""))) {
                    return true;
                }
                if (e.toString().contains(StringDecryptor.decryptName(""))) {
                    return true;
                }
            }
            return super.onException(obj, e);
        }
    }
}
