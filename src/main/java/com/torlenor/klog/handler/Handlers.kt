/*
 * Formatters for KLog's chain. Each handler pairs a type with a parser that turns a value into
 * text, usually a header naming the class followed by JSON. Android containers are copied key by
 * key into org.json objects and indented by INDENT spaces. Collections, references and other
 * objects go through toJson and Gson.
 */
package com.torlenor.klog.handler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.gson.GsonBuilder
import com.torlenor.klog.parser.Parser
import com.torlenor.klog.utils.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.Reference

private const val INDENT = 4

/** A value as JSON text: JSON strings and primitives as they are, anything else through Gson. */
internal fun toJson(value: Any?): String = when {
    // A null value, such as a cleared reference, prints as the word null.
    value == null -> "null"
    Utils.isPrimitiveType(value) -> value.toString()
    else -> GsonBuilder().setPrettyPrinting().create().toJson(value)
}

/** A string that holds a JSON object or array is indented; other strings print as they are. */
class StringHandler : BaseHandler<String, Parser<String>>(String::class.java, object : Parser<String> {
    /**
     * Trimming only guides detection. Text that is not JSON prints untrimmed, and text that starts
     * like JSON but fails to parse also falls back, so "[oops" prints as it is.
     */
    override fun parseString(value: String): String? {
        val text = value.trim()
        return try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(INDENT)
                text.startsWith("[") -> JSONArray(text).toString(INDENT)
                else -> value
            }
        } catch (e: JSONException) {
            value
        }
    }
})

class CollectionHandler : BaseHandler<Collection<*>, Parser<Collection<*>>>(Collection::class.java, object : Parser<Collection<*>> {
    // Header, then contents: for example "ArrayList size = 2" followed by the Gson JSON.
    override fun parseString(value: Collection<*>): String? =
        "${value.javaClass.simpleName} size = ${value.size}\n" + toJson(value)
})

class MapHandler : BaseHandler<Map<*, *>, Parser<Map<*, *>>>(Map::class.java, object : Parser<Map<*, *>> {
    override fun parseString(value: Map<*, *>): String? {
        val json = JSONObject()
        // Keys and values become strings. In org.json a null value removes the key, so it is left
        // out, and two keys with the same text keep the later value.
        for ((k, v) in value) json.put(k.toString(), v?.toString())
        return "${value.javaClass.simpleName}\n" + json.toString(INDENT)
    }
})

class BundleHandler : BaseHandler<Bundle, Parser<Bundle>>(Bundle::class.java, object : Parser<Bundle> {
    override fun parseString(value: Bundle): String? {
        val json = JSONObject()
        for (key in value.keySet()) json.put(key, value.get(key)?.toString())
        return "Bundle\n" + json.toString(INDENT)
    }
})

class IntentHandler : BaseHandler<Intent, Parser<Intent>>(Intent::class.java, object : Parser<Intent> {
    override fun parseString(value: Intent): String? {
        val json = JSONObject()
        json.put("action", value.action)
        // A null action, data or component leaves its key out; flags is always written.
        json.put("data", value.dataString)
        json.put("component", value.component?.flattenToShortString())
        json.put("flags", value.flags)
        value.extras?.let { extras ->
            val e = JSONObject()
            for (key in extras.keySet()) e.put(key, extras.get(key)?.toString())
            json.put("extras", e)
        }
        return "Intent\n" + json.toString(INDENT)
    }
})

class UriHandler : BaseHandler<Uri, Parser<Uri>>(Uri::class.java, object : Parser<Uri> {
    override fun parseString(value: Uri): String? {
        val json = JSONObject()
        json.put("scheme", value.scheme)
        json.put("host", value.host)
        // getPort gives -1 when the URI names no port, and -1 is printed.
        json.put("port", value.port)
        json.put("path", value.path)
        json.put("query", value.query)
        json.put("fragment", value.fragment)
        return "Uri\n" + json.toString(INDENT)
    }
})

class ThrowableHandler : BaseHandler<Throwable, Parser<Throwable>>(Throwable::class.java, object : Parser<Throwable> {
    override fun parseString(value: Throwable): String? = Log.getStackTraceString(value)
})

class ReferenceHandler : BaseHandler<Reference<*>, Parser<Reference<*>>>(Reference::class.java, object : Parser<Reference<*>> {
    // A cleared reference prints, for example, "WeakReference<null>" followed by null.
    override fun parseString(value: Reference<*>): String? =
        "${value.javaClass.simpleName}<${value.get()?.javaClass?.simpleName}>\n" + toJson(value.get())
})

/**
 * Accepts every object, so it must be the chain's last link; links after it are never reached.
 */
class ObjectHandler : BaseHandler<Any, Parser<Any>>(Any::class.java, object : Parser<Any> {
    override fun parseString(value: Any): String? = "${value.javaClass.simpleName}\n" + toJson(value)
})
