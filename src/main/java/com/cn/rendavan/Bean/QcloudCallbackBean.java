/*
 * Wraps a single ResponseBean, held in a field named Response, which holds request and result
 * text, two ints and a list of WordListBean timing entries. Fields are public and also have
 * accessors, so direct field writes and setter calls reach the same storage. Nothing is computed
 * or checked here.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class QcloudCallbackBean {

    public ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public static class ResponseBean {

        public String RequestId;
        public String Result;
        /**
         * AudioDuration and WordSize are ints and read 0 when unset, which cannot be told apart
         * from a real zero.
         */
        public int AudioDuration;
        public int WordSize;
        public List<WordListBean> WordList;

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public int getAudioDuration() {
            return AudioDuration;
        }

        public void setAudioDuration(int AudioDuration) {
            this.AudioDuration = AudioDuration;
        }

        public int getWordSize() {
            return WordSize;
        }

        public void setWordSize(int WordSize) {
            this.WordSize = WordSize;
        }

        public List<WordListBean> getWordList() {
            return WordList;
        }

        public void setWordList(List<WordListBean> WordList) {
            this.WordList = WordList;
        }

        public static class WordListBean {
            public String getWord() {
                return Word;
            }

            /**
             * The parameter is lowercase while the field is capitalised, so this plain assignment
             * reaches the field without this; a parameter spelled Word would shadow the field.
             */
            public void setWord(String word) {
                Word = word;
            }

            public int getStartTime() {
                return StartTime;
            }

            public void setStartTime(int startTime) {
                StartTime = startTime;
            }

            public int getEndTime() {
                return EndTime;
            }

            public void setEndTime(int endTime) {
                EndTime = endTime;
            }

            /**
             * Word : 单词
             * StartTime : 开始时间，单位：毫秒
             * EndTime : 结束时间，单位：毫秒
             */

            public String Word;
            /**
             * Using the millisecond units above, an entry with StartTime 1200 and EndTime 1850
             * spans 650 ms; both are ints, so they stay exact up to 2147483647 ms.
             */
            public int StartTime;
            public int EndTime;


        }
    }
}
