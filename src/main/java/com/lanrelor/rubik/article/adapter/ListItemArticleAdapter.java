/*
 * Binds article rows for FactoryAdapter. getLayoutId names the row layout, and createViewHolder
 * wraps each view in a ViewHolder. The holder's onBind puts an article's title and date into that
 * row.
 */
package com.lanrelor.rubik.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.article.model.ArticleModel;
import com.lanrelor.rubik.jiashan.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of articles: title and date.
 */
public class ListItemArticleAdapter extends FactoryAdapter<ArticleModel> {

	public ListItemArticleAdapter(Context context, List<ArticleModel> items) {
		super(context, items);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_resource_article;
	}

	@Override
	protected ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends ViewHolderFactoryAdapter {
		final TextView title;
		final TextView date;

		/**
		 * The two text views are found once per view, so binding a reused row only sets text.
		 */
		ViewHolder(View view) {
			title = BK.findById(view, R.id.article_title);
			date = BK.findById(view, R.id.article_date);
		}

		@Override
		public void onBind(Object item) {
			// The cast requires every item in the list to be an ArticleModel.
			ArticleModel model = (ArticleModel) item;
			title.setText(model.title);
			date.setText(model.date);
		}
	}
}
