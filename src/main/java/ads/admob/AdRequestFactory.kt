package ads.admob

import i.f.b.c.a.f_2

/**
 * Builds the request that AdManager's lazy adRequest holds.
 */
object AdRequestFactory : () -> f_2 {
    override fun invoke(): f_2 = f_2(f_2.a())
}
