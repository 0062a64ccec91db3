/*
 * Stand-in for Apollo Kotlin's HTTP cache module 4.x (com.apollographql.apollo.cache.http),
 * written for this project from the app's own calls; no registry here serves it for 4.x.
 *
 * httpCache(directory, maxSize) adds an HttpInterceptor that keeps successful HTTP responses in
 * files under directory, removing the least recently used ones beyond maxSize bytes. Each request
 * says how to use it through headers, set on the client or on a call with httpFetchPolicy and
 * httpDoNotStore; when both set one, the call's (the later) wins. A response served from the cache
 * carries X-APOLLO-FROM-CACHE: true and X-APOLLO-SERVED-DATE (ISO-8601), in its HTTP headers and
 * in the response's cacheHeaders.
 */
package com.apollographql.apollo.cache.http

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.MutableExecutionOptions
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpBody
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.cacheHeaders
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.network.http.HttpInfo
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Apollo's HttpFetchPolicy also has CacheOnly and NetworkFirst, which this stub does not have.
 */
enum class HttpFetchPolicy {
  /** The cached response if there is one, else the network. */
  CacheFirst,

  /** Always the network; a successful response is still stored unless the request says not to. */
  NetworkOnly,
}

private const val FETCH_POLICY_HEADER = "X-APOLLO-CACHE-FETCH-POLICY"
private const val DO_NOT_STORE_HEADER = "X-APOLLO-CACHE-DO-NOT-STORE"
private const val FROM_CACHE_HEADER = "X-APOLLO-FROM-CACHE"
private const val SERVED_DATE_HEADER = "X-APOLLO-SERVED-DATE"

fun <T> MutableExecutionOptions<T>.httpFetchPolicy(httpFetchPolicy: HttpFetchPolicy): T =
  addHttpHeader(FETCH_POLICY_HEADER, httpFetchPolicy.name)

fun <T> MutableExecutionOptions<T>.httpDoNotStore(doNotStore: Boolean): T =
  addHttpHeader(DO_NOT_STORE_HEADER, doNotStore.toString())

fun ApolloClient.Builder.httpCache(directory: File, maxSize: Long): ApolloClient.Builder =
  addHttpInterceptor(CachingHttpInterceptor(DiskHttpCache(directory, maxSize)))
    .addInterceptor(CacheHeadersInterceptor())

private class CachingHttpInterceptor(private val cache: DiskHttpCache) : HttpInterceptor {
  override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
    val policy = request.headers.lastOrNull { it.name.equals(FETCH_POLICY_HEADER, true) }?.value
    val doNotStore = request.headers.lastOrNull { it.name.equals(DO_NOT_STORE_HEADER, true) }?.value == "true"

    val bodyBytes = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readByteString() }
    val key = ("${request.method.name} ${request.url}\n".encodeUtf8().toByteArray() +
        (bodyBytes?.toByteArray() ?: ByteArray(0))).let { ByteString.of(*it).sha256().hex() }

    if (policy == HttpFetchPolicy.CacheFirst.name) {
      cache.read(key)?.let { return it }
    }

    // The cache's own headers stay here; the body is handed on as bytes so it can be sent again.
    val outgoing = request.newBuilder()
      .headers(request.headers.filterNot { it.name.equals(FETCH_POLICY_HEADER, true) || it.name.equals(DO_NOT_STORE_HEADER, true) })
      .apply {
        if (bodyBytes != null) body(ReplayBody(request.body!!.contentType, bodyBytes))
      }
      .build()
    val response = chain.proceed(outgoing)
    val responseBytes = response.body?.readByteString() ?: ByteString.EMPTY
    if (response.statusCode in 200..299 && !doNotStore) {
      cache.write(key, response.statusCode, response.headers, responseBytes)
    }
    return HttpResponse.Builder(response.statusCode)
      .headers(response.headers)
      .body(responseBytes)
      .build()
  }
}

private class ReplayBody(override val contentType: String, private val bytes: ByteString) : HttpBody {
  override val contentLength: Long get() = bytes.size.toLong()
  override fun writeTo(bufferedSink: BufferedSink) {
    bufferedSink.write(bytes)
  }
}

/** Copies the cache's marks from the HTTP response into the response's cacheHeaders. */
private class CacheHeadersInterceptor : ApolloInterceptor {
  override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> =
    chain.proceed(request).map { response ->
      val marks = response.executionContext[HttpInfo]?.headers.orEmpty()
        .filter { it.name == FROM_CACHE_HEADER || it.name == SERVED_DATE_HEADER }
      if (marks.isEmpty()) {
        response
      } else {
        response.newBuilder()
          .cacheHeaders(CacheHeaders.Builder().addHeaders(marks.associate { it.name to it.value }).build())
          .build()
      }
    }
}

/**
 * One file per request key: status, time stored, headers, body. Reading a file marks it used;
 * writing trims the oldest-used files until the directory holds at most maxSize bytes.
 */
private class DiskHttpCache(private val directory: File, private val maxSize: Long) {

  @Synchronized
  fun read(key: String): HttpResponse? {
    val file = File(directory, key)
    if (!file.isFile) return null
    return try {
      DataInputStream(file.inputStream().buffered()).use { input ->
        val status = input.readInt()
        val servedAt = input.readLong()
        val headers = List(input.readInt()) { HttpHeader(input.readUTF(), input.readUTF()) }
        val body = ByteArray(input.readInt()).also { input.readFully(it) }
        file.setLastModified(System.currentTimeMillis())
        HttpResponse.Builder(status)
          .headers(
            headers + HttpHeader(FROM_CACHE_HEADER, "true") +
                HttpHeader(SERVED_DATE_HEADER, Instant.ofEpochMilli(servedAt).toString())
          )
          .body(ByteString.of(*body))
          .build()
      }
    } catch (e: Exception) {
      // A damaged entry is dropped and counts as a miss.
      file.delete()
      null
    }
  }

  @Synchronized
  fun write(key: String, status: Int, headers: List<HttpHeader>, body: ByteString) {
    directory.mkdirs()
    val temp = File(directory, "$key.tmp")
    DataOutputStream(temp.outputStream().buffered()).use { out ->
      out.writeInt(status)
      out.writeLong(System.currentTimeMillis())
      out.writeInt(headers.size)
      headers.forEach {
        out.writeUTF(it.name)
        out.writeUTF(it.value)
      }
      out.writeInt(body.size)
      out.write(body.toByteArray())
    }
    val file = File(directory, key)
    file.delete()
    temp.renameTo(file)
    trim()
  }

  private fun trim() {
    val files = directory.listFiles { f -> f.isFile && !f.name.endsWith(".tmp") }.orEmpty()
      .sortedBy { it.lastModified() }
    var size = files.sumOf { it.length() }
    for (file in files) {
      if (size <= maxSize) break
      size -= file.length()
      file.delete()
    }
  }
}
