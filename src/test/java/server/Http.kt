/*
 * Sends one real HTTP request to the replacement server for the tests, with an optional bearer
 * token and JSON body. The reply comes back as its status and the body parsed by the server's own
 * JSON reader, which callers then cast unchecked to a map or a list.
 */
package server

import java.net.HttpURLConnection
import java.net.URL

/** One JSON call to the server: the status and the parsed body. */
fun ReplacementServer.call(method: String, path: String, token: String? = null, body: String? = null): Pair<Int, Any?> {
    val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    body?.let { json -> connection.doOutput = true; connection.outputStream.use { it.write(json.toByteArray()) } }
    val status = connection.responseCode
    // Statuses of 300 and up are read from the error stream, because for error statuses the input
    // stream throws instead of giving the body.
    val text = (if (status < 300) connection.inputStream else connection.errorStream).readBytes().decodeToString()
    return status to ReplacementServer.JSON.fromJson(text)
}

@Suppress("UNCHECKED_CAST")
fun Any?.obj() = this as Map<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Any?.list() = this as List<Map<String, Any?>>

fun ReplacementServer.login(facebookToken: String) =
    call("POST", "account/facebook-login", body = """{"accessToken":"$facebookToken"}""").second.obj()
