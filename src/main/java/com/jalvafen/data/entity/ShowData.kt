/*
 * Holds one page of ShowBean items with paging counts, a ShowPersonData summary and a UserKeyBean.
 */
package com.jalvafen.data.entity

import java.io.Serializable

data class ShowData(
    var list: MutableList<ShowBean>,
    var page_size: Int,
    var page: Int,
    var info: ShowPersonData,
    var user: UserKeyBean,
    var total: Int
): Serializable
