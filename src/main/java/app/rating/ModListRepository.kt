/*
 * Holds the app-wide mod list in a LiveData and defines the Volley GET request that fills it.
 * parseNetworkResponse decodes the body with the charset from the headers and parses it with Gson
 * into the requested class. deliverResponse then marks every third mod as subscription-only, flags
 * mods whose id is in favoriteIds, turns URLs found in each mod's content text into carousel
 * images, and posts the list. favoriteIds is read at delivery time, so it must be filled before a
 * response arrives.
 */
package app.rating

import android.util.Log
import ads.TextParser
import com.mivimex.seleven.logic.pojo.ModList
import androidx.lifecycle.MutableLiveData
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Objects

object ModListRepository {

    /**
     * Posted from deliverResponse and observed by the favorites screen.
     */
    @JvmField val modListLiveData = MutableLiveData<ModList>()

    @JvmField var appRated = false
    @JvmField var favoriteIds = mutableListOf<Int>()

    /**
     * Method 0 is Volley's GET. T must be ModList and the listener must be an AlwaysStrategy,
     * because deliverResponse casts both.
     */
    class ModListRequest<T>(
        url: String,
        private val responseClass: Class<T>,
        headers: Map<String, String>?,
        private val listener: Response.Listener<T>,
        errorListener: Response.ErrorListener
    ) : Request<T>(0, url, errorListener) {

        private val headers: Map<String, String>? = headers

        // Null headers are handed to Volley as an empty map.
        override fun getHeaders(): Map<String, String> = headers ?: emptyMap()

        override fun deliverResponse(response: T) {
            Objects.requireNonNull(listener as AlwaysStrategy)
            val data = response as ModList?
            if (data.isNullOrEmpty()) {
                // A null or empty result posts a fresh empty ModList rather than null, so
                // observers see the empty state.
                modListLiveData.postValue(ModList())
            } else {
                // Indices 0, 3, 6 and so on become subscription items; with four mods, the first
                // and the fourth are marked.
                data.forEachIndexed { index, modData ->
                    if (index % 3 == 0) {
                        modData.forSubscription = true
                    }
                    if (modData.id in favoriteIds) {
                        modData.inFav = true
                    }
                    // Collect the image URLs found in the content text
                    val imageList = arrayListOf<CarouselItem>()
                    val text = modData.content.text
                    var length = text.length
                    val imageUrls: List<String> = try {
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
                        // Any exception while matching drops all URLs for this mod, leaving it
                        // with an empty image list.
                        emptyList()
                    }
                    imageUrls.forEach {
                        imageList.add(CarouselItem(it))

                    }
                    // images is replaced, not appended to, on each delivery.
                    modData.images = imageList
                }
                modListLiveData.postValue(data)
            }
        }

        override fun parseNetworkResponse(response: NetworkResponse?): Response<T> {
            return try {
                // A null response decodes as an empty string, and Gson returns null for empty
                // input, which deliverResponse turns into an empty list. When the headers carry no
                // charset, Volley falls back to ISO-8859-1.
                val json = String(
                    response?.data ?: ByteArray(0),
                    Charset.forName(HttpHeaderParser.parseCharset(response?.headers))
                )

                Response.success(
                    Gson().fromJson(json, responseClass),
                    HttpHeaderParser.parseCacheHeaders(response)
                )
            } catch (e: UnsupportedEncodingException) {
                Response.error(ParseError(e))
            } catch (e: JsonSyntaxException) {
                Response.error(ParseError(e))
            }
        }
    }
}
