/*
 * Holds shared public constants: five float weights, three coordinate-type strings and two integer
 * tags for callback message types.
 */
package com.cn.rendavan.services;

public class Utils {

	public static float[] EARTH_WEIGHT = {0.1f,0.2f,0.4f,0.6f,0.8f};
	public static final String CoorType_BD09LL="bd09ll";
	public static final String CoorType_BD09MC="bd09";
	public static final String CoorType_GCJ02="gcj02";

	// 回调消息的类型:
	public static final int RECEIVE_TAG = 1;
	public static final int DIAGNOSTIC_TAG = 2;

}
