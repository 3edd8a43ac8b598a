package com.jalvafen.data.entity

/**
 * The search page's hot words and the kinds of things that can be searched; a kind's type is the
 * number of its result tab, sent as text.
 */
data class SearchData(
    var hot_keywords: List<HotKeywordsBean>,
    var type: List<TypeBean>
) {
    data class HotKeywordsBean(
        var words: String
    )

    data class TypeBean(
        var name: String,
        var type: String
    )
}
