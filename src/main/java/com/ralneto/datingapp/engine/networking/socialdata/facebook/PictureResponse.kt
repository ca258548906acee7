package com.ralneto.datingapp.engine.networking.socialdata.facebook

/**
 * The Graph API's answer to "{album}/photos?fields=images": each photo in several sizes.
 */
class PictureResponse(val data: List<Photo>?) {
    class Photo(val images: List<Image>)

    /**
     * Each photo lists several sizes; pick one by width and height.
     */
    class Image(val width: Int, val height: Int, val source: String?)
}
