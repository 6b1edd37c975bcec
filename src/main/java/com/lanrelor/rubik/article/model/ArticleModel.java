package com.lanrelor.rubik.article.model;

import org.json.JSONObject;

/**
 * An article: its title, date and the address of its page.
 */
public class ArticleModel {

	public String title;
	public String date;
	public String url;

	public ArticleModel(JSONObject json) {
		title = json.optString("title");
		date = json.optString("date");
		url = json.optString("url");
	}
}
