/*
 * Describes one mod as Gson reads it from the list response, with SerializedName keys mapping JSON
 * fields to differently named properties. images, forSubscription and inFav are vars, so they can
 * be changed after parsing.
 */
package com.mivimex.seleven.logic.pojo

import com.google.gson.annotations.SerializedName
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

data class ModData(
    val id: Int,
    val title: Title,
    val content: Content,
    @SerializedName("jetpack_featured_media_url")
    val titleImage: String,
    var images: List<CarouselItem> = listOf(),
    @SerializedName("meta_box")
    val files: Files,
    var forSubscription: Boolean = false,
    var inFav: Boolean = false
)
