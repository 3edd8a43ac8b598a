/*
 * Serves the shopping screens by passing calls to ShoppingRepository. Each method calls the
 * repository method with the same name and returns that stream after convert() or convertT().
 * Calls whose result is BaseData use convertT. Calls that return an entity or a list use convert.
 * The wish-list methods add the auth id from LoginUtils themselves, while most other calls take
 * the token from the caller.
 */
package com.jalvafen.service.impl

import com.prinoza.baselibrary.ext.convert
import com.prinoza.baselibrary.ext.convertT
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.data.entity.GoodDetail
import com.jalvafen.data.entity.GoodEvaluate
import com.jalvafen.data.entity.GoodPrice
import com.jalvafen.data.entity.GoodWish
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.ListGood
import com.jalvafen.data.entity.MuYingResult
import com.jalvafen.data.entity.ScoreGoodResult
import com.jalvafen.data.entity.ShoppingCart
import com.jalvafen.data.entity.ShoppingCategory
import com.jalvafen.data.entity.StoreInfoResult
import com.jalvafen.data.repository.ShoppingRepository
import com.jalvafen.service.ShoppingService

import io.reactivex.Observable

import javax.inject.Inject

class ShoppingServiceImpl @Inject constructor(): ShoppingService {

    /**
     * The repository is set by field injection after the no-argument constructor runs, so every
     * method depends on it being present; reading it before injection makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var  repository:ShoppingRepository


    override fun getShoppingCategory(): Observable<List<ShoppingCategory>> {
       return repository.getShoppingCategory().convert()
    }

    override fun getBestRecommend(p :Int): Observable<List<ListGood>> {
        return repository.getBestRecommend(p).convert()
    }

    /**
     * The page number and area id are forwarded unchanged, and no range or blank check is made
     * here.
     */
    override fun getIntegralGoods(p: Int, hospital_area_id: String): Observable<ScoreGoodResult> {
        return repository.getIntegralGoods(p, hospital_area_id).convert()
    }

    override fun getRankGoods(p: Int, hospital_area_id: String): Observable<List<ListGood>> {
        return repository.getRankGoods(p, hospital_area_id).convert()
    }

    override fun getMuYingGoods(p: Int, hospital_area_id: String) : Observable<MuYingResult>{
        return repository.getMuYingGoods(p, hospital_area_id).convert()
    }

    override fun getHomeData(token: String, p: Int, hospital_area_id: String): Observable<HomeData> {
        return repository.getHomeData(token, p, hospital_area_id).convert()
    }

    override fun getGoodDetail(goods_id: String, token: String): Observable<GoodDetail> {
        return repository.getGoodDetail(goods_id,token).convert()
    }

    /**
     * LoginUtils.getAuthId() is read on each call rather than taken as a parameter, so this call
     * uses whichever auth id is current when it runs.
     */
    override fun addWishGood(goods_id: String): Observable<BaseData> {
        return repository.addWishGood(LoginUtils.getAuthId(),goods_id).convertT()
    }

    /**
     * This call uses the same auth id lookup as addWishGood, with the page forwarded as given.
     */
    override fun getWishGoodList(page :Int): Observable<List<GoodWish>> {
        return repository.getWishGoodList(LoginUtils.getAuthId(),page).convert()
    }

    override fun deleteWishGood(goods_id: String): Observable<BaseData> {
        return repository.deleteWishGood(LoginUtils.getAuthId(),goods_id).convertT()

    }

    override fun getGoodEvaluate(goods_id: String): Observable<List<GoodEvaluate>> {
        return repository.getGoodEvaluate(goods_id).convert()
    }

    /**
     * goods_num stays a String here and reaches the repository without parsing or bounds checks.
     */
    override fun addToShoppingCart(goods_id: String, goods_num: String, token: String, goods_type_id: String): Observable<BaseData> {
        return repository.addToShoppingCart(goods_id,goods_num,token,goods_type_id).convertT()
    }

    override fun collectGood(goods_id: String, token: String): Observable<BaseData> {
        return repository.collectGood(goods_id,token).convertT()
    }

    override fun getShoppingCart(token: String): Observable<List<ShoppingCart>> {
        return repository.getShoppingCart(token).convert()
    }

    override fun getStoreInfo(seller_id: String, token: String): Observable<StoreInfoResult> {
        return repository.getStoreInfo(seller_id,token).convert()
    }

    /**
     * This short overload forwards only category, page and token to the matching three-argument
     * repository overload.
     */
    override fun getGoodsList(cate_id: String, p: Int, token: String): Observable<List<ListGood>> {
        return repository.getGoodsList(cate_id, p,token).convert()
    }

    /**
     * This overload also forwards area, keywords and order to the six-argument repository
     * overload, all as strings with no defaults filled in.
     */
    override fun getGoodsList(cate_id: String, p: Int, token: String, hospital_area_id: String, keywords: String, order: String): Observable<List<ListGood>> {
        return repository.getGoodsList(cate_id, p,token,hospital_area_id,keywords,order).convert()

    }

    override fun delGoodsFromCart(cart_id: String,token: String): Observable<BaseData> {
        return repository.delGoodsFromCart(cart_id,token).convertT()
    }

    /**
     * Unlike getGoodDetail, this call sends no token, only the goods id and the type id.
     */
    override fun getSpecInfo(goods_id: String,goods_type_id :String): Observable<GoodPrice> {
        return repository.getSpecInfo(goods_id,goods_type_id).convert()

    }


}
