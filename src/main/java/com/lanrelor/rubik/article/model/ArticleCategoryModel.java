package com.lanrelor.rubik.article.model;

import org.json.JSONObject;

/**
 * A category of the hospital's articles.
 */
public class ArticleCategoryModel {

	public long id;
	public String name;

	public ArticleCategoryModel(JSONObject json) {
		id = json.optLong("id");
		name = json.optString("name");
	}
}
