package com.cn.rendavan.Bean;

/**
 * 接口 getstatementpromptinfo 的返回
 */
public class GetstatementpromptInfoBean {
}
