/*
 * Follow-button handler: asks the fragment's presenter to follow the post's author by user id,
 * then stores the row position in selectIndex.
 */
package com.jalvafen.fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.jalvafen.data.entity.HappyDiary

internal class GuanZhuAction(
	private val diaryAdapter: DiaryAdapter,
	private val item: HappyDiary,
	private val helper: BaseViewHolder
) : () -> Unit {
	override fun invoke() {
		diaryAdapter.fragment.mPresenter.guanZhu(
			item.user_id.toString()
		)
		diaryAdapter.fragment.selectIndex = helper.position
	}
}
