package moe.galraria.aluminium.settings

import moe.galraria.aluminium.testing.StandInServer
import org.junit.Rule
import org.junit.Test
import java.net.URI
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.api.json.jsonReader
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

class DiagTest {
    @get:Rule val standIn = StandInServer()

    private fun post(doc: String, vars: String = "{}"): String {
        val body = "{\"query\": " + "\"" + doc.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" + ", \"variables\": $vars}"
        val r = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI(standIn.server.baseUrl())).header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + standIn.tokenFor("Tamsin"))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString())
        println("DIAG ${r.statusCode()} ${r.body().take(1500)}")
        return r.body()
    }

    private fun <D : com.apollographql.apollo.api.Operation.Data> parse(op: com.apollographql.apollo.api.Operation<D>, json: String, then: (D) -> Any?) {
        try {
            val r = op.parseResponse(okio.Buffer().writeUtf8(json).jsonReader())
            println("PARSED ${r.data} ${r.errors} ${r.exception}")
            r.exception?.printStackTrace(System.out)
            println("MAPPED " + then(r.data!!))
        } catch (e: Throwable) { println("PARSEFAIL $e"); e.printStackTrace(System.out) }
    }

    @Test
    fun diag() {
        val t = moe.galraria.aluminium.GetTrackingOptionsQuery()
        parse(t, post(t.document())) { moe.galraria.aluminium.core.data.api.viewer.TrackingOptions.fromFragment(it.viewer?.trackingOptionsFragment) }
        val n = moe.galraria.aluminium.NotificationOptionsQuery()
        parse(n, post(n.document())) { moe.galraria.aluminium.core.data.api.viewer.NotificationOptions.fromFragment(it.viewer?.notificationOptionsFragment) }
        val c = moe.galraria.aluminium.SaveContentOptionsMutation(com.apollographql.apollo.api.Optional.Absent, com.apollographql.apollo.api.Optional.present(moe.galraria.aluminium.type.UserTitleLanguage.ENGLISH), com.apollographql.apollo.api.Optional.Absent)
        parse(c, post(c.document(), "{\"titleLanguage\": \"ENGLISH\"}")) { moe.galraria.aluminium.core.data.api.viewer.ContentOptions.fromFragment(it.updateUser?.contentOptionsFragment) }
    }
}
