/*
 * Declares one abstract method through which an implementer receives a list of Article.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Article

interface InformationArticleView:BaseView{
    fun onArticle(result: List<Article>)
}
