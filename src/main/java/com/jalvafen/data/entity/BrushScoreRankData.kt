/*
 * One page of rank entries plus paging counts and a separate self_rank value.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class BrushScoreRankData(var self_rank:Int,var list: MutableList<BrushScoreRank>,var page:Int,var page_size:Int,var total:Int) : Serializable
