/*
 * Exception carrying a mutable numeric code, passing its message and cause to Exception.
 */
package com.telsaren.lib.net.error

class ApiException(var code: Int, override var message:String = "", var e: Throwable? = null) : Exception(message, e)
