package com.mellador.cn.advert

import java.security.MessageDigest
import java.util.UUID

/**
 * Utility object for signing request parameters.
 */
object RequestSigner {

    val signingSalt = DecoderUtil.decode("", "")

    /**
     * Sign request parameters by adding timestamp, random string, and signature.
     *
     * @param params The original parameter map to sign
     * @return The same map with timestamp, random string, and signature added
     */
    fun signParams(params: MutableMap<String, String>): MutableMap<String, String> {
        params[DecoderUtil.decode("", "")] = (System.currentTimeMillis() / 1000).toString()
        params[DecoderUtil.decode("", "")] = UUID.randomUUID().toString().replace(DecoderUtil.decode("", ""), "")
        params[DecoderUtil.decode("", "")] = buildSignature(params)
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
            .filterKeys { !it.equals(DecoderUtil.decode("", ""), ignoreCase = true) }
            .toSortedMap()

        val builder = StringBuilder()
        sorted.forEach { (key, value) ->
            if (builder.isNotEmpty()) builder.append(DecoderUtil.decode("", ""))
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
        val digest = MessageDigest.getInstance(DecoderUtil.decode("", ""))
        val bytes = digest.digest(input.toByteArray())
        return bytes.joinToString("") { DecoderUtil.decode("", "").format(it) }
    }
}
