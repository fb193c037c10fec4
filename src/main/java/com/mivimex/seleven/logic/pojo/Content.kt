/*
 * Holds a post's rendered content text, read by Gson from the JSON key "rendered".
 */
package com.mivimex.seleven.logic.pojo

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("rendered")
    val text: String
)
