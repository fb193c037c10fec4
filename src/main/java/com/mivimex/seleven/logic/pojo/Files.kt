/*
 * Wraps the download file list that Gson reads from the download_files key.
 */
package com.mivimex.seleven.logic.pojo

import com.google.gson.annotations.SerializedName

data class Files(
    @SerializedName("download_files")
    val list: List<ModFile>
)
