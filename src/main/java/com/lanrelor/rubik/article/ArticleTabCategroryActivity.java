/*
 * Shows the article categories as swipeable tabs. onCreate starts an ArticleCategoryTask, whose
 * onResult calls onLoadFinish with the parsed categories. Only then are the pager's adapter and
 * the tab strip set up. The strip is bound after the adapter is set, so it sees the categories'
 * pages and titles.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;

import com.lanrelor.rubik.article.adapter.ArticlePagerAdapter;
import com.lanrelor.rubik.article.model.ArticleCategoryModel;
import com.lanrelor.rubik.article.task.ArticleCategoryTask;
import com.lanrelor.rubik.jiashan.R;
import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 健康资讯: the article categories as tabs, each the list of its articles.
 */
public class ArticleTabCategroryActivity extends BaseFragmentActivity {

	HackyViewPager viewPager;
	PagerSlidingTabStrip tabStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pager_tabs);
		new HeaderView(this).setTitle(R.string.article_title);
		viewPager = BK.findById(this, R.id.pager);
		tabStrip = BK.findById(this, R.id.tabs);
		// The tabs share the strip's width instead of scrolling.
		tabStrip.setShouldExpand(true);
		new ArticleCategoryTask(this, this).request.request();
	}

	public void onLoadFinish(List<ArticleCategoryModel> categories) {
		viewPager.setAdapter(new ArticlePagerAdapter(getSupportFragmentManager(), categories));
		tabStrip.setViewPager(viewPager);
	}
}
