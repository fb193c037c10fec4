package ads

import java.util.regex.Pattern

/**
 * Finds the image URLs in a mod's content HTML. Group 1 starts at the URL in an img tag's src and
 * each match ends where that URL ends. A protocol-relative "//" is left out of group 1, so a URL
 * without a scheme comes out as host/path.
 */
object TextParser {
    @JvmField
    val urlPattern: Pattern = Pattern.compile(
        "<img\\b[^>]*?\\ssrc\\s*=\\s*[\"']?(?://)?((?:https?://)?[^\"'\\s>]+)",
        Pattern.CASE_INSENSITIVE
    )
}
