/*
 * Holds a result made of a list of outputs, each wrapping one output value whose single string is
 * read through getDataValue; with no setters or constructors, every field stays null unless filled
 * reflectively.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

public class BaseCodeMess {

    private List<OutputsBean> outputs;

    public List<OutputsBean> getOutputs() {
        return outputs;
    }

    public static class OutputsBean {

        private OutputValueBean outputValue;

        public OutputValueBean getOutputValue() {
            return outputValue;
        }

        public static class OutputValueBean {

            private String dataValue;

            public String getDataValue() {
                return dataValue;
            }
        }
    }
}
