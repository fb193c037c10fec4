package com.mivimex.seleven.logic.pojo

/**
 * A concrete subclass lets ModList::class.java carry the ModData element type for Gson; the
 * overrides only delegate.
 */
class ModList : ArrayList<ModData>() {

    @Override
    override fun remove(element: ModData): Boolean =
        super.remove(element)

    override fun removeAt(index: Int): ModData =
        super.removeAt(index)

    override val size: Int
        get() = super.size

    override fun indexOf(element: ModData): Int =
        super.indexOf(element)

    override fun lastIndexOf(element: ModData): Int =
        super.lastIndexOf(element)

    override fun contains(element: ModData): Boolean =
        super.contains(element)
}
