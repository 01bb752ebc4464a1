package com.mellador.cn.advert

import java.security.MessageDigest
import java.util.UUID

/**
 * Utility object for signing request parameters.
 */
object RequestSigner {

    val signingSalt = StringDecoder.decode("6OKjmPr/4J7y/uCP/uG50a29/8g=", "n43N/A==")

    /**
     * Sign request parameters by adding timestamp, random string, and signature.
     *
     * @param params The original parameter map to sign
     * @return The same map with timestamp, random string, and signature added
     */
    fun signParams(params: MutableMap<String, String>): MutableMap<String, String> {
        params[StringDecoder.decode("wrGqH8WsphfG", "ttjHeg==")] = (System.currentTimeMillis() / 1000).toString()
        params[StringDecoder.decode("awUe/2A=", "BWpwnA==")] = UUID.randomUUID().toString().replace(StringDecoder.decode("FQ==", "OFZYYA=="), "")
        params[StringDecoder.decode("UVd1iQ==", "Ij4S5w==")] = buildSignature(params)
        return params
    }

    /**
     * Build signature for parameters.
     * Signature is the hash of the sorted parameters (excluding sign itself) joined as key=value pairs, followed by the salt.
     *
     * @param params The parameter map to sign
     * @return Signature string
     */
    private fun buildSignature(params: Map<String, String>): String {
        // Sort keys and exclude sign parameter itself
        val sorted = params
            .filterKeys { !it.equals(StringDecoder.decode("e0m+Yw==", "CCDZDQ=="), ignoreCase = true) }
            .toSortedMap()

        val builder = StringBuilder()
        sorted.forEach { (key, value) ->
            if (builder.isNotEmpty()) builder.append(StringDecoder.decode("0g==", "9OH3Dw=="))
            builder.append("$key=$value")
        }
        builder.append(signingSalt)

        return hashString(builder.toString())
    }

    /**
     * Hash a string, formatting each digest byte and concatenating the results.
     *
     * @param input Input string to hash
     * @return Formatted digest string
     */
    fun hashString(input: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decode("iyhT", "xmxmpQ=="))
        val bytes = digest.digest(input.toByteArray())
        return bytes.joinToString("") { StringDecoder.decode("WHZGoQ==", "fUZ02Q==").format(it) }
    }
}
