/*
 * Lists the articles of one category, page by page. newInstance stores the category id in the
 * arguments, and createRequestListener builds an ArticleListTask that sends it as "category_id".
 * The task hands its results to onDataLoaded, which fills the list made by createItemList through
 * a ListItemArticleAdapter. A tapped row opens the article's url in WebClientActivity, with the
 * article's title as the page name.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lanrelor.rubik.article.adapter.ListItemArticleAdapter;
import com.lanrelor.rubik.article.model.ArticleModel;
import com.lanrelor.rubik.article.task.ArticleListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The articles of one category; a row opens the article's page.
 */
public class ArticleListFragment extends PagedItemFragment<ArticleModel> {

	public static ArticleListFragment newInstance(long categoryId) {
		ArticleListFragment fragment = new ArticleListFragment();
		Bundle args = new Bundle();
		args.putLong("category_id", categoryId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected List<ArticleModel> createItemList() {
		return new ArrayList<>();
	}

	@Override
	protected ListPagerRequestListener createRequestListener() {
		ArticleListTask task = new ArticleListTask(getActivity(), this);
		// Only newInstance sets the arguments, so the fragment must be created through it or
		// getArguments is null here.
		task.request.add("category_id", getArguments().getLong("category_id"));
		return task;
	}

	@Override
	protected BaseAdapter createAdapter(List<ArticleModel> items) {
		return new ListItemArticleAdapter(getActivity(), items);
	}

	@Override
	public void handleItemClick(ListView l, View v, int position, long id) {
		// Taps are ignored while the base fragment reports items as not clickable.
		if (isItemClickable()) {
			ArticleModel article = (ArticleModel) l.getItemAtPosition(position);
			// The extras match those HospitalWebDetailActivity puts in for a page shown by its
			// url: type 1, the url and a name.
			startActivity(new Intent(getActivity(), WebClientActivity.class).putExtra("type", 1)
					.putExtra("url", article.url).putExtra("name", article.title));
		}
	}
}
