/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.cn.rendavan.Bean;

public class PushExtrasBean {
}
