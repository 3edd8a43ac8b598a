package com.jalvafen.data.entity

/**
 *    desc   : 视频上传实体类
 */

data class VideoUploadData(
    var videoPath:String,
    var videLoaction:String,
    var videDesc:String
)
