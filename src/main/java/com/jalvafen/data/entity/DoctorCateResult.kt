package com.jalvafen.data.entity

/**
 * cate_id	是	字符串	分类ID
 * cate_name	是	字符串	分类名称
 * select	是	布尔值	是否被选中
 * child	是	对象数组	子分类
 * */
data class DoctorCateResult(
    var cate_id: String,
    var cate_name: String,
    var select: Boolean,
    var child: List<DoctorCateChild>
)
