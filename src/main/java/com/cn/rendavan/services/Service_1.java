/*
 * Declares a package-private contract whose implementers report a name as a string.
 */
package com.cn.rendavan.services;

interface Service_1 {
    public String getName();
}
