/*
 * Accepts every hostname by returning true for any host and session.
 */
package com.fenvolia.train.commonres.api

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return true
    }
}
