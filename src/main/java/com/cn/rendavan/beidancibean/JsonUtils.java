/*
 * Walks a feed reply in JSON, and separately builds a small JSON string from one key and value.
 * getJsonList expects data.list to be an array whose entries each hold listtype plus audio, img,
 * video, file, commentlist and likelist arrays. Each comment inside an entry must hold its own
 * four media arrays.
 */
package com.cn.rendavan.beidancibean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static List<HashMap<String, Object>> getJsonList(String jsonStr) {
        String listtype;
        JSONArray audion, imgn, videon, filen,
                audioc, imgc, videoc, filec,likenlist;
        JSONObject jsonObj = null;
        try {
            // A missing key or a wrong type anywhere along the way throws JSONException, which is
            // caught, so the method returns null instead of a list.
            jsonObj = new JSONObject(jsonStr);
            ArrayList<HashMap<String, Object>> FullData = new ArrayList<HashMap<String, Object>>();
            //取出数据列表
            JSONObject data = jsonObj.getJSONObject("data");
            JSONArray arrMinNodes = data.getJSONArray("list");

            //循环遍历
            for (int i = 0; i < arrMinNodes.length(); i++) {
                JSONObject userinof = arrMinNodes.getJSONObject(i);
                // Read with getString and getJSONArray, so every entry and every comment must
                // carry all of these keys; a single gap makes the whole call return null.
                listtype = userinof.getString("listtype");
                //帖子
                audion = userinof.getJSONArray("audio");
                imgn = userinof.getJSONArray("img");
                videon = userinof.getJSONArray("video");
                filen = userinof.getJSONArray("file");
                //评论
                JSONArray commentlist = userinof.getJSONArray("commentlist");
                likenlist = userinof.getJSONArray("likelist");
                for (int j = 0; j < commentlist.length(); j++) {
                    JSONObject userinof1 = commentlist.getJSONObject(j);
                    audioc = userinof1.getJSONArray("audio");
                    imgc = userinof1.getJSONArray("img");
                    videoc = userinof1.getJSONArray("video");
                    filec = userinof1.getJSONArray("file");
                }
            }
            return FullData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    // 动态json字符串拼接
    public String createJsonString(String key, Object value) {
        // Builds a one-key object: createJsonString("uid", 5) gives {"uid":5}. A null value leaves
        // "{}", because put removes the key instead of storing it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


}
