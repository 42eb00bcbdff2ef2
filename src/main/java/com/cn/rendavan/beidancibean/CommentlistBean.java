/*
 * Builds one comment record from a JSON object, copying eight string keys into fields whose xUtils
 * @Column names equal those keys.
 */
package com.cn.rendavan.beidancibean;

import com.cn.rendavan.handlers.JsonHandle;
import com.lidroid.xutils.db.annotation.Column;

import org.json.JSONObject;

public class CommentlistBean {
	@Column(column = "id")
	private String id;
	@Column(column = "name")
	private String name;
	@Column(column = "uid")
	private String uid;
	@Column(column = "pinfen")
	private String pinfen;
	@Column(column = "pid")
	private String pid;
	@Column(column = "fid")
	private String fid;
	@Column(column = "iscomment")
	private String iscomment;
	@Column(column = "txt")
	private String txt;

	public CommentlistBean(JSONObject jb) {
		super();

		// Each value comes through JsonHandle.getString, with a key that matches both the field
		// and its column name.
		this.id = JsonHandle.getString(jb, "id");
		this.name = JsonHandle.getString(jb, "name");
		this.uid = JsonHandle.getString(jb, "uid");
		this.pinfen = JsonHandle.getString(jb, "pinfen");
		this.pid = JsonHandle.getString(jb, "pid");
		this.fid = JsonHandle.getString(jb, "fid");
		this.iscomment = JsonHandle.getString(jb, "iscomment");
		this.txt = JsonHandle.getString(jb, "txt");
	}

}
