/*
 * Holds three rebate-coin amounts as String text, so any arithmetic must parse them first.
 */
package com.jalvafen.data.entity

data class ShareInfo(
        /**
         * 累计返币
         */
        var total_money: String,
        /**
         * 待发放返币
         */
        var on_give_money: String,
        /**
         * 已发放返币
         */
        var give_money: String
)
