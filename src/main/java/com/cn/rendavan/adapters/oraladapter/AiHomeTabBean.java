/*
 * Holds one tab's display data: icon and draw are resource ids that AihomeTabAdapter binds as
 * image and background, and tool_id stays 0 unless the four-argument constructor sets it.
 */
package com.cn.rendavan.adapters.oraladapter;

public class AiHomeTabBean {

    public int icon;
    public int draw;
    public String tab_txt;
    public int tool_id;

    public AiHomeTabBean() {
    }

    public AiHomeTabBean(int icon, int draw, String tab_txt) {
        this.icon = icon;
        this.draw = draw;
        this.tab_txt = tab_txt;
    }

    public AiHomeTabBean(int icon, int draw, String tab_txt, int tool_id) {
        this.icon = icon;
        this.draw = draw;
        this.tab_txt = tab_txt;
        this.tool_id = tool_id;
    }
}
