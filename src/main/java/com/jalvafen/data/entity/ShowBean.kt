package com.jalvafen.data.entity

import java.io.Serializable

/**
 * Serializable so it can be passed whole between screens; is_zan and is_fan are 0/1 ints rather
 * than booleans, and x is longitude while y is latitude.
 */
data class ShowBean(var id :Int,       //shows表id
                    var user_id:Int,  //发布用户id
                    var title:String,  //标题（只有发布者用,其他默认空）
                    var video_src:String,  //视频地址
                    var cover_src:String,  //视频封面图地址
                    var location:String,  //位置
                    var x:Double,  //经度
                    var y:Double,  //纬度
                    var zan:Int,   //点赞数
                    var comments:Int,  //评论数
                    var add_time:Long,  //发布时间戳
                    var username:String,  //发布用户名
                    var nickname:String,  //发布人昵称
                    var head_pic:String,  //发布者头像
                    var today_rank:Int,   //今日上榜次数
                    var is_zan:Int,  //用户是否点赞该视频  0为否，1为是
                    var is_fan:Int  //用户是否已关注视频发布人  0为否，1为是
): Serializable
