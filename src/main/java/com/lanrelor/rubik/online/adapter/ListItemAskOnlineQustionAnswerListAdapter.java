/*
 * Supplies the question-and-answer list with nine row types and maps each type to its own layout.
 * Type 8 gets the voice holder and all other types the generic holder. The constructor's viewType
 * is a mode flag: in mode 0, image messages are rewritten as text rows before the superclass picks
 * each row type. context is kept public, and the generic holder's click handlers use it to open
 * ShowImgActivity. Media files live in AppContext's mediaDir.
 */
package com.lanrelor.rubik.online.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.expertonline.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.online.model.OnlineQustionDetailModel;

import java.io.File;
import java.util.List;

import zj.health.patient.adapter.MediaFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

public class ListItemAskOnlineQustionAnswerListAdapter extends
		MediaFactoryAdapter {

	/**
	 * A mode flag, not a row type; only the value 0 is checked.
	 */
	private int viewType;
	public Context context;

	/**
	 * In mode 0 the items themselves are changed, type 1 to 0 and type 3 to 2, with ask_online_img
	 * as their content, so those rows stay text on later passes.
	 */
	@Override
	public int getItemViewType(int position) {
		int outType = 0;
		// With viewType 0, image messages (model view types 1 and 3) are rewritten in place to text types 0
		// and 2, with ask_online_img as their content. This happens before the superclass picks
		// the type. The items themselves change, so those rows stay text on later passes.
		if (viewType == 0) {
			if (((OnlineQustionDetailModel) items.get(position)).viewType == 1) {// 提问
																				// 图片
				((OnlineQustionDetailModel) items.get(position)).viewType = 0;
				((OnlineQustionDetailModel) items.get(position)).content = AppContext
						.getContext().getResources()
						.getString(R.string.ask_online_img);
			} else if (((OnlineQustionDetailModel) items.get(position)).viewType == 3) {// 回复
																						// 图片
				((OnlineQustionDetailModel) items.get(position)).viewType = 2;
				((OnlineQustionDetailModel) items.get(position)).content = AppContext
						.getContext().getResources()
						.getString(R.string.ask_online_img);
			}
			outType = super.getItemViewType(position);
		} else {
			outType = super.getItemViewType(position);
		}
		return outType;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every type that getLayoutResId maps, 0 to 8, so list recycling keeps a
		// separate pool for each type.
		return 9;
	}

	public ListItemAskOnlineQustionAnswerListAdapter(Context context,
			List items, int viewType) {
		super(context, items);
		this.viewType = viewType;
		this.context = context;
	}

	@Override
	protected final int getLayoutResId(int viewType) {
		switch (viewType) {
		case 0:// 提问 文字
			return R.layout.list_item_ask_online_ask_text_item;
		case 1:// 提问 图片
			return R.layout.list_item_ask_online_ask_img_item;
		case 2:// 回复 文字
			return R.layout.list_item_ask_online_answer_text_item;
		case 3:// 回复 图片
			return R.layout.list_item_ask_online_answer_img_item;
		case 4:// 提问 解答 评分
			return R.layout.list_item_ask_online_ask_score_item;
		case 5:
			return R.layout.list_item_ask_online_ask_content_item;
		case 6:// 提问内容 默认
			return R.layout.list_item_ask_online_ask_content_default_item;
		case 7:
			return R.layout.list_item_ask_online_answer_text_default_item;
		case 8:
			return R.layout.list_item_ask_online_answer_voice_item;
		default:
			// Unknown types fall back to the question text layout.
			return R.layout.list_item_ask_online_ask_text_item;
		}
	}

	@Override
	protected final MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View view,
			int viewType) {
		switch (viewType) {
		case 8:
			return new ListItemAskOnlineQustionAnswerListAdapter$AnswerVoiceViewHolder(this, view);
		default:
			return new ListItemAskOnlineQustionAnswerListAdapter$ViewHolder(view, viewType);
		}
	}

	@Override
	protected final int getLayoutId() {
		// Returns the same animation resource that the voice holder uses as its default
		// background.
		return R.anim.voice_animation;
	}

	@Override
	protected final File getMediaDir() {
		return AppContext.getInstance().mediaDir;
	}
}
