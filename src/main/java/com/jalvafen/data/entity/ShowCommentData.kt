/*
 * Holds one page of show comments together with the paging values returned with it.
 */
package com.jalvafen.data.entity

import java.io.Serializable

/**
 * Serializable, so the whole page, list included, can be written out as one object.
 */
data class ShowCommentData(var list: List<ShowCommentBean>,
                           var page_size: Int,
                           var page: Int, //当前页数
                           var total:Int  //总页数
                           ):Serializable
