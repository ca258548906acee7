package com.ralneto.datingapp.engine.networking.models

/**
 * fileName starts with the slot number and "_", such as "2_a.jpg".
 */
class ImageResponse(val fileName: String)
