package com.selberen.library_business.enums

/**
 * @Description 电子书下载状态
 */
enum class BookDownloadStatus {
    //未下载
    NO_DOWNLOAD,

    //下载中
    DOWNLOADING,

    //已下载
    DOWNLOADED,

    //下载异常
    DOWNLOAD_ERROR
}
