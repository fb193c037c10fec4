/*
 * Interface for receiving a ModData value through onModData.
 */
package ads

import com.mivimex.seleven.logic.pojo.ModData

interface ModDataListener {
    fun onModData(modData: ModData)
}
