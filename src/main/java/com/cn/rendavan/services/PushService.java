/*
 * Subclasses JPush's JCommonService unchanged, adding no members.
 */
package com.cn.rendavan.services;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
