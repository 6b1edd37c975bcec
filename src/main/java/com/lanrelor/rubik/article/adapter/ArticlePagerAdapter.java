/*
 * Turns the category list into fragment pages. Position n gives an ArticleListFragment for the
 * n-th category's id, and the tab title is that category's name.
 */
package com.lanrelor.rubik.article.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.rubik.article.ArticleListFragment;
import com.lanrelor.rubik.article.model.ArticleCategoryModel;

import java.util.List;

/**
 * One page of articles for each category, titled with its name.
 */
public class ArticlePagerAdapter extends FragmentPagerAdapter {

	private final List<ArticleCategoryModel> categories;

	public ArticlePagerAdapter(FragmentManager fm, List<ArticleCategoryModel> categories) {
		super(fm);
		this.categories = categories;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment for the position is in the manager
		// yet; later visits reuse the one already attached.
		return ArticleListFragment.newInstance(categories.get(position).id);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return categories.get(position).name;
	}
}
