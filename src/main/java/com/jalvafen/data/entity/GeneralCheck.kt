package com.jalvafen.data.entity

import java.io.Serializable

/**
 * 通用检查类别
 */
data class GeneralCheck(
    var gs_id: String, // 序号
    var gs_name: String, // 名称
    var gs_desc: List<String>, // 描述
    var gs_content: String, // 内容
    var gs_image: List<String>, // 配图
    var gs_num: Int // 关联脚手架个数
) : Serializable
