package com.jalvafen.data.entity

/**
 *    desc   : 版本实体类
 */
data class VersionEntity(var version:String,//APP版本
            var is_update:Int,//是否更新
            var android_download_url:String)//android下载链接
