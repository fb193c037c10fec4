package ads

import com.mivimex.seleven.logic.pojo.ModData

/**
 * Told of the mod whose card, row or button was tapped.
 */
interface ModDataListener {
    fun onModData(modData: ModData)
}
