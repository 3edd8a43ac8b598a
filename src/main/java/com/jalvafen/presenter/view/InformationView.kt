/*
 * Declares five result methods, of which only onArticleType is abstract. The other four have empty
 * default bodies, so implementers override just the ones they use.
 */
package com.jalvafen.presenter.view

import com.prinoza.baselibrary.presenter.view.BaseView
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.data.entity.HospitalArea

interface InformationView:BaseView{
    fun onArticleType(result:List<ArticleType>)
    fun onArticle(result: List<Article>){}
    fun onHospitalResult(result:List<HospitalArea>){}
    fun onDianzan(){}
    fun onArticleDetail(result:ArticleDetail){}
}
