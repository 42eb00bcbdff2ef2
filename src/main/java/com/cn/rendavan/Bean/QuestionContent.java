/*
 * Holds four String values for one item (id, answer, faleasy and isright), so isright is compared
 * as text and reads null until set.
 */
package com.cn.rendavan.Bean;

public class QuestionContent {

    private String id;
    private String answer;
    private String faleasy;
    private String isright;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getFaleasy() {
        return faleasy;
    }

    public void setFaleasy(String faleasy) {
        this.faleasy = faleasy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsright() {
        return isright;
    }

    public void setIsright(String isright) {
        this.isright = isright;
    }
}
