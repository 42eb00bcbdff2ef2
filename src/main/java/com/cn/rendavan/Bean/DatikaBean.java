/*
 * Describes a titled group of status entries, each tracking one question's id, number, type,
 * answers, correctness and position by big and small index. Both classes implement Serializable,
 * so a group and its entries can be written or passed on as one object graph. The getters for
 * isright, answer and faleasy never return null: a null field reads back as an empty string, and
 * their setters also store an empty string when given null.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

public class DatikaBean implements Serializable {

    private String id;
    private String title;
    private List<DatikaStatusBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DatikaStatusBean> getList() {
        return list;
    }

    public void setList(List<DatikaStatusBean> list) {
        this.list = list;
    }

    /**
     * Must implement Serializable itself, because serializing a DatikaBean also serializes every
     * element of its list.
     */
    public static class DatikaStatusBean implements Serializable {
        private String tid;// 题目id
        private int num;
        private boolean status;
        private int type;
        /**
         * Raw Lists with no element type; serialization succeeds only if the elements actually
         * stored are themselves serializable.
         */
        private List rightList;
        private List answerList;
        /**
         * The String isright and the boolean isRight are separate fields set by different methods,
         * and nothing keeps them in step.
         */
        private String isright;
        private String faleasy;
        private int tag;
        private boolean isRight;

        private String answer;
        /**
         * Public field that is also reachable through isDoing and setDoing, so it can change
         * without going through the setter.
         */
        public boolean isDoing;

        private int bigIndex;// 大题的角标
        private int smallIndex;  // 小题的角标

        public String getIsright() {
            // Covers an entry whose setter was never called, so a fresh entry reads "" here
            // instead of null.
            if (isright==null){
                return "";
            }else {
                return isright;
            }
        }

        public boolean isDoing() {
            return isDoing;
        }

        public void setDoing(boolean doing) {
            isDoing = doing;
        }

        public void setIsright(String isright) {
            // Null is turned into an empty string before storing, so after any call to this setter
            // the field is non-null.
            if (isright==null){
                isright="";
            }
            this.isright = isright;
        }

        public int getBigIndex() {
            return bigIndex;
        }

        public void setBigIndex(int bigIndex) {
            this.bigIndex = bigIndex;
        }

        public int getSmallIndex() {
            return smallIndex;
        }

        public void setSmallIndex(int smallIndex) {
            this.smallIndex = smallIndex;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTag() {
            return tag;
        }

        public boolean isRight() {
            return isRight;
        }

        public void setRight(boolean right) {
            isRight = right;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        /**
         * Same null-to-empty rule as getIsright, written as a conditional expression.
         */
        public String getAnswer() {
            return answer==null?"":answer;
        }

        public void setAnswer(String answer) {
            if (answer==null){
                answer="";
            }
            this.answer = answer;
        }

        public String getFaleasy() {
            if (faleasy==null){
                return "";
            }else {
                return faleasy;
            }
        }

        public void setFaleasy(String faleasy) {
            // Stores an empty string instead of null, matching the guard in getFaleasy.
            if (faleasy==null){
                faleasy="";
            }
            this.faleasy = faleasy;
        }

        public List getRightList() {
            return rightList;
        }

        public void setRightList(List rightList) {
            this.rightList = rightList;
        }

        public List getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List answerList) {
            this.answerList = answerList;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
