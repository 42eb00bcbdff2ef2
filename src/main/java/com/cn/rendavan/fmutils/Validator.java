/*
 * Checks email addresses against one precompiled pattern.
 */
package com.cn.rendavan.fmutils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {

    /**
     * Requires a local part, an @, domain labels made of letters, digits or hyphens, and a last
     * label of at least two letters. A null input gives false.
     */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** 是否为邮箱地址，如 name@example.com */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
