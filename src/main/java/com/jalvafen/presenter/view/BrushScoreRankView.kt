/*
 * Declares one optional callback that receives a BrushScoreRankData ranking result.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.BrushScoreRankData

interface BrushScoreRankView :BaseView{
    /**
     * 刷排行榜
     */
    fun onGetBrushRankListResult(result: BrushScoreRankData) {}
}
