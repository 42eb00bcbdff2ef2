/*
 * Declares RequestName as a public class with no members of its own.
 */
package com.cn.rendavan.httpnet;

public class RequestName {

}
