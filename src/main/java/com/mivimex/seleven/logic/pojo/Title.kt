/*
 * Holds a post's rendered title text, read by Gson from the JSON key "rendered".
 */
package com.mivimex.seleven.logic.pojo

import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("rendered")
    val text: String
)
