package com.mivimex.seleven.logic.pojo

/**
 * A concrete subclass lets ModList::class.java carry the ModData element type for Gson.
 */
class ModList : ArrayList<ModData>()
