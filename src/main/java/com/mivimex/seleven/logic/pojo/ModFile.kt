/*
 * One downloadable file with its name, title and url, as an element of Files.list.
 */
package com.mivimex.seleven.logic.pojo

data class ModFile(
    val name: String,
    val title: String,
    val url: String
)
