package app.rating

import android.util.Log
import ads.TextParser
import com.mivimex.seleven.logic.pojo.ModList
import h.o.s
import i.b.c.l_2
import i.b.c.n_2
import i.b.c.o
import i.b.c.q
import i.f.d.i_2
import i.f.d.v
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Objects

object ModListRepository {

    /**
     * Observers receive an empty ModList, never null, when a response has no items, so they can
     * show the empty state.
     */
    val modListLiveData = s<ModList>()

    var hasLoaded = false
    /**
     * Each loaded mod whose id is in this list gets inFav set to true.
     */
    var favoriteIds = mutableListOf<Int>()

    class ModListRequest<T>(
        url: String,
        private val responseClass: Class<T>,
        headers: Map<String, String>?,
        private val listener: q.b<T>,
        errorListener: q.a
    ) : o<T>(0, url, errorListener) {

        private val headers: Map<String, String>? = null

        override fun e(): Map<String, String> = headers ?: emptyMap()

        override fun b(response: T) {
            Objects.requireNonNull(listener as ModListCallback)
            val data = response as ModList?
            if (data.isNullOrEmpty()) {
                modListLiveData.i(ModList())
            } else {
                data.forEachIndexed { index, modData ->
                    if (index % 3 == 0) {
                        modData.forSubscription = true
                    }
                    if (modData.id in favoriteIds) {
                        modData.inFav = true
                    }
                    // Collect the image URLs found in the content text
                    val imageList = arrayListOf<n.a.a.j.b>()
                    val text = modData.content.text
                    var length = text.length
                    val url: List<String> = try {
                        val urls = arrayListOf<String>()
                        val matcher = TextParser.urlPattern.matcher(text)
                        while (matcher.find()) {
                            val start = matcher.start(1)
                            val end = matcher.end()
                            length = length - start - end
                            var found = text.substring(start, end)
                            if (!found.startsWith("http://") && !found.startsWith("https://")) {
                                found = "https://" + found
                            }
                            Log.d("textParser", "urls length " + length)
                            urls.add(found)
                        }
                        urls
                    } catch (e: Exception) {
                        emptyList()
                    }
                    url.forEach {
                        imageList.add(n.a.a.j.b(it))

                    }
                    modData.images = imageList
                }
                modListLiveData.i(data)
            }
        }

        override fun m(response: l_2?): q<T> {
            return try {
                // A null response decodes as an empty body string.
                val json = String(
                    response?.a ?: ByteArray(0),
                    Charset.forName(h.o.g0.a.Y(response?.b))
                )

                q(
                    i_2().b(json, responseClass),
                    h.o.g0.a.X(response)
                )
            } catch (e: UnsupportedEncodingException) {
                q(n_2(e))
            } catch (e: v) {
                q(n_2(e))
            }
        }
    }
}
