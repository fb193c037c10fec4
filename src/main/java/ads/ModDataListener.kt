package ads

import com.mivimex.seleven.logic.pojo.ModData

/**
 * Receives a ModData value through onModData.
 */
interface ModDataListener {
    fun onModData(modData: ModData)

    // The item click listeners report through this name; it is the same call.
    fun onModClick(modData: ModData) = onModData(modData)
}
